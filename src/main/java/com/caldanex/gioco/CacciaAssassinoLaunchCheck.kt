/*
 * Runs a check on an IO coroutine when the instance is invoked like a function. If isOldCaccia is
 * true, it counts stored caccie whose title matches caccia.title and writes the outcome into the
 * shared openDialog state. If isOldCaccia is false, openDialog is left unchanged.
 */
package com.caldanex.gioco

import androidx.compose.runtime.MutableState
import com.caldanex.gioco.data.database.Caccie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CacciaAssassinoLaunchCheck(
    private val coroutineScope: CoroutineScope,
    private val isOldCaccia: MutableState<Boolean>,
    private val assassino: CacciaAssassino,
    private val caccia: Caccie,
    private val openDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        // apre il dialogo di aggiornamento se la caccia non è presente nel database
        coroutineScope.launch(context = Dispatchers.IO) {
            if (isOldCaccia.value) {
                val countByTitle = assassino.database.daoCaccia().countByTitle(caccia.title)
                // A count of zero sets openDialog to true, and any positive count sets it to
                // false.
                val isUpdate = countByTitle == 0
                openDialog.value = isUpdate
            }
        }
    }
}
