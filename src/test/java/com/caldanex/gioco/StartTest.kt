/*
 * Checks the two ways a launch opens: a fresh install fills the database with the bundled hunt and
 * plays the video intro, while a returning player lands on the main screen.
 */
package com.caldanex.gioco

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeDatabase()

    @Test
    fun newPlayerLaunchFillsTheDatabaseAndShowsTheVideoIntro() {
        launchMain().onActivity { activity ->
            awaitBundledHunt()
            // Exactly one hunt with the bundled title, so the fill wrote it once.
            assertEquals(1, io { app.database.daoCaccia().countByTitle("Caccia all'assassino") })
            assertTrue(paragraphs().none { it.isFound || it.isSolved })
            assertTrue(activity.window.decorView.hasPlayer())
        }
    }

    @Test
    fun returningPlayerOpensOnIndagine() {
        // ALREADYLOGGED is set before launch, so the intro is skipped.
        returningPlayer()
        launchMain()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Il delitto").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Centrale").assertExists()
    }
}
