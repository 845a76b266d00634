/*
 * Holds a shop's contact and position data, and turns each contact field into an Android action
 * launched from the given Context: the dialer, a WhatsApp web link, or openCustomTab for the link.
 */
package com.caldanex.gioco.data.market

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import com.caldanex.gioco.ui.utils.openCustomTab

open class Market(
    val title: String,
    val phoneNumber: String,
    val link: String,
    val whatsappNumber: String,
    val latitude: Double,
    val longitude: Double
) {


    fun goToPhoneNumber(context: Context) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        val intent =
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
        ContextCompat.startActivity(context, intent, null)
    }

    fun goToWhatsapp(context: Context) {
        val url = "https://api.whatsapp.com/send?phone=$whatsappNumber"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        ContextCompat.startActivity(context, i, null)
    }

    fun goToLink(context: Context) {
        openCustomTab(context, link)
    }
}
