/*
 * Holds the currently selected paragraph as one injected singleton value. Callers write it through
 * set, and collectors observe the read-only selectedMarker flow, which starts at null.
 */
package com.caldanex.gioco.domain

import com.caldanex.gioco.data.database.Paragraph
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class MarkerSelector @Inject constructor() {
    private val _selectedMarker = MutableStateFlow<Paragraph?>(null)
    val selectedMarker: StateFlow<Paragraph?> = _selectedMarker.asStateFlow()

    fun set(paragraph: Paragraph?) {
        _selectedMarker.value=paragraph
    }
}
