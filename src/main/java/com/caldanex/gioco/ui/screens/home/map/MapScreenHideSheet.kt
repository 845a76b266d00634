/*
 * A suspending function object that hides the bottom sheet; the scope argument is unused, and the
 * call returns once the hide animation ends.
 */
package com.caldanex.gioco.ui.screens.home.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class MapScreenHideSheet(
    private val bottomSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
