// Stand-in for the Google Maps SDK's LatLng and CameraPosition (play-services-maps), which need
// Google Play services, absent from every machine here. Serializable so that a saved camera
// position fits in a Bundle.
package com.google.android.gms.maps.model

import java.io.Serializable

/**
 * No clamping or wrapping, unlike the SDK's LatLng.
 */
data class LatLng(val latitude: Double, val longitude: Double) : Serializable

data class CameraPosition(val target: LatLng, val zoom: Float) : Serializable {
    companion object {
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition = CameraPosition(target, zoom)
    }
}
