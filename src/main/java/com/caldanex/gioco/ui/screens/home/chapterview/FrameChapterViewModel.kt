/*
 * Loads one chapter by id off the main thread and exposes it as a StateFlow that starts as null.
 * The screen observes currentChapter while it calls getChapterById with the id it shows.
 */
package com.caldanex.gioco.ui.screens.home.chapterview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.repository.CacciaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FrameChapterViewModel(private val cacciaRepository: CacciaRepository) : ViewModel() {

    private val mutableCurrentChapter = MutableStateFlow<Chapter?>(null)
    val currentChapter: StateFlow<Chapter?> = mutableCurrentChapter

    private var chapterId: Long? = null

    /**
     * The pages call this on every update, so the chapter is read only once per id.
     */
    fun getChapterById(id: Long) {
        // A repeated id returns at once, while a different id, for example 3 after 2, starts a new
        // read. The chapter is read once, not observed, so later database changes to it do not
        // reach currentChapter.
        if (chapterId == id) return
        chapterId = id
        viewModelScope.launch(Dispatchers.IO) {
            mutableCurrentChapter.value = cacciaRepository.getChapterById(id)
        }
    }

    companion object {
        fun provideFactory(cacciaRepository: CacciaRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { FrameChapterViewModel(cacciaRepository) } }
    }
}
