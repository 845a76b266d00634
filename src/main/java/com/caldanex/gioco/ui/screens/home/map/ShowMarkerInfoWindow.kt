/*
 * A marker callback that shows the given marker's info window and always returns true.
 */
package com.caldanex.gioco.ui.screens.home.map

import com.google.android.gms.maps.model.Marker

internal object ShowMarkerInfoWindow : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        marker.showInfoWindow()
        return true
    }
}
