// Stand-in for maps-compose's GoogleMap, MapProperties, MapType and MapUiSettings, whose map needs
// Google Play services, absent from every machine here. GoogleMap draws no map: it lays out its
// content (the markers) in a scrolling column.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.MapStyleOptions

enum class MapType { NORMAL }

data class MapProperties(
    val isBuildingEnabled: Boolean = false,
    val isIndoorEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null,
    val mapType: MapType = MapType.NORMAL
)

data class MapUiSettings(val compassEnabled: Boolean, val zoomControlsEnabled: Boolean)

@Composable
fun GoogleMap(
    modifier: Modifier,
    cameraPositionState: CameraPositionState,
    properties: MapProperties,
    uiSettings: MapUiSettings,
    content: @Composable () -> Unit
) {
    /**
     * The camera state, properties and UI settings are ignored, so moving the camera changes
     * nothing on screen.
     */
    Column(modifier.verticalScroll(rememberScrollState())) { content() }
}
