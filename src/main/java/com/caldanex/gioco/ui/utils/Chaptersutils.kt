package com.caldanex.gioco.ui.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.Color

fun openCustomTab(context: Context, url: String) {
    val customTabsIntent = CustomTabsIntent.Builder()
        .setShowTitle(false)
        .build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}
fun Color.Companion.fromHex(color: String): Color {
    // Accepts "#RRGGBB" or "#AARRGGBB"; any other string throws IllegalArgumentException.
    return Color(android.graphics.Color.parseColor(color))
}
