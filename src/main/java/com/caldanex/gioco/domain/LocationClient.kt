/*
 * Declares a stream of device locations emitted at a caller-given interval, plus a failure
 * exception.
 */
package com.caldanex.gioco.domain

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface LocationClient {
    fun getLocationUpdates(interval:Long): Flow<Location>

    class LocationException(message: String): Exception(message)
}
