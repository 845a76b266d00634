// Stand-in for Google Play services' LocationCallback and LocationResult (play-services-location),
// which no machine here has.
package com.google.android.gms.location

import android.location.Location

open class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

/**
 * One fix only; the SDK keeps a list.
 */
class LocationResult internal constructor(val lastLocation: Location?)
