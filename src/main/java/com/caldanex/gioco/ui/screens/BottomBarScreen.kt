/*
 * Lists three bottom-bar destinations as singletons, each pairing a navigation route string with a
 * fixed, non-resource display title.
 */
package com.caldanex.gioco.ui.screens

sealed class BottomBarScreen(val route: String, val title: String) {
    data object Indagine : BottomBarScreen(
        route = "indagine",
        title = "Indagine"
    )
    data object Map : BottomBarScreen(
        route = "map",
        title = "Mappa"
    )
    data object Altro : BottomBarScreen(
        route = "dettagli",
        title = "Dettagli",
    )
}
