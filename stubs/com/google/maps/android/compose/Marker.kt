// Stand-in for maps-compose's Marker and MarkerState, whose map needs Google Play services, absent
// from every machine here. A marker shows as a clickable row, tagged "Marker <title>": its icon (a
// dot without one) and its title, plus title and snippet once its info window is shown.
package com.google.maps.android.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as GmsMarker

class MarkerState(var position: LatLng) {
    internal var isInfoWindowShown by mutableStateOf(false)

    fun showInfoWindow() {
        isInfoWindowShown = true
    }
}

/**
 * Plain remember, unlike maps-compose's saveable state: lost when the activity is recreated.
 */
@Composable
fun rememberMarkerState(position: LatLng): MarkerState = remember { MarkerState(position) }

@Composable
fun Marker(
    state: MarkerState,
    icon: BitmapDescriptor?,
    title: String?,
    snippet: String? = null,
    onClick: (GmsMarker) -> Boolean,
    onInfoWindowClick: (GmsMarker) -> Unit = {}
) {
    // The Boolean onClick returns is ignored, so false does not open the info window as in
    // maps-compose; onInfoWindowClick is never called.
    Row(
        Modifier.testTag("Marker $title").clickable { onClick(GmsMarker(state)) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) Image(icon.bitmap.asImageBitmap(), contentDescription = null)
        else Box(Modifier.size(16.dp).background(Color.Red, CircleShape))
        Text(title.orEmpty())
        if (state.isInfoWindowShown) Text(listOfNotNull(title, snippet).joinToString("\n"))
    }
}
