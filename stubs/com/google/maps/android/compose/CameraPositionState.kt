// Stand-in for maps-compose's CameraPositionState, whose map needs Google Play services, absent
// from every machine here. It keeps the position that is set or moved to.
package com.google.maps.android.compose

import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Plain var, not Compose state: changing it recomposes nothing.
 */
class CameraPositionState(var position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)) {
    fun move(update: CameraUpdate) {
        position = update.cameraPosition
    }

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> =
            Saver(save = { it.position }, restore = { CameraPositionState(it) })
    }
}
