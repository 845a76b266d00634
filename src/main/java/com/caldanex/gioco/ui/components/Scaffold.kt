/*
 * Wraps the Material 3 Scaffold so it takes only the bars, the snackbar host and the floating
 * action button, and leaves Scaffold's other parameters at their defaults.
 */
package com.caldanex.gioco.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CaldaNexScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    content: @Composable (PaddingValues) -> Unit
) {
    // The positional arguments must follow Scaffold's own parameter order. Content is named
    // because the parameters between it and the FAB position are skipped.
    Scaffold(
        modifier,
        topBar,
        bottomBar,
        snackbarHost,
        floatingActionButton,
        floatingActionButtonPosition,
        content = content,
    )
}
