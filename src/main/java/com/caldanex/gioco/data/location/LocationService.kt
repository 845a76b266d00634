/*
 * A bound service that, once start is called, streams a position every second from
 * DefaultLocationClient. Each fix is written into the application's repository twice, through
 * updateLocationData and updateLocation. The collection lives in serviceScope, so it runs until
 * the service is destroyed.
 */
package com.caldanex.gioco.data.location

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.caldanex.gioco.CacciaAssassino
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bound by MainActivity; follows the player's position while bound.
 */
class LocationService : Service() {
    // IO, because updateLocation makes blocking DAO calls.
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    inner class LocalBinder : Binder() {
        // Returns the service itself, so a client in the same process can call start directly
        // after binding.
        fun getService(): LocationService = this@LocationService
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    fun start() {
        // The repository belongs to the CacciaAssassino application, so the service writes into
        // the same instance that the ViewModels read from.
        val repository = (application as CacciaAssassino).repository
        DefaultLocationClient(applicationContext, LocationServices.getFusedLocationProviderClient(applicationContext))
            .getLocationUpdates(1000L)
            .onEach {
                repository.updateLocationData(it)
                repository.updateLocation(it)
            }
            .launchIn(serviceScope)
    }

    override fun onDestroy() {
        // Cancelling the scope stops the collection, and the flow's awaitClose then removes the
        // location callback.
        serviceScope.cancel()
        super.onDestroy()
    }
}
