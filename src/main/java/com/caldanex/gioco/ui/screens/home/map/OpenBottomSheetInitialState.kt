/*
 * Creates a new Compose MutableState<Boolean> set to false on every invoke call.
 */
package com.caldanex.gioco.ui.screens.home.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OpenBottomSheetInitialState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
