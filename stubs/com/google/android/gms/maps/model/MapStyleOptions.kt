// Stand-in for the Google Maps SDK's MapStyleOptions (play-services-maps), which needs Google
// Play services, absent from every machine here. It reads the style but nothing draws it.
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
