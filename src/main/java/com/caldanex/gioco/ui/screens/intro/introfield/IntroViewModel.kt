/*
 * Reads every paragraph once through the paragraph DAO and writes each one back with isFound set,
 * on the IO dispatcher.
 */
package com.caldanex.gioco.ui.screens.intro.introfield

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.caldanex.gioco.data.repository.CacciaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntroViewModel(private val cacciaRepository: CacciaRepository) : ViewModel() {

    /**
     * The secret password marks every paragraph found.
     */
    fun updateAllFound() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each row is changed in memory and written back with its own update call. An empty
            // list writes nothing.
            cacciaRepository.paragraphDao.getParagraphsWithoutFlow().forEach {
                it.isFound = true
                cacciaRepository.paragraphDao.update(it)
            }
        }
    }

    companion object {
        fun provideFactory(cacciaRepository: CacciaRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { IntroViewModel(cacciaRepository) } }
    }
}
