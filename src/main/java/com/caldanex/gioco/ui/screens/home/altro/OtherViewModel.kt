/*
 * Merges three repository flows into one ProgressState for the screen: the paragraph total, the
 * solved count and the passwords of the solved paragraphs.
 */
package com.caldanex.gioco.ui.screens.home.altro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.caldanex.gioco.data.repository.CacciaRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class OtherViewModel(cacciaRepository: CacciaRepository) : ViewModel() {

    /**
     * combine waits until each source has emitted once, then rebuilds the state on any change.
     * Sharing starts eagerly at creation, and until all three have emitted, collectors see the
     * empty ProgressState().
     */
    val progressState: StateFlow<ProgressState> = combine(
        cacciaRepository.countOfAllParagraphs,
        cacciaRepository.countOfSolvedParagraph,
        cacciaRepository.getAllThePasswordOfTheSolved()
    ) { allParagraphs, solvedParagraphs, solvedPasswords ->
        ProgressState(allParagraphs, solvedParagraphs, solvedPasswords)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ProgressState())

    companion object {
        fun provideFactory(cacciaRepository: CacciaRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { OtherViewModel(cacciaRepository) } }
    }
}
