/*
 * Builds the map's starting camera state as a no-argument function object, centring it on a
 * location supplied at construction time.
 */
package com.caldanex.gioco.ui.screens.home.map

import android.location.Location
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraPositionStateInit(
    private val locationViewModel: LocationViewModel,
    private val currentLocation: Location?
) : () -> CameraPositionState {

    override fun invoke(): CameraPositionState {
        val cameraPositionState = CameraPositionState()
        locationViewModel.getCurrentLocation()
        // A null currentLocation leaves the camera at its default position; otherwise it is
        // centred there at zoom 19.
        currentLocation?.let {
            println("TEST d $it")
            cameraPositionState.position = CameraPosition.fromLatLngZoom(LatLng(it.latitude, it.longitude), 19f)
        }
        return cameraPositionState
    }
}
