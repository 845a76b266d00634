/*
 * Plays the bundled start video at full height, in portrait and without controls, and calls
 * onNavigateToIntro when it finishes. The player is built once, wired up and started from a
 * LaunchedEffect, and shown through a PlayerView. It is released when the composable leaves
 * composition.
 */
package com.caldanex.gioco.ui.screens.intro.videofield

import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.caldanex.gioco.R
import com.caldanex.gioco.ui.screens.home.LockScreenOrientation

@Composable
fun VideoIntro(onNavigateToIntro: () -> Unit) {
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    val context = LocalContext.current
    // Remembered, so a recomposition neither builds nor starts another player.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Builds an android.resource URI from the package name and the raw resource id, which lets
    // ExoPlayer load a file bundled in res/raw.
    val videopath = "android.resource://" + context.packageName + "/" + R.raw.start
    val videoUri: Uri = Uri.parse(videopath)
    val mediaItem: MediaItem = MediaItem.fromUri(videoUri)

    // Keyed on the remembered player, so the listener is added and playback started only once, not
    // on each recomposition.
    LaunchedEffect(exoPlayer) {
        // Add listener for playback state changes
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Navigation is triggered only when playback reaches its end.
                if (playbackState == Player.STATE_ENDED) {
                    onNavigateToIntro()
                }
            }
        })
        // The listener is attached before prepare and play, so the end of playback cannot be
        // missed.
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.play()
    }
    AndroidView(
        factory = {
            PlayerView(context).apply {
                // The factory runs only once, so the view stays bound to the same player.
                player = exoPlayer
                // Controls are hidden so the intro plays without pause or seek buttons.
                useController = false
            }
        },
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.Black)
    )

    // Keyed on Unit, so the effect is set up once; the player is released when this screen leaves
    // composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}
