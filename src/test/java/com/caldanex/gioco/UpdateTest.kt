/*
 * Covers the hunt update path. With NEWCACCIA set and only another hunt stored, launch shows the
 * update dialog, and CONFERMA refills the bundled hunt and resets progress. With the flag unset,
 * or with the bundled hunt present, no dialog appears. A third test edits the database, reopens
 * it, and checks that the bundled data returns while the found and solved flags stay.
 */
package com.caldanex.gioco

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.caldanex.gioco.data.database.CacciaDatabase
import com.caldanex.gioco.data.database.Caccie
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.ui.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val bundledTitle = "Caccia all'assassino"
    private val updateText = "L'app sta per essere aggiornata, premi Conferma per continuare."

    @After
    fun tearDown() = closeDatabase()

    /**
     * onActivity runs the block on the main thread before returning, so found is set when read.
     */
    private fun hasPlayer(scenario: ActivityScenario<MainActivity>): Boolean {
        var found = false
        scenario.onActivity { found = it.window.decorView.hasPlayer() }
        return found
    }

    /**
     * Leaves only hunt 7, whose title differs from the bundled one.
     */
    private fun storeAnotherHunt() = io {
        app.database.daoCaccia().deleteCaccie()
        app.database.daoCaccia().insert(Caccie(7, "Un'altra caccia", true, null))
    }

    @Test
    fun aNewHuntAsksToUpdateAndConfermaRefillsTheBundledHunt() {
        // Paragraphs 1 and 2 are solved, so the refill's reset can be seen.
        returningPlayer(1, 2)
        storeAnotherHunt()
        Preferences(app).saveBoolean("NEWCACCIA", true)
        val scenario = launchMain()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(updateText)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("CONFERMA").performClick()
        // the video intro, or the password page once its short clip has ended
        compose.waitUntil(10_000) {
            // Either is accepted, since the short clip may already have ended.
            hasPlayer(scenario) || compose.onAllNodes(hasText("Entra")).fetchSemanticsNodes().isNotEmpty()
        }
        // The refill is asynchronous; the default true makes a missing ALREADYLOGGED key fail the
        // check, so it must be stored as false.
        awaitCondition {
            io { app.database.daoCaccia().countByTitle(bundledTitle) } == 1 &&
                paragraphs().let { it.size == 4 && it.none { p -> p.isSolved } } &&
                !Preferences(app).retrieveBoolean("ALREADYLOGGED", true)
        }
        compose.onNodeWithText(updateText).assertDoesNotExist()
        assertEquals(3, io { app.database.daoChapter().getCount() })
    }

    @Test
    fun noDialogWithoutTheNewHuntFlagOrWithTheBundledHuntStored() {
        returningPlayer()
        storeAnotherHunt()
        val first = launchMain()
        assertNoUpdateDialog()
        // Closed so that the second launch is the only activity.
        first.close()

        // Hunt 7 stays stored; the bundled title alongside it must suppress the dialog even with
        // the flag set.
        io { app.database.daoCaccia().insert(Caccie(1, bundledTitle, true, "1")) }
        Preferences(app).saveBoolean("NEWCACCIA", true)
        launchMain()
        assertNoUpdateDialog()
    }

    /** The launch check runs on the IO pool: give it time before looking for its dialog. */
    private fun assertNoUpdateDialog() {
        compose.onNodeWithText("Centrale").assertExists()
        // A real pause, since Compose's idling does not wait on the IO pool.
        Thread.sleep(500)
        compose.waitForIdle()
        compose.onNodeWithText(updateText).assertDoesNotExist()
    }

    @Test
    fun openingTheDatabaseFollowsTheBundledJsonKeepingProgress() {
        returningPlayer()
        val db = app.database
        io {
            // Drift from the bundled data: a retitled paragraph with progress, a missing one, a
            // stray paragraph 9, a retitled chapter and a stray chapter 9.
            db.daoParagraph().update(paragraph(1).copy(title = "Vecchio titolo", isFound = true, isSolved = true))
            db.daoParagraph().delete(paragraph(3))
            db.daoParagraph().insert(paragraph(2).copy(paragraphId = 9, title = "Tolto"))
            db.daoChapter().update(db.daoChapter().getChapterById(2).copy(title = "Vecchio capitolo"))
            db.daoChapter().insert(Chapter(9, "#000000", "Tolto", false, "", "", null, "", 1))
        }
        // Drops the singleton so the next getDatabase opens the file again.
        closeDatabase()
        val reopened = CacciaDatabase.getDatabase(app, app.applicationScope, app.parseThreeJsons(app))
        // Room opens the database lazily; this first query opens it and starts the sync.
        io { reopened.daoChapter().getCount() }
        awaitAppScopeIdle()
        val stored = io { reopened.daoParagraph().getParagraphsWithoutFlow() }.associateBy { it.paragraphId }
        assertEquals("La fontana", stored.getValue(1).title)
        assertTrue(stored.getValue(1).isFound && stored.getValue(1).isSolved)
        assertEquals("Il ponte", stored.getValue(3).title)
        // The stray paragraph is removed.
        assertFalse(9L in stored)
        assertEquals("Il testimone", io { reopened.daoChapter().getChapterById(2) }.title)
    }
}

