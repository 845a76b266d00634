/*
 * An object used as a marker callback whose invoke ignores the marker.
 */
package com.caldanex.gioco.ui.screens.home.map

import com.google.android.gms.maps.model.Marker

internal object CentraleMarkerInfoHandler : (Marker) -> Unit {
    override fun invoke(info: Marker) { }
}
