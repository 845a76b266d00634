/*
 * Suspends until this snackbar with its fixed Italian message is dismissed or times out.
 */
package com.caldanex.gioco.ui.screens.home.altro

import androidx.compose.material3.SnackbarHostState

internal suspend fun showPasswordsSavedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(message = "Password di tutti i capitoli salvati.")
}
