/*
 * A handler taking an optional failure cause, which it ignores. It clears the open-sheet flag only
 * when the sheet state is no longer visible, so a sheet still showing stays marked open.
 */
package com.caldanex.gioco.ui.screens.home.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class MapScreenSheetDismiss(
    private val bottomSheetState: SheetState,
    private val openBottomSheet: MutableState<Boolean>
) : (Throwable?) -> Unit{

    override fun invoke(cause: Throwable?) {
        if (!bottomSheetState.isVisible) {
            openBottomSheet.value = false
        }
    }
}
