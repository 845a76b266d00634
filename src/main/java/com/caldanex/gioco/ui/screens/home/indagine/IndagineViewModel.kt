/*
 * Backs the investigation screen. It combines three chapter lists from the chapter DAO with the
 * chapter the user selected into one ChaptersState, loads the Centrale once and forwards password
 * backups to the repository. Selecting a chapter only changes selectedChapterId. flatMapLatest
 * then switches to that chapter's database flow, and the combined state follows it.
 */
package com.caldanex.gioco.ui.screens.home.indagine

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.caldanex.gioco.data.database.ChapterWithParagraphs
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.data.repository.CacciaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class IndagineViewModel(private val cacciaRepository: CacciaRepository) : ViewModel() {

    /**
     * Null until the first selectChapter call, so the selection in the state starts as null.
     */
    private val selectedChapterId = MutableStateFlow<Long?>(null)

    // Follows the database, so the open sheet's rows change with a backup or a found paragraph.
    private val selecteditem = selectedChapterId.flatMapLatest { id ->
        if (id == null) flowOf(null) else cacciaRepository.chapterDao.getChapterWithParagraphById(id)
    }

    /**
     * combine emits only after all four flows have emitted. With no selection, flowOf(null) still
     * emits, so the missing selection never holds the state back.
     */
    val state: StateFlow<ChaptersState> = combine(
        cacciaRepository.chapterDao.getChaptersWithoutBonus(),
        cacciaRepository.chapterDao.getChaptersSolved(),
        cacciaRepository.chapterDao.getChapters(),
        selecteditem
    ) { chaptersWithoutBonus, chaptersWithSolved, chapters, selected ->
        ChaptersState(chaptersWithoutBonus, selected, chaptersWithSolved, chapters)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ChaptersState())

    private val mutableCentrale = MutableStateFlow<Centrale?>(null)
    val centrale: StateFlow<Centrale?> = mutableCentrale

    private var centraleJob: Job? = null

    /**
     * The screen calls this on every recomposition, so the Centrale is read only the first time.
     */
    fun getCentrale(context: Context) {
        // Once a Job is stored, the elvis keeps it, so later calls do nothing, even after that Job
        // has finished.
        centraleJob = centraleJob ?: viewModelScope.launch {
            mutableCentrale.value = cacciaRepository.getCentrale(context)
        }
    }

    fun selectChapter(chapterId: Long) {
        selectedChapterId.value = chapterId
    }

    fun backup(password: String, chapterId: Long, isSolved: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            cacciaRepository.backup(password, chapterId, isSolved)
        }
    }

    companion object {
        fun provideFactory(cacciaRepository: CacciaRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { IndagineViewModel(cacciaRepository) } }
    }
}
