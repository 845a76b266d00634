/*
 * Renders a dialog body with a message and a confirm button. The class implements the composable
 * function type, so an instance can be passed wherever composable content is expected. Pressing
 * the button sets openDialog to false. It then launches an IO coroutine that deletes paragraphs,
 * chapters and caccie, refills them through prefillDataWithJson, and stores false under
 * ALREADYLOGGED. Navigation through navigateFromStart is called right after the launch and does
 * not wait for the background work to finish.
 */
package com.caldanex.gioco

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caldanex.gioco.ui.components.CaldaNexNavcontroller
import com.caldanex.gioco.ui.utils.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CacciaAssassinoUpdateContent(
    private val openDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val caldanexNavController: CaldaNexNavcontroller,
    private val assassino: CacciaAssassino,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Stacks the message above a button row pushed to the column's end edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = "L'app sta per essere aggiornata, premi Conferma per continuare.")
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // openDialog is cleared on the calling thread before the reset is launched, so the
                // dialog closes at once.
                TextButton(onClick = {
                    openDialog.value = false
                    coroutineScope.launch(context = Dispatchers.IO) {
                        // cancella tutti i dati vecchi e ricrea con i nuovi
                        assassino.database.daoParagraph().deleteParagraphs()
                        // The deletions run one after another inside the coroutine: paragraphs
                        // first, then chapters, then caccie.
                        assassino.database.daoChapter().deleteChapters()
                        assassino.database.daoCaccia().deleteCaccie()
                        // The refill runs only after all three deletions have returned, so those
                        // deletions do not remove the new data.
                        assassino.prefillDataWithJson()
                        val preferences = Preferences(assassino.applicationContext)
                        // Stores false under ALREADYLOGGED once the refill has completed.
                        preferences.saveBoolean("ALREADYLOGGED", false)
                        // Reads the flag back with a default of false and prints it to standard
                        // output.
                        println("TEST " + preferences.retrieveBoolean("ALREADYLOGGED", false))
                    }
                    caldanexNavController.navigateFromStart()
                }) {
                    Text(text = "CONFERMA")
                }
            }
        }
    }
}
