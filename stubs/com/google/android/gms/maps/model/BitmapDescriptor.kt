// Stand-in for the Google Maps SDK's BitmapDescriptor and BitmapDescriptorFactory
// (play-services-maps), which need Google Play services, absent from every machine here.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)

object BitmapDescriptorFactory {
    /**
     * No initialized map needed, unlike the SDK.
     */
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
