/*
 * Answers a one-shot request for the device's last known position. It suspends until the fused
 * provider's lastLocation task completes and then resumes with the task's result.
 */
package com.caldanex.gioco.data.location

import android.app.Application
import android.location.Location
import com.caldanex.gioco.domain.LocationTracker
import com.google.android.gms.location.FusedLocationProviderClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DefaultLocationTracker(
    private val locationClient: FusedLocationProviderClient,
    private val application: Application
) : LocationTracker {

    /**
     * Null without the location permission, or when the client knows no last location.
     */
    override suspend fun getCurrentLocation(): Location? {
        if (!hasLocationPermission(application)) return null
        return suspendCancellableCoroutine { cont ->
            locationClient.lastLocation.addOnCompleteListener {
                // A failed task resumes with null instead of throwing, so callers get either a
                // Location or null.
                cont.resume(if (it.isSuccessful) it.result else null)
            }
        }
    }
}
