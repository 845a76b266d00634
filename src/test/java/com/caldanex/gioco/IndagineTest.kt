/*
 * Robolectric UI tests for the Indagine tab. They open a chapter's bottom sheet, back up a chapter
 * by typing a password, and check which row buttons are enabled for each paragraph's found and
 * solved state. They also check that the bonus chapter and the final portrait appear only once
 * every regular chapter is solved, and what the Centrale buttons launch. One test swaps Room's IO
 * executor for SlowDatabase and pauses the Compose clock, so the app must render before any data
 * arrives; tearDown restores the default executor so later tests are not held.
 */
package com.caldanex.gioco

import android.content.Intent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.caldanex.gioco.ui.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class IndagineTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // A null delegate puts ArchTaskExecutor back on its default executor, so a SlowDatabase
        // left in place cannot hold the next test's queries.
        ArchTaskExecutor.getInstance().setDelegate(null)
        closeDatabase()
    }

    /**
     * Matches substrings, so "Par. 1 - " also finds "Par. 1 - La fontana".
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = compose.waitUntil(10_000) { shows(text) }

    private fun solved() = paragraphs().map { it.isSolved }

    /**
     * Reads the IS_FIRST_TIME flag with false as default; the portrait test expects it to turn
     * true only after the portrait has been shown.
     */
    private fun portraitShown() = Preferences(app).retrieveBoolean("IS_FIRST_TIME", false)

    private fun openChapter(title: String, firstParagraph: String) {
        compose.onNodeWithText(title).performClick()
        // The sheet counts as open once its first row, "Par. 1 - " plus the paragraph title, is
        // composed.
        awaitText("Par. 1 - $firstParagraph")
    }

    private fun backup(password: String) {
        compose.onNodeWithContentDescription("Backup").performClick()
        // The dialog has a single text field, so hasSetTextAction finds it without a label.
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText("CONFERMA").performClick()
        // The dialog is taken as closed, and the backup as submitted, once no CONFERMA text
        // remains.
        compose.waitUntil(10_000) { !shows("CONFERMA") }
    }

    /** Whether each row's button with [description] is enabled, row by row. */
    private fun enabled(description: String) = compose.onAllNodesWithContentDescription(description)
        .fetchSemanticsNodes().map { SemanticsProperties.Disabled !in it.config }

    private fun closeSheet() {
        // A tap on the scrim above the sheet
        compose.onNodeWithContentDescription("Close sheet").performTouchInput { click(percentOffset(0.5f, 0.1f)) }
        // Waits until no first-paragraph row is left on screen, so the next openChapter cannot
        // match the old sheet.
        compose.waitUntil(10_000) { !shows("Par. 1 - ") }
    }

    /** Holds Room's queries (its IO executor) until release, as a slow database would. */
    private class SlowDatabase : DefaultTaskExecutor() {
        /**
         * Runnables submitted while holding is true wait here in submission order.
         */
        private val held = mutableListOf<Runnable>()
        private var holding = true
        /**
         * Synchronized because Room submits from its own threads while release runs on the test
         * thread; a submit that arrives during release waits and then goes straight to the real
         * executor.
         */
        @Synchronized override fun executeOnDiskIO(runnable: Runnable) {
            if (holding) held += runnable else super.executeOnDiskIO(runnable)
        }
        @Synchronized fun release() {
            // holding is cleared before the backlog is run, so anything submitted from now on
            // bypasses the list.
            holding = false
            held.forEach { super.executeOnDiskIO(it) }
        }
    }

    /** Waits in real time, stepping the paused Compose clock one frame at a time. */
    private fun awaitFrames(condition: () -> Boolean) = awaitCondition {
        compose.mainClock.advanceTimeByFrame()
        condition()
    }

    @Test
    fun returningPlayerBacksUpAChapterFromItsSheet() {
        returningPlayer()
        launchMain()
        awaitText("Centrale")
        awaitText("Il testimone")
        openChapter("Il delitto", "La fontana")
        assertTrue(shows("Par. 2 - La chiesa"))

        // corvo is chapter 1's password, as the Altro clipboard test shows.
        backup("corvo")

        awaitCondition { paragraph(2).isSolved }
        // The backup solves and finds paragraphs 1 and 2 of Il delitto; the paragraphs of the
        // other chapters stay unsolved.
        assertEquals(listOf(true, true, false, false), solved())
        assertTrue(paragraph(1).isFound && paragraph(2).isFound)
    }

    @Test
    fun paragraphRowsEnableTheirButtonsByFoundAndSolved() {
        returningPlayer()
        // Both paragraphs of chapter 1 are found, but neither is solved.
        setFound(1)
        setFound(2)
        launchMain()
        awaitText("Il testimone")

        openChapter("Il delitto", "La fontana")
        // The first row is always reachable and opens its enigma once found; the second waits
        // for the first to be solved, even found.
        assertEquals(listOf(true, false), enabled("Vai alla posizione"))
        assertEquals(listOf(true, false), enabled("Enigma"))
        // Soluzione stays disabled on every row while no paragraph is solved.
        assertEquals(listOf(false, false), enabled("Soluzione"))
        closeSheet()

        openChapter("Il testimone", "Il ponte")
        assertEquals(listOf(true), enabled("Vai alla posizione"))
        // Paragraph 3 has not been found, so its enigma stays closed even though its position is
        // reachable.
        assertEquals(listOf(false), enabled("Enigma"))
        closeSheet()

        // The database is changed directly. Reopening the sheet shows that its rows follow the
        // stored state.
        io { app.database.daoParagraph().update(paragraph(1).copy(isSolved = true)) }
        openChapter("Il delitto", "La fontana")
        assertEquals(listOf(true, true), enabled("Vai alla posizione"))
        assertEquals(listOf(true, true), enabled("Enigma"))
        // Only the solved first row offers its solution.
        assertEquals(listOf(true, false), enabled("Soluzione"))
    }

    @Test
    fun backupWithAnotherChaptersPasswordChangesNothing() {
        returningPlayer()
        launchMain()
        awaitText("Il testimone")
        openChapter("Il delitto", "La fontana")

        // gufo is another chapter's password here, so this backup must leave every paragraph as it
        // was.
        backup("gufo")
        // A right password afterwards marks the paragraphs up to its own, and shows both ran.
        backup("volpe")

        awaitCondition { paragraph(1).isSolved }
        // volpe solves Il delitto only up to its first paragraph, so the list ends with three
        // unsolved entries.
        assertEquals(listOf(true, false, false, false), solved())
    }

    @Test
    @Config(qualifiers = "h1000dp") // the whole list on screen, where a missing card means absent
    fun bonusChapterAndFinalPortraitWaitForEveryRegularChapter() {
        returningPlayer(1, 2)
        // The paused clock lets the test decide when the portrait's timed phase passes.
        compose.mainClock.autoAdvance = false
        val slowDatabase = SlowDatabase()
        // From here on, Room's queries wait in slowDatabase until release.
        ArchTaskExecutor.getInstance().setDelegate(slowDatabase)
        launchMain()
        // Two seconds pass before the database answers: the state before it is no "all solved".
        compose.mainClock.advanceTimeBy(2_500)
        // The clock has already moved 2 500 ms before any query result reaches the app.
        slowDatabase.release()

        awaitFrames { shows("Il testimone") }
        // Paragraph 3 is still unsolved, so the bonus chapter and the portrait must both be
        // absent.
        assertFalse(shows("Il ritratto"))
        assertFalse(portraitShown())

        // Solving paragraph 3 leaves no regular chapter with an unsolved paragraph.
        setSolved(3)
        // The portrait takes the list's place for 2 s, then the list comes back with the bonus.
        awaitFrames { !shows("Centrale") }
        assertFalse(portraitShown())
        // 2 500 ms is more than the 2 s the portrait stays on screen.
        compose.mainClock.advanceTimeBy(2_500)
        awaitFrames { shows("Centrale") }
        // The flag is set only once the portrait has been shown and the list is back.
        assertTrue(portraitShown())
        assertTrue(shows("Il ritratto"))
    }

    @Test
    fun centraleButtonsDialChatOpenItsLinkAndTheMap() {
        returningPlayer()
        launchMain()
        awaitText("Centrale")
        fun tap(description: String): Intent {
            shadowOf(app).clearNextStartedActivities() // the launch's permission request
            compose.onNodeWithContentDescription(description).performClick()
            return shadowOf(app).nextStartedActivity
        }

        val dial = tap("Telefono")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+390600000000", dial.dataString)
        val whatsapp = tap("WhatsApp")
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        assertEquals("https://api.whatsapp.com/send?phone=390600000000", whatsapp.dataString)
        val link = tap("Sito")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example.com/centrale", link.dataString)
        // The session extra marks a Custom Tabs launch rather than a plain browser view.
        assertTrue(link.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        compose.onNodeWithContentDescription("Centrale sulla mappa").performClick()
        // No fix has been simulated, so the map opens on its waiting message.
        awaitText("Sto cercando la tua posizione")
    }
}
