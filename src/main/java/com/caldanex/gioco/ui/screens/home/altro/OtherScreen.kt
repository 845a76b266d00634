/*
 * Builds the Altro tab of the home screen. The first AltroScreen overload gets an OtherViewModel
 * from a factory given the CacciaRepository. It wraps the content in CaldaNexScaffold and collects
 * progressState as Compose state. The second overload lays that state out as a scrolling list of
 * five entries and hands them the clipboard, coroutine scope, snackbar host and link strings.
 */
package com.caldanex.gioco.ui.screens.home.altro

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldanex.gioco.R
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.components.CaldaNexScaffold
import com.caldanex.gioco.ui.screens.home.CacciaAssassinoBottomBar
import com.caldanex.gioco.ui.screens.home.HomeSections

@Composable
fun AltroScreen(
    onNavigateToRoute: (String) -> Unit,
    cacciaRepository: CacciaRepository,
    viewModel: OtherViewModel = viewModel(
        factory = OtherViewModel.provideFactory(
            cacciaRepository = cacciaRepository,
        )
    )
) {
    // Remembered so the same host survives recomposition; the scaffold's SnackbarHost and the
    // inner list share it, so snackbars raised by the list appear in this scaffold.
    val snackbarHostState = remember { SnackbarHostState() }

    CaldaNexScaffold(
        topBar = { Text(text = stringResource(HomeSections.OTHER.title)) },
        bottomBar = { CacciaAssassinoBottomBar(HomeSections.OTHER.route, onNavigateToRoute) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerpadding -> 
        val progressState by viewModel.progressState.collectAsState()
        
        // Delegates to the stateless overload, so the list can be composed with any ProgressState
        // and no view model.
        AltroScreen(
            progressState = progressState,
            innerpadding = innerpadding,
            snackbarHostState = snackbarHostState,
        )
    }
}

@Composable
fun AltroScreen(
    progressState: ProgressState,
    innerpadding: PaddingValues,
    snackbarHostState: SnackbarHostState,
) {

    val context = LocalContext.current
    val facebookUrl = stringResource(id = R.string.urlFacebook)
    val pdfurl = stringResource(id = R.string.urlGuide)
    // Fetched from the context on every recomposition rather than remembered, then handed to the
    // password entry.
    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Tied to this composable's lifetime, so coroutines launched with it are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.padding(innerpadding)
    ) {
        item {
            resetGameItem()
        }
        item {
            gdprItem()
        }
        item {
            AltroPasswordItem(progressState, clipboard, scope, snackbarHostState, context)
        }
        item {
            AltroGuideItem(progressState, context, pdfurl)
        }
        item {
            AltroFacebookItem(progressState, context, facebookUrl)
        }
    }
}


/**
 * Adds a newline after every password, so ["a", "b"] gives "a\nb\n", with a trailing newline.
 */
fun passwordsToString(passwords: List<String>): String {
    var passwordToClip = ""
    for (password in passwords) {
        passwordToClip += "$password\n"
    }
    return passwordToClip
}

@Preview(showBackground = true)
@Composable
fun AltroScreenPreview() {
}
