/*
 * Robolectric tests for location handling. Once the permission is granted, the app binds a
 * location service that listens to the GPS provider and passes each fix to the repository. The
 * repository marks a paragraph found when the fix is within 8 m of it, but only if that paragraph
 * is the first unsolved one of its chapter; a bonus paragraph qualifies only when no regular
 * chapter has an unsolved paragraph. Other tests check that stopping before the service connects
 * releases the binding, and that a refused permission leaves the app running with no binding and
 * no listeners.
 */
package com.caldanex.gioco

import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeDatabase()

    /**
     * A getter, so each use fetches the shadow of the current LocationManager.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Test
    fun grantedPermissionBindsTheServiceAndAFixWithin8MetresFindsTheParagraph() {
        returningPlayer()
        hostBindsLocationService()
        launchMain().onActivity { answerPermissionRequest(it, grant = true) }
        // Fixes are simulated only after the service has registered its GPS listener, so they
        // reach it.
        awaitCondition { locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // Exactly one binding: the service is bound once, not once per lifecycle step.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)

        // 5 m north is within the 8 m limit.
        val near = northOf(paragraph(1), 5.0)
        // The far fix goes in first, so finding paragraph 1 proves both fixes were handled in
        // order.
        locationManager.simulateLocation(northOf(paragraph(3), 50.0))
        locationManager.simulateLocation(near)
        // The service handles fixes in order: once the near one is handled, so is the far one.
        awaitCondition { paragraph(1).isFound }
        assertFalse(paragraph(3).isFound)
        // The repository's last location is the last fix sent, compared exactly with a delta of
        // 0.0.
        assertEquals(near.latitude, app.repository.locationLiveData.value.latitude, 0.0)
    }

    @Test
    fun aFixFindsOnlyTheFirstUnsolvedParagraphOfAChapterWithin8Metres() {
        returningPlayer()
        val repository = app.repository
        // 9 m is beyond the 8 m limit and finds nothing; the 7 m fix below is inside it.
        io { repository.updateLocation(northOf(paragraph(1), 9.0)) }
        assertFalse(paragraph(1).isFound)
        io { repository.updateLocation(northOf(paragraph(1), 7.0)) }
        assertTrue(paragraph(1).isFound)

        // Paragraph 1 is found but unsolved: standing on paragraph 2 finds nothing.
        io { repository.updateLocation(northOf(paragraph(2), 0.0)) }
        assertFalse(paragraph(2).isFound)
        // With paragraph 1 solved, paragraph 2 becomes the chapter's first unsolved paragraph and
        // can be found.
        setSolved(1)
        io { repository.updateLocation(northOf(paragraph(2), 0.0)) }
        assertTrue(paragraph(2).isFound)
    }

    @Test
    fun theBonusParagraphIsFoundOnlyOnceNoRegularChapterHasAnUnsolvedParagraph() {
        // Paragraphs 1 and 2 are solved and paragraph 3 is not, so the bonus paragraph 4 cannot
        // yet be found.
        returningPlayer(1, 2)
        val repository = app.repository
        io { repository.updateLocation(northOf(paragraph(4), 0.0)) }
        assertFalse(paragraph(4).isFound)
        setSolved(3)
        io { repository.updateLocation(northOf(paragraph(4), 0.0)) }
        assertTrue(paragraph(4).isFound)
    }

    @Test
    fun stoppingBeforeTheServiceConnectsReleasesThePendingBinding() {
        returningPlayer()
        grantLocationPermission()
        hostBindsLocationService()
        // Stops at start(): the binding has been requested but the service has not connected.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        controller.stop()
        // stop() removes the pending connection.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        controller.destroy()
    }

    @Test
    fun refusedPermissionLeavesTheAppRunningWithoutTheService() {
        returningPlayer()
        hostBindsLocationService()
        launchMain().onActivity { answerPermissionRequest(it, grant = false) }
        // Indagine shows its chapters.
        awaitCondition { compose.waitForIdle(); compose.onAllNodesWithText("Il delitto").fetchSemanticsNodes().isNotEmpty() }
        // No binding and no GPS or other listeners after a refusal.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty())
    }
}
