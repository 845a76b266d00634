/*
 * Builds the titled entries of a settings-style list, each wrapped by otherItem as a title above
 * its own content. The reset entry empties the paragraph, chapter and caccia tables off the main
 * thread, then refills them from bundled JSON. The progress entry pairs the progress bar with a
 * button that copies the solved passwords to the clipboard and then shows a snackbar. The guide
 * and Facebook entries hand a URL to openCustomTab. ChronoItem only draws an image.
 */
package com.caldanex.gioco.ui.screens.home.altro

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.caldanex.gioco.CacciaAssassino
import com.caldanex.gioco.R
import com.caldanex.gioco.ui.utils.openCustomTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stacks the title and the caller's content in one start-aligned column with 10.dp padding, so
 * every entry shares the same layout.
 */
@Composable
fun otherItem(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        Modifier
            .padding(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The appended " \n" adds an empty text line under the title, which leaves a gap before
        // the content.
        Text(
            text = title + " \n",
            modifier = Modifier
                .padding(top = 5.dp),
            style = MaterialTheme.typography.titleLarge
        )
        content()
    }
}

/**
 * Starts the hunt again from the bundled data, as the update dialog's CONFERMA does.
 */
@Composable
fun resetGameItem() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    otherItem(title = "Ricomincia la caccia") {
        TextButton(onClick = {
            scope.launch(Dispatchers.IO) {
                // Assumes the application object is a CacciaAssassino; any other application class
                // makes this cast throw.
                val assassino = context.applicationContext as CacciaAssassino
                assassino.database.daoParagraph().deleteParagraphs()
                assassino.database.daoChapter().deleteChapters()
                assassino.database.daoCaccia().deleteCaccie()
                // The refill runs only after all three tables are emptied, so it starts from empty
                // tables.
                assassino.prefillDataWithJson()
            }
        }) {
            Text(text = "CONFERMA")
        }
    }
}

@Composable
fun gdprItem() {
    otherItem(title = "GDPR") {
        Text(text = "La posizione serve solo a scoprire i paragrafi vicini. I progressi restano sul dispositivo.")
    }
}

/**
 * Feeds the bar with actualProgress over maxProgress. For example, 3 of 12 gives a ratio of 0.25,
 * shown as 25 %.
 */
@Composable
fun AltroPasswordItem(
    progressState: ProgressState,
    clipboard: ClipboardManager,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    otherItem(title = "Progressi") {
        LinearProgressIndicatorSample(progressState.actualProgress, progressState.maxProgress)
        TextButton(onClick = {
            clipboard.setPrimaryClip(
                ClipData.newPlainText("password", passwordsToString(progressState.solvedPasswords))
            )
            scope.launch { showPasswordsSavedSnackbar(snackbarHostState) }
        }) {
            Text(text = "Copia le password")
        }
    }
}

@Composable
fun AltroGuideItem(progressState: ProgressState, context: Context, pdfurl: String) {
    otherItem(title = "Guida") {
        // On click, the context and the given URL are passed to openCustomTab.
        TextButton(onClick = { openCustomTab(context, pdfurl) }) {
            Text(text = "Apri la guida")
        }
    }
}

@Composable
fun AltroFacebookItem(progressState: ProgressState, context: Context, facebookUrl: String) {
    otherItem(title = "Facebook") {
        TextButton(onClick = { openCustomTab(context, facebookUrl) }) {
            Text(text = "Apri la pagina Facebook")
        }
    }
}

/**
 * The Centrale's emblem, drawn behind the Centrale card's title and buttons.
 */
@Composable
fun ChronoItem() {
    // Fills the width and uses CenterEnd alignment, so an image narrower than the row sits against
    // its end edge.
    Image(
        painter = painterResource(id = R.drawable.centraleicon),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.CenterEnd
    )
}
