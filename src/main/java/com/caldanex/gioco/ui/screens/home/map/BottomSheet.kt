/*
 * Renders the map screen's modal bottom sheet for a chosen chapter and paragraph, plus a separate
 * radar-style sweep drawing. mapBottomSheet shows the chapter header whenever a chapter is given,
 * then picks one body from the paragraph's flags: solved, found but unsolved, or neither. The
 * found body hands the paragraph id back through onParagraphSelected, while the unfound body shows
 * the straight-line distance from the current position to the paragraph. RadarScreen centres
 * RadarSweep, which turns an angle into a line end point through polarToCartesian.
 */
package com.caldanex.gioco.ui.screens.home.map

import android.location.Location
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.captionBarPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.caldanex.gioco.ui.theme.MaterialCaldaNexTheme
import com.caldanex.gioco.ui.utils.CHAPTERS
import com.caldanex.gioco.ui.utils.fromHex
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun mapBottomSheet(
    chapter: Chapter?,
    paragraph: Paragraph?,
    onDismissRequest: () ->
    Unit,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    closeSheet: () -> Unit,
    state: State<MapState>,
    locationViewModel: LocationViewModel,
    onParagraphSelected: (String, Long) -> Unit,
    currentPosition: Location?,
) {
    // The stacked inset paddings keep the sheet's content clear of the navigation bar, caption
    // bar, keyboard and status bar.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .navigationBarsPadding()
            .captionBarPadding()
            .imePadding()
            .statusBarsPadding(),
        sheetState = bottomSheetState,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header depends only on the chapter, so it still appears when paragraph is null.
            if (chapter != null) {
                intro(chapter, closeSheet)
            }

            // A body is shown only when both paragraph and chapter are present. isSolved is
            // checked first, so a paragraph with isFound and isSolved both true gets the solved
            // checkmark, not the riddle button.
            if (paragraph != null && chapter != null) {
                if (paragraph.isSolved) {
                    solvedContent(chapter)
                } else if (paragraph.isFound && !paragraph.isSolved) {
                    foundContent(chapter, paragraph, onParagraphSelected)
                } else {
                    NotFoundNotSolved(currentPosition, paragraph, chapter)
                }
            }
        }
    }
}

/**
 * Shows only a large checkmark, tinted with the chapter's colour parsed from htmlCode.
 */
@Composable
private fun solvedContent(chapter: Chapter) {
    // The riddle is already solved
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = "Ok",
        modifier = Modifier.size(100.dp),
        tint = Color.fromHex(chapter.htmlCode)
    )
}

@Composable
private fun foundContent(
    chapter: Chapter,
    paragraph: Paragraph,
    onParagraphSelected: (String, Long) -> Unit
) {
    HorizontalDivider(
        modifier = Modifier
            .height(10.dp)
    )

    // Button with riddle
    Text("Risolvi l'enigma")

    Spacer(modifier = Modifier.height(10.dp))

    // The sheet does not open the riddle itself: the click passes the label "Enigma" and the
    // paragraph id to the caller's callback.
    OutlinedIconButton(
        onClick = {
            onParagraphSelected("Enigma", paragraph.paragraphId)
        }
    ) {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = null,
            tint = Color.fromHex(chapter.htmlCode)
        )
    }

    Spacer(modifier = Modifier.height(32.dp))
}

@Composable
private fun NotFoundNotSolved(
    currentPosition: Location?,
    paragraph: Paragraph,
    chapter: Chapter
){
    // We need to find [paragraph] before solving it

    // Debug distance from paragraph
    val locParagraph = Location("")
    // The paragraph's coordinates are copied into a Location so that Android's distanceTo can give
    // the distance in metres. When currentPosition is null, the safe call yields null and the
    // label prints "null" instead of a number.
    locParagraph.latitude = paragraph.latitude
    locParagraph.longitude = paragraph.longitude

    // Show distance from the current position to the targeted paragraph
    Text("Distanza con il paragrafo: " + currentPosition?.distanceTo(locParagraph))

    Spacer(modifier = Modifier.height(32.dp))

    Text("Paragrafo : " + paragraph.title)

    Spacer(modifier = Modifier.height(32.dp))

    // Cannot open riddle, not found yet
    Icon(
        imageVector = Icons.Filled.QuestionMark,
        contentDescription = null,
        tint = Color.fromHex(chapter.htmlCode)
    )

    Spacer(modifier = Modifier.height(32.dp))
}

@Composable
private fun intro(chapter: Chapter, close: () -> Unit) {
    // With Start arrangement, the spacer weights 2, 1 and 0.5 split the width left over after the
    // title and button. For example, 350 px of free width becomes 200 px before the title, 100 px
    // between title and button, and 50 px after the button.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier
            .weight(2f)
            .fillMaxHeight())
        Text(chapter.title)
        Spacer(modifier = Modifier
            .weight(1f)
            .fillMaxHeight())
        OutlinedIconButton(
            onClick = { close() }
        ) {
            Icon(Icons.Filled.Close, null)
        }
        Spacer(modifier = Modifier
            .weight(0.5f)
            .fillMaxHeight())
    }

    // Icon of the chapter

    // Shadow icon to make it existing
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // A blurred copy, shifted 1 dp left and 1 dp down, is drawn first so that the sharp image
        // on top reads as having a shadow. The drawable is looked up at chapterId - 1, so chapter
        // ids must start at 1. An id of 0, or one past the list's end, throws an index error.
        Image(
            modifier = Modifier
                .size(80.dp)
                .offset(
                    x = (-1).dp,
                    y = (1).dp
                )
                .blur(4.dp),
            painter = painterResource(
                CHAPTERS.imageChapters[chapter.chapterId.toInt() - 1]
            ),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        Image(
            modifier = Modifier.size(80.dp),
            painter = painterResource(
                CHAPTERS.imageChapters[chapter.chapterId.toInt() - 1]
            ),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Renders only the theme wrapper with empty content.
 */
@Preview
@Composable
private fun preview(){
    MaterialCaldaNexTheme() {
    }
}

// Function to display the radar-style screen
@Composable
fun RadarScreen(angle: Float) {
    // Fills the available space and centres the sweep, passing the angle through unchanged.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Display the radar sweeping line
        RadarSweep(angle = angle)
    }
}
// Function to draw a rotating line like the radar sweep
@Composable
fun RadarSweep(angle: Float) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Calculate the center of the canvas
        val center = Offset(size.width / 2, size.height / 2)
        // Canvas units are pixels, so the line is 100 px long whatever the screen density.
        val sweepLength = 100f  // Length of the radar sweep line

        // Get the start and end points of the sweep line
        val sweepStart = center
        // The angle is in degrees. Because canvas y grows downward, 0 points right and increasing
        // angles turn clockwise.
        val sweepEnd = polarToCartesian(center, angle, sweepLength)

        // Draw the radar sweep line
        drawLine(
            color = Color.Green,
            start = sweepStart,
            end = sweepEnd,
            strokeWidth = 3f
        )
    }
}
// Helper function to convert polar coordinates to Cartesian coordinates
fun polarToCartesian(center: Offset, angle: Float, radius: Float): Offset {
    // For example, with center (100, 100), angle 90 and radius 100, cos is about 0 and sin is 1,
    // which gives (100, 200), directly below the centre on screen.
    val x = center.x + cos(Math.toRadians(angle.toDouble())).toFloat() * radius
    val y = center.y + sin(Math.toRadians(angle.toDouble())).toFloat() * radius
    return Offset(x, y)
}
