package com.caldanex.gioco.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.Color

fun openCustomTab(context: Context, url: String) {
    val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(false)
        .build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}

/**
 * Opens the video in the YouTube app, or in the browser when the app is missing.
 */
fun watchYoutubeVideo(id: String, context: Context) {
    val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$id"))
    try {
        context.startActivity(appIntent)
    } catch (ex: ActivityNotFoundException) {
        context.startActivity(webIntent)
    }
}

/**
 * An HTML page holding url in a full-width iframe heightPx tall.
 */
fun createIFrame(url: String, heightPx: Int): String {
    return "<html><body style=\"margin:0\"><iframe src=\"$url\" width=\"100%\" height=\"$heightPx\" " +
            "frameborder=\"0\" allowfullscreen></iframe></body></html>"
}

fun Color.Companion.fromHex(color: String): Color {
    // Accepts "#RRGGBB" or "#AARRGGBB"; any other string throws IllegalArgumentException.
    return Color(android.graphics.Color.parseColor(color))
}
