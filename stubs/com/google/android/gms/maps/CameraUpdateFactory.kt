// Stand-in for the Google Maps SDK's CameraUpdate and CameraUpdateFactory (play-services-maps),
// which need Google Play services, absent from every machine here.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val cameraPosition: CameraPosition)

object CameraUpdateFactory {
    /**
     * No initialized map needed, unlike the SDK.
     */
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate = CameraUpdate(cameraPosition)
}
