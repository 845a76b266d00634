/*
 * Holds location and selected-marker state for the UI. currentLocation is Compose state, filled
 * either by a coroutine that asks LocationTracker or directly through updateCurrentLocation.
 * Marker selection is delegated to MarkerSelector, and its flow is re-exposed as selectedMarker,
 * so a call to setSelectMarker shows up there.
 */
package com.caldanex.gioco.ui.screens.home

import android.location.Location

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.domain.LocationTracker
import com.caldanex.gioco.domain.MarkerSelector

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LocationViewModel @Inject constructor(
   private val locationTracker: LocationTracker,
   private val markerSelector: MarkerSelector
) : ViewModel() {

   var currentLocation by mutableStateOf<Location?>(null)

   var selectedMarker: StateFlow<Paragraph?> = markerSelector.selectedMarker

   fun getCurrentLocation() {
      viewModelScope.launch {
         // The request runs in viewModelScope and is cancelled when the ViewModel is cleared. If
         // updateCurrentLocation is called before this result arrives, the result overwrites that
         // value.
         currentLocation = locationTracker.getCurrentLocation()
      }
   }

   fun setSelectMarker(marker: Paragraph?) {
      markerSelector.set(marker)
   }

   fun updateCurrentLocation(currentLocation: Location) {
      this.currentLocation = currentLocation
   }
}
