/*
 * Turns the fused provider's location callbacks into a cold Flow of positions. Each collector
 * registers its own callback at the requested interval, and that callback is removed when the
 * collector is cancelled. Collecting without permission fails the flow with
 * LocationClient.LocationException instead of registering.
 */
package com.caldanex.gioco.data.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.caldanex.gioco.domain.LocationClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DefaultLocationClient(
    private val context: Context,
    private val client: FusedLocationProviderClient
) : LocationClient {

    /**
     * Updates are requested when collection starts and removed when it ends.
     */
    override fun getLocationUpdates(interval: Long): Flow<Location> = callbackFlow {
        // The check runs again on each collection, so a permission revoked since the last
        // collection is caught before anything is registered.
        if (!hasLocationPermission(context)) {
            throw LocationClient.LocationException("Missing location permission")
        }
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend never suspends the main-thread callback. A result without a last
                // location is skipped.
                result.lastLocation?.let { trySend(it) }
            }
        }
        // The interval is in milliseconds, so the 1000L from LocationService asks for an update
        // about every second. Callbacks arrive on the main looper.
        client.requestLocationUpdates(LocationRequest.Builder(interval).build(), locationCallback, Looper.getMainLooper())
        // callbackFlow requires awaitClose to stay open until the collector cancels. The block
        // then unregisters the callback.
        awaitClose { client.removeLocationUpdates(locationCallback) }
    }
}
