/*
 * Declares a one-shot suspend lookup of the current location, which may yield null.
 */
package com.caldanex.gioco.domain

import android.location.Location

interface LocationTracker {
    suspend fun getCurrentLocation(): Location?
}
