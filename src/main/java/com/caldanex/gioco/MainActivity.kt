/*
 * Hosts the Compose UI and, while the activity is started, keeps a binding to LocationService.
 * onStart binds either at once when location permission is already held or from the
 * requestPermissions callback. onServiceConnected keeps the service and starts it. onStop unbinds,
 * so each start/stop cycle makes a new binding. onCreate draws edge to edge and shows the
 * application's cacciaApp content inside the theme.
 */
package com.caldanex.gioco

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.view.WindowCompat
import com.caldanex.gioco.data.location.LocationService
import com.caldanex.gioco.data.location.hasLocationPermission
import com.caldanex.gioco.data.location.requestPermissions
import com.caldanex.gioco.ui.screens.BottomBarScreen
import com.caldanex.gioco.ui.theme.MaterialCaldaNexTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * True from a bindService that succeeds, or onServiceConnected, until onStop or a disconnect.
     * onStop unbinds only while this is set, so a binding still pending is released too.
     */
    private var isBound = false
    /**
     * Assigned only in onServiceConnected; reading it before the first connection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLocationService: LocationService

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            isBound = true
            println("LOCATION INITIALIZED")
            // The cast holds only when the service returns its LocalBinder; any other IBinder
            // throws ClassCastException here.
            val binder = service as LocationService.LocalBinder
            mLocationService = binder.getService()
            // Runs on every connection, so rebinding after onStop calls start again.
            mLocationService.start()
            println("BOUND1 $isBound")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
        }
    }
    fun startIntent(){
        println("Should start")
        val serviceIntent = Intent(this, LocationService::class.java)
        println(serviceIntent)
        // BIND_AUTO_CREATE creates the service if it is not running. bindService returns false
        // when the service cannot be bound, and storing that result keeps onStop from unbinding a
        // connection that was never registered.
        isBound = bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart() {
        if(hasLocationPermission(this)) {
            startIntent()
        }
        else {
            // Binding waits for this callback, so without permission nothing is bound until
            // requestPermissions invokes it.
            requestPermissions(this){
                startIntent()
            }
        }
        super.onStart()
    }

    /**
     * Create the icon and titles for our Bottom Navigation Bar
     */

    data class BottomNavigationItem(
        val title: String,
        val selectedIcon: ImageVector,
        val unselectedIcon: ImageVector,
        val hasNews: Boolean,
        val badgeCount: Int? = null,
        val bottomBarScreen: BottomBarScreen
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Lets the content draw behind the status and navigation bars.
         */
        WindowCompat.setDecorFitsSystemWindows(window, false)

        updateValuesFromBundle(savedInstanceState)

        //// Set our Compose UI
        setContent {
            MaterialCaldaNexTheme {
                // Get the application
                val myApp = application as CacciaAssassino
                // The cast above throws unless the application object is a CacciaAssassino.
                myApp.cacciaApp()
            }
        }
    }

    override fun onStop() {
        println("BOUNDONDESTROY $isBound")
        // Unbinding a connection that is not registered throws IllegalArgumentException, so the
        // flag guards the call.
        if (isBound) {
            unbindService(connection)
            isBound = false
        }
        println("BOUNDONDESTROY $isBound")
        super.onStop()
    }

    private fun updateValuesFromBundle(savedInstanceState: Bundle?) {
    }
}
