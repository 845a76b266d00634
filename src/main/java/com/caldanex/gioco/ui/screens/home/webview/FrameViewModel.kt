/*
 * Follows one paragraph from the database as a StateFlow and sends typed answers to the
 * repository's password check for that paragraph.
 */
package com.caldanex.gioco.ui.screens.home.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.repository.CacciaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FrameViewModel(private val cacciaRepository: CacciaRepository) : ViewModel() {

    private val mutableCurrentParagraph = MutableStateFlow<Paragraph?>(null)
    val currentParagraph: StateFlow<Paragraph?> = mutableCurrentParagraph

    private var paragraphId: Long? = null

    /**
     * The page calls this on every update, so the paragraph is collected only once per id.
     */
    fun getParagraphById(id: Long) {
        if (paragraphId == id) return
        paragraphId = id
        // collect keeps running until viewModelScope is cancelled. Changes to the paragraph, such
        // as those made through solvePassword, therefore reach currentParagraph, unlike the
        // one-time read in FrameChapterViewModel.
        viewModelScope.launch {
            cacciaRepository.getParagraphById(id).collect { mutableCurrentParagraph.value = it }
        }
    }

    fun solvePassword(text: String, paragraphId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the id first and the text second, the reverse of this method's
            // parameters.
            cacciaRepository.solvePassword(paragraphId, text)
        }
    }

    companion object {
        fun provideFactory(cacciaRepository: CacciaRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { FrameViewModel(cacciaRepository) } }
    }
}
