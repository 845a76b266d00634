/*
 * Draws the map's overlays: a marker at the collected user position, the Centrale when one is
 * loaded, and one marker for each paragraph whose predecessor in its chapter is solved. A non-null
 * selection calls moveCameraToMarker with callbacks. For the Centrale, the callbacks mark it as
 * focused. For a story paragraph, they open the bottom sheet and load the paragraph and its
 * chapter into the view model. Tapping a paragraph marker selects it and opens the sheet directly,
 * without moving the camera.
 */
package com.caldanex.gioco.ui.screens.home.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.caldanex.gioco.R
import com.caldanex.gioco.data.database.ChapterWithParagraphs
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun MapScreenMapContent(
    viewModel: MapViewModel,
    selectedMarker: State<Paragraph?>,
    locationViewModel: LocationViewModel,
    cameraPositionState: CameraPositionState,
    openBottomSheet: MutableState<Boolean>,
    centrale: State<Centrale?>,
    chapters: List<ChapterWithParagraphs>
) {

    val locationFlow = viewModel.locationLive
    // Subscribes to the view model's location flow, so each new emission recomposes this content
    // and moves the position marker.
    val currentPositionState = locationFlow.collectAsState()
    val currentPosition = currentPositionState.value

    markerWithCurrentPosition(currentPosition)

    // Kept across recompositions and only ever set to true here, so once the Centrale is selected
    // it keeps being passed to createCentrale as focused.
    var isCentraleFocused = remember { mutableStateOf(false) }

    // This block runs on every recomposition while a selection is set, so moveCameraToMarker is
    // called again each time.
    if (selectedMarker.value != null) {
        // Paragraph id 0 stands for the Centrale rather than a story paragraph
        if (selectedMarker.value!!.paragraphId.toInt() == 0) {
            moveCameraToMarker(locationViewModel, selectedMarker, cameraPositionState, {
                isCentraleFocused.value = true
            }) {}
        } else {
            moveCameraToMarker(locationViewModel, selectedMarker, cameraPositionState,
                { openBottomSheet.value = true }) {
                viewModel.setSelectedParagraph(selectedMarker.value!!)
                viewModel.getChapterById(selectedMarker.value!!.chapterId)
            }
        }
    }

        // When no Centrale is loaded, nothing is drawn for it.
        centrale.value?.let { centrale ->

            createCentrale(centrale, isCentraleFocused.value) {}

        }
        chapters.forEach { chapterWithParagraphs ->

            chapterWithParagraphs.paragraphs.forEachIndexed { index, paragraph ->

                val prevParagraph =
                    if (index == 0) null else chapterWithParagraphs.paragraphs[index - 1]
                val position = LatLng(paragraph.latitude, paragraph.longitude)

                var pinBitmapDescriptor: BitmapDescriptor? =
                    bitmapDescriptor(
                        LocalContext.current,
                        R.drawable.ic_question_help_24,
                        chapterWithParagraphs.chapter.htmlCode
                    )

                // Solved takes precedence over found: a solved paragraph gets the check icon
                // whatever isFound says, a found but unsolved one gets the lens, and any other
                // keeps the question icon.
                if (paragraph.isFound && !paragraph.isSolved) {
                    pinBitmapDescriptor =
                        bitmapDescriptor(
                            LocalContext.current,
                            R.drawable.ic_lenteconshape,
                            chapterWithParagraphs.chapter.htmlCode
                        )

                } else if (paragraph.isSolved) {
                    pinBitmapDescriptor =
                        bitmapDescriptor(
                            LocalContext.current,
                            R.drawable.ic_baseline_check_circle_outline_24,
                            chapterWithParagraphs.chapter.htmlCode
                        )
                }

                // A paragraph is shown only once the previous one in its chapter is solved
                if (prevParagraph == null || prevParagraph.isSolved) {
                    var markerState = MarkerState(position = position)
                    // onClick returns true, which consumes the tap so the map skips its default
                    // centring and info window. It selects the paragraph, loads its chapter and
                    // opens the sheet.
                    Marker(
                        state = markerState,
                        icon = pinBitmapDescriptor,
                        title = paragraph.title,
                        snippet = paragraph.title,
                        onClick = { marker ->
                            println("MAPSCREEN ${paragraph}")
                            viewModel.setSelectedParagraph(paragraph)
                            viewModel.getChapterById(paragraph.chapterId)
                            openBottomSheet.value = true
                            true
                        },
                        onInfoWindowClick = { info ->
                        },
                    )
                }

            }
        }

}
