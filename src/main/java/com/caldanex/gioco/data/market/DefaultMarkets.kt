/*
 * Reads one JSON array from the app's assets and splits it by position: the first element is
 * decoded as the Centrale, and every later element is decoded as a Market. Both public methods
 * re-read and re-parse the whole asset through the same helper on each call.
 */
package com.caldanex.gioco.data.market

import android.content.Context

import com.caldanex.gioco.domain.MercantiTracker
import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultMarkets : MercantiTracker {

    companion object {
        val json = "mercantiecentrale.json"
    }

    override suspend fun getCentrale(context: Context) : Centrale {
        // The asset read and parse run on the IO dispatcher, and first() throws if the array is
        // empty.
        return withContext(Dispatchers.IO){
            val gson = Gson()
            val tempString = parseJsonFromAssets(context, json)
            val mercantiArray = gson.fromJson(tempString, Array<Centrale>::class.java)
            val centrale = mercantiArray.first()
            println("CENTRALE ${centrale}")
            centrale
        }
    }

    override fun getMarkets(context: Context): List<Market> {
        val gson = Gson()
        val tempString = parseJsonFromAssets(context, json)
        val mercantiArray = gson.fromJson(tempString, Array<Market>::class.java)
        val listOfMercanti = mercantiArray.toMutableList()
        // Drops the entry that getCentrale returns, so a four-element array yields three markets;
        // this runs on the caller's thread.
        listOfMercanti.removeAt(0)
        return listOfMercanti
    }

    private fun parseJsonFromAssets(context: Context, json: String): String {
        try {
            val inputStream: InputStream = context.assets.open(json)
            val fLength = inputStream.available() // size of file
            val buffer = ByteArray(fLength) // assigned to a buffer
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }
}
