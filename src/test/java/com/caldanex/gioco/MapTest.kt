/*
 * Robolectric UI tests for the map tab and for the ways other screens open it. launchAt starts a
 * returning player with the permission granted, the location service bound and, optionally, a fix.
 * awaitMap then waits for the three markers that are always present: the player, the Centrale and
 * the first paragraph. The tests check which markers show for each paragraph state, the icon shape
 * and chapter colour drawn for each marker, and each marker's sheet. They also check that the map
 * waits for a first fix, that the Centrale card and a paragraph row open it on their target, and
 * that moveCameraToMarker places the camera and clears the selection.
 */
package com.caldanex.gioco

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.domain.LocationTracker
import com.caldanex.gioco.domain.MarkerSelector
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.caldanex.gioco.ui.screens.home.map.moveCameraToMarker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MapTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeDatabase()

    /**
     * Builds a Location at the paragraph's coordinates so distanceTo can measure against it.
     */
    private fun place(paragraph: Paragraph) = Location("").apply { latitude = paragraph.latitude; longitude = paragraph.longitude }

    /**
     * Each marker is exposed under the test tag "Marker " plus its title.
     */
    private fun marker(title: String) = compose.onNodeWithTag("Marker $title")

    private fun shows(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** Like awaitCondition, with Compose brought to idle (frames, the main looper) before each check. */
    private fun awaitUi(condition: () -> Boolean) = awaitCondition { compose.waitForIdle(); condition() }

    /**
     * With present = false this waits for the text to disappear instead.
     */
    private fun awaitText(text: String, present: Boolean = true) = awaitUi { shows(hasText(text)) == present }

    /** The returning player's start with the permission granted, the service bound and, if given, a fix at [here]. */
    private fun launchAt(here: Location?): MainActivity {
        grantLocationPermission()
        hostBindsLocationService()
        // A null here skips the fix, so the map starts with no position.
        here?.let { shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(it) }
        // The activity is captured inside the onActivity callback and returned afterwards.
        lateinit var activity: MainActivity
        launchMain().onActivity { activity = it }
        // The start is complete once Indagine shows both the Centrale map button and the first
        // chapter.
        awaitUi { shows(hasContentDescription("Centrale sulla mappa")) && shows(hasText("Il delitto")) }
        return activity
    }

    /** Waits for the map with its data: the player, the Centrale and the first paragraph, always shown. */
    private fun awaitMap() = awaitUi { listOf("Sei tu", "Centrale", "La fontana").all { shows(hasTestTag("Marker $it")) } }

    private fun openMapTab() {
        compose.onNodeWithContentDescription("Mappa").performClick()
        awaitMap()
    }

    /** The marker sheet's buttons, in order: the close button beside the chapter title first, the enigma's last. */
    private fun sheetButtons(chapterTitle: String) = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(chapterTitle)))

    private fun closeSheet(chapterTitle: String) {
        // The first of these buttons is the close button.
        sheetButtons(chapterTitle).onFirst().performClick()
        awaitText(chapterTitle, present = false)
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** The marker's icon, at the left of its row, has [drawable]'s shape in the chapter's [colour]. */
    private fun assertIcon(activity: MainActivity, title: String, drawable: Int, colour: String) {
        val root = activity.window.decorView
        // Draws the whole window into a bitmap so marker pixels can be read.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val row = marker(title).fetchSemanticsNode().boundsInWindow
        val shape = BitmapFactory.decodeResource(app.resources, drawable)
        val left = row.left.toInt()
        // Centres the shape vertically in the marker's row: for a 40 px row and a 24 px shape, top
        // = row.top + 8.
        val top = row.top.toInt() + (row.height.toInt() - shape.height) / 2
        val tint = android.graphics.Color.parseColor(colour)
        var mismatches = 0
        for (x in 0 until shape.width) for (y in 0 until shape.height) {
            val pixel = screen.getPixel(left + x, top + y)
            // Shifts of 16, 8 and 0 pick red, green and blue. The pixel counts as tinted when the
            // three channel differences sum to under 60, for example 10 + 20 + 25 = 55.
            val tinted = listOf(16, 8, 0).sumOf { Math.abs((pixel shr it and 0xFF) - (tint shr it and 0xFF)) } < 60
            // ushr 24 gives the shape's alpha. A mismatch is a pixel whose tint on screen
            // disagrees with whether the shape is more than half opaque there.
            if (tinted != (shape.getPixel(x, y) ushr 24 > 127)) mismatches++
        }
        // Allows fewer than one mismatch in 20 pixels: a 48 × 48 shape has 2 304 pixels, so the
        // limit is under 115.
        assertTrue("$title: $mismatches of ${shape.width * shape.height} pixels off", mismatches < shape.width * shape.height / 20)
    }

    @Test
    fun aReturningPlayerSeesTheMarkersAndGoesFromAFoundOneToItsEnigma() {
        returningPlayer()
        setFound(1)
        // The fix is 50 m from paragraph 3, so the player marker is away from the others.
        val activity = launchAt(northOf(paragraph(3), 50.0))
        openMapTab()
        marker("Il ponte").assertExists()
        // Paragraph 2 waits for paragraph 1 to be solved; the bonus chapter for every regular one.
        listOf("La chiesa", "La galleria").forEach { marker(it).assertDoesNotExist() }

        marker("La fontana").performClick()
        awaitText("Risolvi l'enigma")
        // The last sheet button is the enigma's.
        sheetButtons("Il delitto").onLast().performClick()
        val enigma = paragraph(1).enigmaurl
        // Waits until the WebView has loaded paragraph 1's enigma URL.
        awaitUi { activity.window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl } == enigma }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachMarkerShowsTheIconAndTheSheetOfItsState() {
        // Paragraph 1 is solved, 2 is found and 3 is neither, so the three markers cover the three
        // icon states.
        returningPlayer(1)
        setFound(2)
        val here = northOf(paragraph(3), 50.0)
        val activity = launchAt(here)
        openMapTab()
        // A check for solved, a lens for found and a question mark for not found, each in its
        // chapter's colour.
        assertIcon(activity, "La fontana", R.drawable.ic_baseline_check_circle_outline_24, "#AA3322")
        assertIcon(activity, "La chiesa", R.drawable.ic_lenteconshape, "#AA3322")
        assertIcon(activity, "Il ponte", R.drawable.ic_question_help_24, "#2266AA")

        marker("Il ponte").performClick()
        awaitText("Paragrafo : Il ponte")
        // The distance is shown as the Float that distanceTo returns, printed as is.
        compose.onNodeWithText("Distanza con il paragrafo: ${here.distanceTo(place(paragraph(3)))}").assertExists()
        closeSheet("Il testimone")

        marker("La chiesa").performClick()
        awaitText("Risolvi l'enigma")
        closeSheet("Il delitto")

        marker("La fontana").performClick()
        awaitText("Il delitto")
        compose.onNodeWithContentDescription("Ok").assertExists()
        // A solved paragraph's sheet offers only the Ok button, with no enigma and no paragraph
        // line.
        listOf("Risolvi l'enigma", "Paragrafo : La fontana").forEach { compose.onNodeWithText(it).assertDoesNotExist() }
        closeSheet("Il delitto")

        // Once no regular chapter is left, the bonus chapter's paragraph shows.
        listOf(2L, 3L).forEach(::setSolved)
        awaitText("La galleria")
        // The bonus paragraph is unfound and drawn in its own chapter's colour.
        assertIcon(activity, "La galleria", R.drawable.ic_question_help_24, "#228844")
    }

    @Test
    fun theMapWaitsForThePlayersPositionAndOpensOnItsFirstFix() {
        returningPlayer()
        launchAt(null)
        compose.onNodeWithContentDescription("Mappa").performClick()
        awaitUi { shows(hasText("Sto cercando la tua posizione", substring = true)) }
        // The player marker appears only once a position exists.
        marker("Sei tu").assertDoesNotExist()

        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // The fix is simulated only after the GPS listener exists, so it is delivered.
        awaitCondition { locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        val fix = northOf(paragraph(3), 50.0)
        locationManager.simulateLocation(fix)
        awaitCondition { app.repository.locationLiveData.value.latitude == fix.latitude }
        awaitMap()
    }

    @Test
    fun theCentraleCardAndAParagraphsPositionOpenTheMapOnThem() {
        returningPlayer()
        launchAt(northOf(paragraph(3), 50.0))
        // The Centrale: its info window, no sheet.
        compose.onNodeWithContentDescription("Centrale sulla mappa").performClick()
        awaitMap()
        // The Centrale's info window shows its title and this line together.
        compose.onNodeWithText("Centrale\nInformazioni").assertExists()
        // No dialog is open, so the Centrale opens no sheet.
        compose.onNode(isDialog()).assertDoesNotExist()

        // A paragraph from its chapter's sheet: the map opens with that paragraph's sheet.
        compose.onNodeWithContentDescription("Indagine").performClick()
        compose.onNodeWithText("Il delitto").performClick()
        awaitUi { shows(hasContentDescription("Vai alla posizione")) }
        // The first row's button is paragraph 1's, La fontana.
        compose.onAllNodesWithContentDescription("Vai alla posizione")[0].performClick()
        awaitText("Paragrafo : La fontana")
        // The paragraph's sheet carries its chapter title.
        compose.onNodeWithText("Il delitto").assertExists()
    }

    @Test
    fun movingToASelectedParagraphPutsTheCameraOnItAndClearsTheSelection() {
        returningPlayer()
        // Drives moveCameraToMarker directly with a tracker that never has a position, so no map
        // screen is needed.
        val selector = MarkerSelector()
        val locationViewModel = LocationViewModel(object : LocationTracker {
            override suspend fun getCurrentLocation(): Location? = null
        }, selector)
        val target = paragraph(3)
        selector.set(target)
        val camera = CameraPositionState()
        val calls = mutableListOf<String>()
        // The trailing lambda records "before" and the other callback records "after"; the list
        // shows the order in which they run.
        moveCameraToMarker(locationViewModel, mutableStateOf(target), camera, { calls += "after" }) { calls += "before" }
        // The camera is centred on the target at zoom 19.
        assertEquals(CameraPosition(LatLng(target.latitude, target.longitude), 19f), camera.position)
        // Moving to the marker clears the selector's selection.
        assertNull(selector.selectedMarker.value)
        assertEquals(listOf("before", "after"), calls)
    }
}
