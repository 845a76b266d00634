/*
 * Shows one paragraph full screen: a WebView loads the paragraph's enigma or solution URL, a home
 * button sits over it, and for the "Enigma" type a password bar sits below it. iframe hides the
 * status bar, collects the paragraph held by FrameViewModel as state and passes its value to
 * webView and passwordFieldBottom. webView calls getParagraphById and loads the URL once a
 * non-null paragraph arrives. The password bar sends the typed text to solvePassword, and its lock
 * icon follows the paragraph's isSolved flag.
 */
package com.caldanex.gioco.ui.screens.home.webview

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.components.CaldaNexScaffold
import com.caldanex.gioco.ui.theme.MaterialCaldaNexTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The default view model is built from cacciaRepository through FrameViewModel.provideFactory. The
 * type match is exact and case-sensitive, so any value other than "Enigma" loads the solution URL
 * and shows no password bar.
 */
@Composable
fun iframe(type: String, paragraphid: Long, cacciaRepository: CacciaRepository, upPress: () -> Unit, webviewmodel: FrameViewModel = viewModel(factory= FrameViewModel.provideFactory(cacciaRepository))) {
    val systemUiController = rememberSystemUiController()
    // This runs on every composition; the status bar shows again when the page leaves.
    systemUiController.isStatusBarVisible = false // Hide the status bar
    DisposableEffect(systemUiController) {
        onDispose { systemUiController.isStatusBarVisible = true }
    }
    // Reading state.value inside the content means each new paragraph from currentParagraph
    // recomposes the page and reaches both webView and the password bar.
    val state = webviewmodel.currentParagraph.collectAsState()
    CaldaNexScaffold(modifier = Modifier.navigationBarsPadding().imePadding(), {}, {}) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the Box only the height left over after the password row, which
                // keeps that row at the bottom of the Column.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(), contentAlignment = Alignment.TopStart){

                        webView(webviewmodel, state.value, paragraphid, type)
                        // Up is drawn after webView in the same Box, so the home button is layered
                        // above the page at the top-start corner.
                        Up(upPress = upPress)
                    }
                if (type=="Enigma") {
                    println("TYPE $type")

                    passwordFieldBottom(initialText="", viewModel=webviewmodel, state.value)
                }
            }

    }

}


/**
 * shouldReload is remembered and starts true, while link is rebuilt on each composition. On the
 * first update the paragraph is usually still null, so nothing loads and the flag stays true. When
 * the collected paragraph arrives, the recomposition runs update again, the URL loads and the flag
 * turns false. After that a later paragraph value never reloads the page, even if its URL differs.
 */
@Composable
fun webView(webviewmodel: FrameViewModel, paragraph : Paragraph?,paragraphid: Long, type: String) {
    var link = ""
    var shouldReload by remember { mutableStateOf(true) }
    AndroidView(factory = { context -> WebView(context) },
        update = { webview ->

            webviewmodel.getParagraphById(paragraphid)
                if (paragraph != null) {
                    link=if (type=="Enigma") paragraph.enigmaurl else paragraph.soluzioneurl
                    // Load the page only once, not on every recomposition
                    if(shouldReload){
                        webview.loadUrl(link)
                        shouldReload = false
                    }
                }


    })
}

/**
 * A round home button that only calls upPress, with no navigation logic of its own.
 */
@Composable
private fun Up(upPress: () -> Unit) {
    IconButton(
        onClick = upPress,
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 25.dp)
            .size(36.dp)
            .background(color = MaterialTheme.colorScheme.onSecondary, shape = CircleShape),
        content = {
            Icon(
                imageVector = Icons.Default.Home,
                contentDescription = "Home",
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(32.dp)
            )

        },

        )
}



/**
 * text is saved with rememberSaveable, so typed input survives configuration changes. A null
 * paragraph is treated as unsolved, which gives a red closed lock.
 */
@Composable
private fun passwordFieldBottom(initialText: String, viewModel: FrameViewModel, paragraph: Paragraph?) {

    var text by rememberSaveable { mutableStateOf(initialText) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .background(MaterialTheme.colorScheme.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = if (paragraph!=null && paragraph.isSolved) Icons.Outlined.LockOpen else Icons.Default.Lock,
                contentDescription = "Non risolto",
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterVertically),
                tint = if (paragraph!=null && paragraph.isSolved) Color.Green else Color.Red
            )
            TextField(
                modifier = Modifier.padding(),
                value = text,
                onValueChange = { text = it },
                label = { Text("Password") },
                singleLine = true,
            )
            // The button does nothing while the paragraph is null.
            FilledIconButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = {
                    if (paragraph != null) {
                        viewModel.getParagraphById(paragraph.paragraphId)
                        // The paragraph is requested first, and then the typed text is checked
                        // against the same paragraphId. Any change to isSolved reaches this row
                        // only through the collected state in iframe.
                        viewModel.solvePassword(text, paragraph.paragraphId)
                        // The field is cleared right after submission, whether or not the password
                        // matched.
                        text=""
                    }
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = "04. go Forward"
                )
            }
        }
    }



/**
 * The paragraph is null here, so the preview shows the red lock and the submit button has no
 * effect. Its view model comes from viewModel() with no factory.
 */
@Composable
private fun passwordFieldPreview() {
    var text by rememberSaveable { mutableStateOf("") }
    MaterialCaldaNexTheme(darkTheme = false) {
        passwordFieldBottom(text , viewModel = viewModel(), paragraph = null)
    }
}
