/*
 * Holds the location permission check that DefaultLocationClient and DefaultLocationTracker run
 * before they use the fused provider. It also holds the request that asks the user for fine and
 * coarse access at once.
 */
package com.caldanex.gioco.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * True when either the fine or the coarse location permission is granted.
 */
fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * Registers for the result, so it must run before the activity is started. A refusal does nothing.
 */
fun requestPermissions(activity: ComponentActivity, onGranted: () -> Unit) {
    // The result uses any, not all, so granting only coarse location still calls onGranted. This
    // matches hasLocationPermission, which accepts either permission.
    activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.any { it }) onGranted()
    }.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
}
