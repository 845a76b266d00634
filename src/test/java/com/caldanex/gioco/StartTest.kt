package com.caldanex.gioco

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.ui.PlayerView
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

    private fun View.hasPlayer(): Boolean =
        this is PlayerView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasPlayer() })

    @Test
    fun newPlayerLaunchFillsTheDatabaseAndShowsTheVideoIntro() {
        launchMain().onActivity { activity ->
            awaitBundledHunt()
            assertEquals(1, io { app.database.daoCaccia().countByTitle("Caccia all'assassino") })
            assertTrue(paragraphs().none { it.isFound || it.isSolved })
            assertTrue(activity.window.decorView.hasPlayer())
        }
    }

    @Test
    fun returningPlayerOpensOnIndagine() {
        returningPlayer()
        launchMain()
        compose.onNodeWithText("Centrale").assertExists()
        compose.onNodeWithText("Il delitto").assertExists()
    }
}
