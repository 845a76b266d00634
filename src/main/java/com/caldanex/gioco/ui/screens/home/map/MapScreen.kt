/*
 * Shows the hunt map, with a spinner until the device location is known. MapScreen gathers state
 * from MapViewModel and LocationViewModel, then builds the GoogleMap and hands marker drawing to
 * MapScreenMapContent. A saveable flag opens a bottom sheet for the selected chapter and
 * paragraph. The helpers below turn vector drawables into tinted marker icons, place the Centrale
 * and player markers, and jump the camera to a selected paragraph. findClosestOne does a linear
 * nearest-paragraph search.
 */
package com.caldanex.gioco.ui.screens.home.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldanex.gioco.R
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.components.CaldaNexScaffold
import com.caldanex.gioco.ui.screens.home.CacciaAssassinoBottomBar
import com.caldanex.gioco.ui.screens.home.HomeSections
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.coroutines.launch

/**
 * Needs a CacciaRepository so the default MapViewModel factory can be built. Callers get paragraph
 * choices through onParagraphSelected and bottom-bar navigation through onNavigateToRoute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapScreen(
    onParagraphSelected: (String, Long) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    modifier: Modifier = Modifier,
    cacciaRepository: CacciaRepository,
    viewModel: MapViewModel = viewModel(
        factory = MapViewModel.provideFactory(
            cacciaRepository = cacciaRepository
        )
    ),
    locationViewModel: LocationViewModel =
        hiltViewModel(),

    ) {


    // The saveable flag survives configuration changes, so an open sheet reopens after rotation.
    // The map content sets it, and the dismiss paths below clear it.
    val openBottomSheet = rememberSaveable(init = OpenBottomSheetInitialState)
    val state = viewModel.state.collectAsState()

    val selectedChapter = viewModel.selectedChapter.collectAsState()
    val selectedParagraph = viewModel.selectedParagraph.collectAsState()
    val scope = rememberCoroutineScope()
    var skipPartiallyExpanded by remember { mutableStateOf(false) }
    var edgeToEdgeEnabled by remember { mutableStateOf(false) }
    // These two calls sit in the composable body, so they run again on every recomposition, not
    // only on first entry.
    viewModel.getCentrale(context = LocalContext.current)
    locationViewModel.getCurrentLocation()
    // Read once per composition; while it is null, the loading column is shown instead of the map.
    val currentLocation = locationViewModel.currentLocation
    // Each fix from the service asks again, so the map opens once the position is known.
    val locationLive = viewModel.locationLive.collectAsState()
    LaunchedEffect(locationLive.value) { locationViewModel.getCurrentLocation() }

    val centrale = viewModel.centrale.collectAsState()

    val context = LocalContext.current

    // An empty solvedChapter list selects state.value.chapters; any entry selects
    // chaptersWithoutBonus, and that list is what the map content receives.
    val areAllSolved = state.value.solvedChapter.isEmpty()
    val chapters = if(!areAllSolved) state.value.chaptersWithoutBonus else
                     state.value.chapters

    // Built from skipPartiallyExpanded, which starts false, so the sheet can rest half-open.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded
    )

    CaldaNexScaffold(
        bottomBar = {
            CacciaAssassinoBottomBar(
                currentRoute = HomeSections.MAP.route,
                navigateToRoute = onNavigateToRoute
            )
        },
        content = { paddingValues ->


            val properties = remember {
                // Held in remember, so the raw style resource is loaded once per composition
                // lifetime, using the context captured at that moment.
                mutableStateOf(
                    MapProperties(
                        isBuildingEnabled = true,
                        isIndoorEnabled = true,
                        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                            context,

                            R.raw.style
                        ),
                        mapType = MapType.NORMAL
                    )
                )

            }

            if (currentLocation != null) {


                // The initializer runs only on first composition, so later location changes do not
                // move the camera.
                val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
                    // Stores the location in the view model before the initial camera state is
                    // built from it.
                    locationViewModel.updateCurrentLocation(currentLocation = currentLocation)
                    CameraPositionStateInit(locationViewModel, currentLocation)()
                }
                // Passed to the map content so a marker chosen elsewhere can drive
                // moveCameraToMarker.
                val selectedMarker = locationViewModel.selectedMarker.collectAsState()
                // Map Content
                GoogleMap(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.background),
                    cameraPositionState = cameraPositionState,
                    properties = properties.value,
                    uiSettings = uiSettings(),
                    content = {
                        MapScreenMapContent(
                            viewModel,
                            selectedMarker,
                            locationViewModel,
                            cameraPositionState,
                            openBottomSheet,
                            centrale,
                            chapters
                        )
                    }
                )
            } else {
                // Fallback layout while currentLocation is null; it stays until a later
                // composition reads a non-null location.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()


                    HorizontalDivider(modifier = Modifier.padding(24.dp))

                    Text(
                        "Sto cercando la tua posizione. \n Controlla GPS e permessi,\n se ci sta mettendo troppo tempo.",
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                }

            }
        }
    )

    // The sheet exists only while the flag is true; its onDismiss lambda sets the flag back to
    // false.
    if (openBottomSheet.value) {
        // edgeToEdgeEnabled starts false, so the sheet uses the default Material3 insets.
        val windowInsets = if (edgeToEdgeEnabled)
            WindowInsets(0) else BottomSheetDefaults.windowInsets

        mapBottomSheet(
            chapter = selectedChapter.value,
            paragraph = selectedParagraph.value,
            { openBottomSheet.value = false }, // onDismiss Behaviour
            bottomSheetState,
            windowInsets,
            {
                // The hide animation runs in the screen's scope, and the completion handler runs
                // when it ends or is cancelled, so the sheet state and flag are updated only after
                // hiding.
                scope.launch(block = MapScreenHideSheet(bottomSheetState))
                    .invokeOnCompletion(MapScreenSheetDismiss(bottomSheetState, openBottomSheet))
            },
            state,
            locationViewModel,
            onParagraphSelected,
            currentLocation
        )
    }

}

/**
 * Returns a new settings object on each call; only the compass and zoom buttons are set, and
 * everything else keeps library defaults.
 */
