/*
 * Shows a chapter's web content in a full-screen WebView, with the view chosen by the chapter
 * type. "Virtuale" locks landscape and loads an iframe page built from gurl, "AR" loads arurl
 * directly, and any other type loads introduzioneurl. iFrameChapter collects currentChapter from
 * FrameChapterViewModel and hands it, together with chapterId, to the chosen WebView composable.
 * That composable calls getChapterById and reads its URL from the collected chapter, so nothing
 * loads while the chapter is null. The status bar stays hidden while the screen is shown, and a
 * close button on top calls upPress.
 */
package com.caldanex.gioco.ui.screens.home.chapterview

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldanex.gioco.R
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.components.CaldaNexScaffold
import com.caldanex.gioco.ui.screens.home.LockScreenOrientation
import com.caldanex.gioco.ui.utils.createIFrame
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * When no view model is passed, a FrameChapterViewModel is obtained through viewModel() using the
 * factory built from the given cacciaRepository.
 */
@Composable
fun iFrameChapter(
    type: String,
    chapterId: Long,
    cacciaRepository: CacciaRepository,
    upPress: () -> Unit,
    webviewmodel: FrameChapterViewModel = viewModel(
        factory = FrameChapterViewModel.provideFactory(
            cacciaRepository
        )
    )
)
{
    // The type check is an exact, case-sensitive string match, so only "Virtuale" forces
    // landscape.
    if(type=="Virtuale" ) {
        LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }
    // Ottiene uno stato per l'UI del sistema con il controller di accompagnamento
    val systemUiController = rememberSystemUiController()
    // Nasconde la barra di stato del sistema, e la mostra di nuovo quando la pagina si chiude
    systemUiController.isStatusBarVisible = false
    // Keyed on the controller, so the status bar is restored only when this composable leaves
    // composition. Hiding it, by contrast, runs again on every recomposition.
    DisposableEffect(systemUiController) {
        onDispose { systemUiController.isStatusBarVisible = true }
    }

    // The padding keeps the content clear of the navigation bar and of the on-screen keyboard.
    CaldaNexScaffold(
        Modifier
            .navigationBarsPadding()
            .imePadding(),
        {},
        {}
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ){
            // Every emission of currentChapter recomposes this block, which reruns the update
            // lambda of the active WebView.
            val currentChapter by webviewmodel.currentChapter.collectAsState()
            // Any type other than "Virtuale" or "AR" falls through to the introduction view.
            if(type=="Virtuale") {
                webView(webviewmodel, currentChapter, chapterId)
            }else if(type=="AR"){
                println("AR")
                webViewAR(webviewmodel, currentChapter, chapterId)
            }else
                webViewIntroduzione(webviewmodel, currentChapter, chapterId)
            // Declared after the web view inside the Box, so the close button is drawn on top of
            // it at the top-left corner.
            Up(upPress)
        }
    }
}


@Composable
fun webViewIntroduzione(webviewmodel : FrameChapterViewModel,chapter: Chapter?, chapterId: Long) {
    // The WebView keeps its default settings here, because JavaScript is not enabled in this
    // branch. The introduction URL is loaded from update, so every recomposition that reaches this
    // view loads the page again.
    AndroidView(
        factory = { context -> WebView(context) },
        update = { view ->
            webviewmodel.getChapterById(chapterId)
            chapter?.introduzioneurl?.let { view.loadUrl(it) }
        }
    )
}

@Composable
fun webView(webviewmodel : FrameChapterViewModel,chapter: Chapter?, chapterId : Long) {

    val configuration = LocalConfiguration.current

    // per ottenere la densità dello schermo
    val density = LocalDensity.current.density
    // Converts the screen height from dp to pixels, for example 800 dp at density 2.5 gives 2000
    // px.
    val screenHeight = (configuration.screenHeightDp * density).toInt()

    val modifier = Modifier
        .fillMaxSize()

    // Update runs after the factory and again on later recompositions. Each run sets the height to
    // 30 percent of screenHeight and reloads the iframe page. With 2000 px that is 2000 * 30 / 100
    // = 600 px, using integer division.
    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // JavaScript is enabled and pinch zoom is allowed, but the on-screen zoom buttons
                // are hidden.
                settings.apply {
                    builtInZoomControls = true
                    setJavaScriptEnabled(true)
                    setSupportZoom(true)
                    displayZoomControls = false
                }
                webChromeClient = WebChromeClient()
                // Setting a WebViewClient with no overrides keeps link navigation inside this
                // WebView instead of handing it to an external browser.
                webViewClient = object : WebViewClient() {}

                //Inietto il capitolo con l'iframe ma prima devo estrarre l'url da gurl
                webviewmodel.getChapterById(chapterId)
                // The chapter URL is used as the base URL so that relative references resolve
                // against it. The iframe height is three times the screen height, for example 6000
                // px for a 2000 px screen. This runs only if the chapter is already non-null when
                // the view is created.
                chapter?.gurl?.let { url ->
                    loadDataWithBaseURL(
                        url,
                        createIFrame(url, screenHeight * 3),"text/html", "UTF-8", null)
                }
            }

        }, modifier = modifier,
        update = { view ->
            webviewmodel.getChapterById(chapterId)
            val percentage = 30
            val newHeightInPixels = screenHeight * percentage / 100
            view.layoutParams.height = newHeightInPixels
            chapter?.gurl?.let { url ->
                view.loadDataWithBaseURL(url, createIFrame(url, screenHeight * 3), "text/html", "UTF-8", null)
            }
        }
    )

    DisposableEffect(Unit) {
        onDispose {
            // Questo codice verrà eseguito quando webView viene rimosso dall'interfaccia utente
        }
    }
}

@Composable
fun webViewAR(webviewmodel : FrameChapterViewModel,chapter: Chapter?, chapterId : Long) {
    val configuration = LocalConfiguration.current
    // per ottenere la densità dello schermo
    val density = LocalDensity.current.density
    val screenHeight = (configuration.screenHeightDp * density).toInt()
    val modifier = Modifier
        .fillMaxSize()

    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                settings.apply {
                    builtInZoomControls = true
                    setJavaScriptEnabled(true)
                    setSupportZoom(true)
                    displayZoomControls = false
                }
                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {}

                webviewmodel.getChapterById(chapterId)
                // The AR page is loaded directly, without an iframe wrapper, and its URL is
                // printed to standard output.
                chapter?.arurl?.let { url ->
                    loadUrl(
                        url)
                    println("AR "+url)
                }
            }

        }, modifier = modifier,
        update = { view ->
            webviewmodel.getChapterById(chapterId)
            val percentage = 30
            val newHeightInPixels = screenHeight * percentage / 100
            view.layoutParams.height = newHeightInPixels
            chapter?.arurl?.let { url ->
                println("AR "+url)
                // This reloads the AR page on every update run, so any recomposition that reaches
                // this view restarts the page.
                view.loadUrl(url)}
        }
    )

    DisposableEffect(Unit) {
        onDispose {
            // Questo codice verrà eseguito quando webView viene rimosso dall'interfaccia utente
        }
    }
}

/**
 * A 36 dp circular close button, offset by the status bar insets plus 16 dp horizontal and 10 dp
 * vertical padding.
 */
@Composable
private fun Up(upPress: () -> Unit) {
    IconButton(
        onClick = { upPress() },
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .size(36.dp)
            .background(MaterialTheme.colorScheme.onSecondary, CircleShape)
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = stringResource(R.string.cd_close_chapter)
        )
    }
}
