// Stand-in for the Google Maps SDK's Marker (play-services-maps), which needs Google Play
// services, absent from every machine here. It is bound to the stand-in MarkerState it was made for.
package com.google.android.gms.maps.model

import com.google.maps.android.compose.MarkerState

class Marker internal constructor(private val state: MarkerState) {
    fun showInfoWindow() = state.showInfoWindow()
}
