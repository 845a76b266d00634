/*
 * Declares a plain lookup of markets and a suspend lookup of the Centrale, each needing a Context.
 */
package com.caldanex.gioco.domain

import android.content.Context
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.data.market.Market

interface MercantiTracker {
    fun getMarkets(context: Context): List<Market>

    suspend fun getCentrale(context: Context): Centrale
}
