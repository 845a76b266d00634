/*
 * Shared helpers for the Robolectric tests. They read and seed the game's Room database off the
 * main thread, and poll for conditions while driving Robolectric's paused main looper by hand.
 * They also fake the host's location permission and service binding. Every activity must be
 * launched through launchMain, so that closeDatabase, run after each test, can close it before
 * closing the database and clearing the singleton's INSTANCE field.
 */
package com.caldanex.gioco

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.caldanex.gioco.data.database.CacciaDatabase
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.location.LocationService
import com.caldanex.gioco.ui.utils.Preferences
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A getter, so every read returns the current test's application rather than one cached by an
 * earlier test.
 */
val app: CacciaAssassino get() = ApplicationProvider.getApplicationContext()

/** Runs [block] on the IO pool, where Room allows its blocking calls. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

fun paragraphs(): List<Paragraph> = io { app.database.daoParagraph().getParagraphsWithoutFlow() }

/**
 * first throws NoSuchElementException when no paragraph has that id.
 */
fun paragraph(id: Long): Paragraph = paragraphs().first { it.paragraphId == id }

/** Waits in real time, letting the main looper run, until [condition] holds. */
fun awaitCondition(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // idleFor advances the paused main looper's clock by 20 ms and runs what is due; the real
        // sleep lets IO threads progress. At the default 10_000 ms this gives roughly 500 rounds
        // before check throws IllegalStateException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Waits until the app's own background work (the database's fill and sync) has ended. */
fun awaitAppScopeIdle() = awaitCondition { app.applicationScope.coroutineContext[Job]!!.children.none { it.isActive } }

/** Opens the database and waits for the bundled hunt that its creation writes. */
fun awaitBundledHunt() {
    // 4 paragraphs and 3 chapters are the bundled hunt's counts; the scope wait then lets the rest
    // of the fill and sync finish.
    awaitCondition { paragraphs().size == 4 && io { app.database.daoChapter().getCount() } == 3 }
    awaitAppScopeIdle()
}

/** A returning player: past the intro, the bundled hunt stored, optionally with paragraphs solved. */
fun returningPlayer(vararg solved: Long) {
    // Written before any launch, so the activity starts past the intro.
    Preferences(app).saveBoolean("ALREADYLOGGED", true)
    awaitBundledHunt()
    solved.forEach(::setSolved)
}

fun setFound(id: Long) = io { app.database.daoParagraph().update(paragraph(id).copy(isFound = true)) }

/**
 * copy keeps every other column of the stored row.
 */
fun setSolved(id: Long) = io { app.database.daoParagraph().update(paragraph(id).copy(isFound = true, isSolved = true)) }

/**
 * The database singleton outlives Robolectric's per-test application: close and drop it after
 * each test, once the test's activities (and their players and compositions) are gone.
 */
fun closeDatabase() {
    // Scenarios close first, so their activities are gone before the database under them is
    // closed.
    launched.forEach { it.close() }
    launched.clear()
    // getDeclaredField reaches the private static field; the static get and set pass null as
    // receiver.
    val field = CacciaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as CacciaDatabase?)?.close()
    field.set(null, null)
}

/** A GPS fix [metres] north of [paragraph], complete as the host's LocationManager delivers it. */
fun northOf(paragraph: Paragraph, metres: Double) = Location(LocationManager.GPS_PROVIDER).apply {
    // 111_080 metres per degree of latitude: 50 m north adds 50 / 111080 ≈ 0.00045°.
    latitude = paragraph.latitude + metres / 111_080.0
    longitude = paragraph.longitude
    accuracy = 1f
    // Time and elapsed realtime, with provider and accuracy, are what Location.isComplete checks.
    time = System.currentTimeMillis()
    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
}

fun grantLocationPermission() = shadowOf(app).grantPermissions(
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
)

/** The host's part: Robolectric hands bindService the binder of a service it has set up. */
fun hostBindsLocationService(): LocationService {
    val service = Robolectric.setupService(LocationService::class.java)
    // A later bindService to LocationService's component then receives this binder.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, LocationService::class.java),
        service.onBind(Intent(app, LocationService::class.java))
    )
    return service
}

/** Answers the activity's pending permission request the way a player's tap would. */
fun answerPermissionRequest(activity: Activity, grant: Boolean) {
    val request = shadowOf(activity).lastRequestedPermission
    // Granted first, so a permission check inside the callback already sees it.
    if (grant) grantLocationPermission()
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every permission of that request gets the same result.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
}

/**
 * Filled by launchMain and emptied by closeDatabase.
 */
private val launched = mutableListOf<ActivityScenario<MainActivity>>()

fun launchMain(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { launched += it }

/** True while the video intro's player is on screen. */
fun View.hasPlayer(): Boolean =
    this is PlayerView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasPlayer() })
