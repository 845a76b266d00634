// Stand-in for Google Play services' LocationRequest (play-services-location), which no machine
// here has. The stand-in FusedLocationProviderClient does not read it.
package com.google.android.gms.location

class LocationRequest private constructor() {
    class Builder(intervalMillis: Long) {
        /**
         * The interval given is dropped.
         */
        fun build(): LocationRequest = LocationRequest()
    }
}
