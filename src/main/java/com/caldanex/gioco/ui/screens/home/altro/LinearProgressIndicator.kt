/*
 * Shows how many paragraphs are solved as a full-width bar with a percentage label under it. The
 * ratio lives in remembered state that starts at 0 and is only set inside a LaunchedEffect, which
 * runs when the total is non-zero. The bar draws an animated copy of that state. The label reads
 * the raw value, so the text jumps to the new figure while the bar slides toward it.
 */
package com.caldanex.gioco.ui.screens.home.altro

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LinearProgressIndicatorSample(allParagraphsSolved: Int, allParagraphs: Int) {
    var progress by remember { mutableFloatStateOf(0f) }
    // The animation follows every change of progress, so a new ratio moves the bar smoothly from
    // its current position instead of snapping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = ""
    )
    println("TEST PROGRESS $allParagraphsSolved")

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.fillMaxWidth()
        )
        // The percentage is truncated, not rounded: 2 of 3 solved gives 0.6667, times 100 is
        // 66.67, shown as 66 %.
        Text(
            "Completati: ${(progress * 100).toInt()} %",
            modifier = Modifier.padding(20.dp)
        )
    }

    // With a total of 0 the effect is never launched, so the ratio is never computed and progress
    // keeps its last value (0 on first composition).
    if (allParagraphs != 0) {
        // Keyed on both counts, so the ratio is recomputed whenever either changes.
        LaunchedEffect(allParagraphsSolved, allParagraphs) {
            progress = allParagraphsSolved.toFloat() / allParagraphs.toFloat()
            println("TEST PROGRESS 2 $progress")
        }
    }
}
