/*
 * Robolectric UI tests for a new player's first launch. The intro clip plays until the password
 * page appears, with its Entra button and Password field. Each submit replaces the field's text,
 * taps Entra and waits for idle. The tests then check where the app goes, the ALREADYLOGGED and
 * NEWCACCIA flags, and whether paragraphs were marked found. The right password opens Indagine and
 * drops the password page from the back stack; a secret password also marks every paragraph found;
 * an empty or wrong one keeps the page and sets nothing.
 */
package com.caldanex.gioco

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.caldanex.gioco.ui.utils.Preferences
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeDatabase()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Reads a flag with false as default, so an unset key counts as not set.
     */
    private fun flag(key: String) = Preferences(app).retrieveBoolean(key, false)

    /** A new player's launch: the intro clip plays to its end and the password page follows. */
    private fun reachPasswordPage(): ActivityScenario<MainActivity> {
        val scenario = launchMain()
        // The bundled hunt must be in the database before the clip is driven.
        awaitBundledHunt()
        // The clip plays on Robolectric's clock, which runs only when a test moves it on.
        awaitCondition { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shown("Entra") }
        compose.onNodeWithText("Password").assertExists()
        return scenario
    }

    private fun submit(password: String) {
        // Replacement, not input, so a second submit does not append: after "" then "volpe", the
        // field holds "volpe".
        compose.onNodeWithText("Password").performTextReplacement(password)
        compose.onNodeWithText("Entra").performClick()
        compose.waitForIdle()
    }

    @Test
    fun newPlayerWatchesTheIntroAndTheRightPasswordOpensIndagine() {
        val scenario = reachPasswordPage()
        // The second button opens the YouTube video.
        compose.onNodeWithText("Guarda il video").performClick()
        // Drains every queued started activity, since the launch's permission request may come
        // before the video intent.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
        // On failure, the message lists every intent data string that was started.
        assertTrue(started.toString(), "vnd.youtube:2IHetcqzNoo" in started)
        submit("assassino")
        compose.waitUntil(10_000) { shown("Centrale") }
        compose.onNodeWithText("Entra").assertDoesNotExist()
        assertTrue(flag("ALREADYLOGGED") && flag("NEWCACCIA"))
        // The normal password finds no paragraph, unlike the secret one below.
        assertTrue(paragraphs().none { it.isFound })
        // The password page left the back stack: back from Indagine closes the app.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
    }

    @Test
    fun secretPasswordMarksEveryParagraphFound() {
        reachPasswordPage()
        // lupi is the secret password that marks every paragraph found.
        submit("lupi")
        awaitCondition { paragraphs().all { it.isFound } }
        compose.waitUntil(10_000) { shown("Centrale") }
        assertTrue(flag("ALREADYLOGGED") && flag("NEWCACCIA"))
    }

    @Test
    fun emptyOrWrongPasswordShowsTheErrorAndStaysOnThePage() {
        reachPasswordPage()
        submit("")
        // An empty submit marks the field with an error state in its semantics.
        compose.onNodeWithText("Password").assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        submit("volpe")
        compose.onNodeWithText("Entra").assertExists()
        assertFalse(shown("Centrale"))
        // A rejected password sets neither login flag.
        assertFalse(flag("ALREADYLOGGED") || flag("NEWCACCIA"))
        assertTrue(paragraphs().none { it.isFound })
    }
}
