/*
 * Robolectric UI tests for the Altro tab, run against a returning player who has solved two of the
 * four paragraphs. They check the progress line, the intents that the guide and Facebook links
 * start, the text that copying the passwords puts on the clipboard, and a reset that reloads the
 * bundled data. The helpers share one pattern: scroll the page's single scrollable container to a
 * text, tap it, then either wait for a text or read the next started activity from Robolectric's
 * shadow application.
 */
package com.caldanex.gioco

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AltroTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeDatabase()

    /**
     * Polls for up to 10 000 ms and throws if the text never appears; the match is on the whole
     * text, not a substring.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the page to the item holding [text] and taps it. */
    private fun tap(text: String) {
        // onNode requires exactly one scrollable node, so this fails if the page has none or
        // several.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    /** The intent that tapping [text] starts (the launch's permission request set aside). */
    private fun startedBy(text: String): Intent {
        // Clearing first drops intents queued earlier, such as the permission request at launch,
        // so the returned intent is the one this tap started.
        shadowOf(app).clearNextStartedActivities()
        tap(text)
        return shadowOf(app).nextStartedActivity
    }

    private fun awaitProgress(percent: Int) {
        // Brings the progress line into view with a substring match, then waits for its exact
        // text; awaitProgress(50) waits for "Completati: 50 %".
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Completati", substring = true))
        awaitText("Completati: $percent %")
    }

    /** A returning player with two of the four paragraphs solved opens the Altro tab. */
    private fun openAltroHalfSolved(): ActivityScenario<MainActivity> {
        // Two of four paragraphs solved gives 2 / 4 = 50 %, the value awaited below.
        returningPlayer(1, 2)
        val scenario = launchMain()
        compose.onNodeWithContentDescription("Altro").performClick()
        awaitProgress(50)
        return scenario
    }

    @Test
    fun altroShowsProgressCopiesPasswordsAndOpensGuideAndFacebook() {
        val scenario = openAltroHalfSolved()

        val guide = startedBy("Apri la guida")
        assertEquals(Intent.ACTION_VIEW, guide.action)
        assertEquals(app.getString(R.string.urlGuide), guide.dataString)
        val facebook = startedBy("Apri la pagina Facebook")
        assertEquals(Intent.ACTION_VIEW, facebook.action)
        assertEquals(app.getString(R.string.urlFacebook), facebook.dataString)

        tap("Copia le password")
        awaitText("Password di tutti i capitoli salvati.")
        // With three chapters, the first line and two empty lines each end in a newline, giving
        // the three trailing newlines expected.
        scenario.onActivity { activity ->
            val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            // Each chapter's last solved password, or an empty line for a chapter with none.
            assertEquals("Capitolo 1 Il delitto: corvo\n\n\n", clip.getItemAt(0).text.toString())
        }
    }

    @Test
    fun resetStartsTheHuntAgainFromTheBundledData() {
        openAltroHalfSolved()

        // The reset runs from this button without any further confirmation step being tapped.
        tap("CONFERMA")

        // The reset completes off the test thread, so the test polls until the table again holds
        // four rows, none solved.
        awaitCondition { paragraphs().let { it.size == 4 && it.none { p -> p.isSolved } } }
        assertEquals(listOf("La fontana", "La chiesa", "Il ponte", "La galleria"), paragraphs().map { it.title })
        assertTrue(paragraphs().none { it.isFound })
        // Exactly three chapters and one hunt with this title show that the reload replaced the
        // data rather than adding to it.
        assertEquals(3, io { app.database.daoChapter().getCount() })
        assertEquals(1, io { app.database.daoCaccia().countByTitle("Caccia all'assassino") })
        // The progress line goes back to 0 % once nothing is solved.
        awaitProgress(0)
    }
}
