/*
 * Draws one image centered in all available space, faded by the given alpha, so callers can fade
 * it in or out by changing that value.
 */
package com.caldanex.gioco.ui.screens.home.indagine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import com.caldanex.gioco.R

@Composable
fun lastChapterAnimation(currentAlpha:Float) {
        // Alpha applies to the whole box: 0f hides the image, 1f shows it opaque.
        Box(
            modifier = Modifier.fillMaxSize().alpha(currentAlpha),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ritrattocaravaggio),
                contentDescription = null
            )
        }
}
