/*
 * Robolectric tests that open MainActivity as a returning player, open a chapter's sheet by its
 * title and tap its buttons into the pages. They check which URL each page's WebView is asked to
 * load, the enigma's password handling and lock tint, the status bar and the orientation. Each
 * test seeds the database before launch. The helpers poll instead of asserting at once, because
 * the sheet, the database writes and the WebViews settle asynchronously.
 */
package com.caldanex.gioco

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.caldanex.gioco.ui.theme.md_theme_light_primary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set only through launch's onActivity callback, so webViews() and statusBarShown() must run
     * after launch.
     */
    private lateinit var activity: Activity

    @After
    fun tearDown() = closeDatabase()

    private fun launch() = launchMain().onActivity { activity = it }

    /**
     * Depth-first over the view tree; the WebView branch comes first because WebView is itself a
     * ViewGroup and would otherwise be searched for children instead of returned.
     */
    private fun webViews(view: View = activity.window.decorView): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until a page's WebView has been asked for [url]. */
    private fun awaitLoaded(url: String) = awaitCondition { compose.waitForIdle(); webViews().any { shadowOf(it).lastLoadedUrl == url } }

    /** Taps the first enabled button with this description, once there is one (the sheet reads its chapter anew). */
    private fun tap(description: String) {
        val button = hasContentDescription(description) and isEnabled()
        // Polls up to 10 s for a match; a sheet that never offers the button ends in a timeout.
        compose.waitUntil(10_000) { compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(button).onFirst().performClick()
    }

    /**
     * onFirst because the title can match more than one node; only the first is clicked.
     */
    private fun openChapterSheet(title: String) = compose.onAllNodesWithText(title).onFirst().performClick()

    /** Whether the window asks for the status bar, which a page hides while it is open. */
    private fun statusBarShown() = activity.window.insetsController!!.requestedVisibleTypes and WindowInsets.Type.statusBars() != 0

    /** The modifiers of an icon (by default the enigma page's lock); its tint tells the state. */
    private fun lock(description: String = "Non risolto") = compose.onNodeWithContentDescription(description, useUnmergedTree = true).fetchSemanticsNode()
        .layoutInfo.getModifierInfo().joinToString { it.modifier.toString() }

    @Test
    fun enigmaPageTakesOnlyTheRightPasswordAndSolutionPageShowsTheSolution() {
        // Paragraph 1 is found but not solved, and its row is read before launch so that its URLs
        // can be compared later.
        returningPlayer()
        setFound(1)
        val found = paragraph(1)
        launch()
        openChapterSheet("Il delitto")
        tap("Enigma")
        awaitLoaded(found.enigmaurl)
        // A red tint on the lock marks the enigma as unsolved.
        assertTrue(lock().contains(Color.Red.toString()))

        compose.onNodeWithText("Password").performTextReplacement("corvo")
        tap("04. go Forward")
        tap("04. go Forward") // the field empties on each submit: this one sends ""
        compose.waitForIdle()
        // Neither the wrong word nor the empty submit may mark it solved.
        assertFalse(paragraph(1).isSolved)
        assertTrue(lock().contains(Color.Red.toString()))

        compose.onNodeWithText("Password").performTextReplacement("volpe")
        tap("04. go Forward")
        // The solve reaches the database asynchronously, so the test polls for it before looking
        // for the green lock.
        awaitCondition { paragraph(1).isSolved }
        compose.waitUntil(10_000) { lock().contains(Color.Green.toString()) }

        // The Home icon carries the theme's primary tint while the page is open and the status bar
        // hidden.
        assertTrue(lock("Home").contains(md_theme_light_primary.toString()))
        assertFalse(statusBarShown())
        tap("Home")
        // The "Centrale" text shows the main screen is back.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Centrale").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(statusBarShown())
        openChapterSheet("Il delitto")
        tap("Soluzione")
        awaitLoaded(found.soluzioneurl)
        // The solution page has no password field.
        compose.onNodeWithText("Password").assertDoesNotExist()
    }

    @Test
    fun chapterPagesLoadTheChapterIntroductionVirtualAndArPages() {
        returningPlayer()
        // Chapter 2's row, read through io because Room blocks; its URLs are what each page must
        // load.
        val chapter = io { app.database.daoChapter().getChapterById(2) }
        launch()
        openChapterSheet("Il testimone")
        tap("Narrazione")
        awaitLoaded(chapter.introduzioneurl)
        // Each page is closed back to the main screen before the sheet is opened for the next one.
        tap("Chiudi il capitolo")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Centrale").fetchSemanticsNodes().isNotEmpty() }

        openChapterSheet("Il testimone")
        tap("Virtuale")
        // The page is an iframe of gurl, and nothing loads gurl in its place.
        awaitCondition { compose.waitForIdle(); webViews().any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("<iframe src=\"${chapter.gurl}\"") == true } }
        assertTrue(webViews().none { shadowOf(it).lastLoadedUrl == chapter.gurl })
        // The virtual page forces landscape and hides the status bar until it is closed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertFalse(statusBarShown())
        tap("Chiudi il capitolo")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Centrale").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(statusBarShown())

        openChapterSheet("Il testimone")
        tap("AR")
        awaitLoaded(chapter.arurl)
    }
}