fun uiSettings() = MapUiSettings(
    compassEnabled = true,
    zoomControlsEnabled = true
)

/**
 * selectedMarker.value must be non-null when called, or the !! reads throw NullPointerException.
 * Order: before runs first, then the target is read, the selection is cleared and the camera
 * jumps, then after runs.
 */
fun moveCameraToMarker(
    locationViewModel: LocationViewModel,
    selectedMarker: State<Paragraph?>,
    cameraPositionState: CameraPositionState,
    after: () -> Unit,
    before: () -> Unit
) {
    before()
    // Debug output to standard out on every call.
    println("LOCATION MAPS "+ selectedMarker.value)
    // Zoom 19 frames a street-level view centred on the paragraph's coordinates.
    val cameraPosition = CameraPosition.fromLatLngZoom(
        LatLng(
            selectedMarker.value!!.latitude,
            selectedMarker.value!!.longitude
        ), 19f
    )
    // The selection is cleared only after its coordinates are copied into cameraPosition, so the
    // move still uses them.
    locationViewModel.setSelectMarker(null)
    val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
    // move is instant, with no animation, unlike animate on CameraPositionState.
    cameraPositionState.move(cameraUpdate)
    after()
}

/**
 * Returns null when the resource cannot be loaded. An empty htmlColor skips tinting. Otherwise
 * Color.parseColor must accept the string (for example "#FF0000"), or it throws
 * IllegalArgumentException.
 */
fun bitmapDescriptor(
    context: Context,
    vectorResId: Int,
    htmlColor :  String
): BitmapDescriptor? {

    return ContextCompat.getDrawable(context, vectorResId)?.let { drawable ->
        if(htmlColor.isNotEmpty()){
            val color = Color.parseColor(htmlColor)
            // SRC_IN keeps the drawable's alpha shape and fills it with the single colour, so the
            // icon becomes a solid silhouette.
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
        }

         // Bounds must match the bitmap size, or draw paints nothing or only part of the icon.
         drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Bitmap.createBitmap throws when the intrinsic width or height is not positive, so the
        // drawable needs a fixed intrinsic size.
        val bm = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bm)
        drawable.draw(canvas)
        BitmapDescriptorFactory.fromBitmap(bm)
    }
}

/**
 * The marker position is taken only when the MarkerState is first remembered, so later changes to
 * the Centrale's coordinates do not move it.
 */
@Composable
fun createCentrale(
    centrale: Centrale,
    showInfoWindow: Boolean,
    onClick: () -> Unit
) {


    // Add a marker at the position of the Centrale with a custom icon
    val markerStateCentrale = rememberMarkerState(
        position = LatLng(
            centrale.latitude,
            centrale.longitude
        )
    )


    // onClick returns true, which consumes the click and skips the default centring and info
    // window, so the window is opened by hand before onClick runs.
    Marker(
        state = markerStateCentrale,
        snippet = "Informazioni",
        title = centrale.title,
        onClick = {
            it.showInfoWindow()
            onClick()
            true
        },

        icon = bitmapDescriptor(LocalContext.current, R.drawable.centraleicon,""),
        onInfoWindowClick = {

        }
    )

    // Debug output on each recomposition.
    println("CENTRALE IS FOCUSEd $showInfoWindow")
        if (showInfoWindow) {
            // The effect keys on Unit, so it fires once each time this branch enters composition:
            // when showInfoWindow turns true again after being false, the window reopens.
            LaunchedEffect(Unit) { markerStateCentrale.showInfoWindow() }
        }
}


/**
 * Unlike createCentrale, the position is reassigned on every recomposition, so the marker follows
 * each new location.
 */
@Composable
fun markerWithCurrentPosition(currentLocation: Location) {
    // Create a MarkerState object to store the position and other marker properties
    val currentPositionState = rememberMarkerState(
        position = LatLng(
            currentLocation.latitude,
            currentLocation.longitude
        )
    )
    // Update the position state when currentLocation changes
    currentPositionState.position = LatLng(
        currentLocation.latitude,
        currentLocation.longitude
    )
    // onClick returns false, so the map also applies its default click handling after the info
    // window is shown.
    Marker(
        state = currentPositionState,
        icon = bitmapDescriptor(LocalContext.current, R.drawable.detective,""),
        title = "Sei tu",
        onClick = {
            it.showInfoWindow()
            false
        }
    )
}

@Preview(showBackground = true)
@Composable
fun MapScreenPreview() {

}

/**
 * Logica di ricerca del paragrafo più vicino
 */
   private fun findClosestOne(
    targetLocation: Location,
    list: List<Paragraph>,
): Paragraph {
    // The list must not be empty: first() throws NoSuchElementException otherwise.
    var closestObject = list.first()
    // Starting at the largest float means the first finite distance always replaces the seed.
    var minDistance = Float.MAX_VALUE

    for (obj in list) {
        // A temporary Location carries the paragraph's coordinates so distanceTo can be used.
        val objLocation = Location("").apply {
            latitude = obj.latitude
            longitude = obj.longitude
        }

        // distanceTo gives metres between the two points on the WGS84 ellipsoid.
        val distance = objLocation.distanceTo(targetLocation)

        // Strict less-than keeps the earlier element on ties: distances 120, 80, 80 select the
        // second paragraph.
        if (distance < minDistance) {
            minDistance = distance
            closestObject = obj
        }
    }

    return closestObject
}
