/*
 * Holds two observable Compose states: a URL string and a reload flag, initially true.
 */
package com.caldanex.gioco.ui.screens.home.webview

import androidx.compose.runtime.mutableStateOf

class WebViewState {
    val url = mutableStateOf("")
    val shouldReload = mutableStateOf(true)
}
