/*
 * Feeds the map screen. It merges three chapter flows into one MapState and also exposes the
 * player's live location from the repository, the Centrale read once, and the chapter and
 * paragraph the user picked. The paragraph selection is plain state that the screen sets. The
 * chapter lookup goes to the database on the IO dispatcher.
 */
package com.caldanex.gioco.ui.screens.home.map

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.data.repository.CacciaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MapViewModel(private val cacciaRepository: CacciaRepository) : ViewModel() {

    /**
     * Starts eagerly with an empty MapState, which stays until all three DAO flows have emitted
     * once.
     */
    val state: StateFlow<MapState> = combine(
        cacciaRepository.chapterDao.getChaptersWithParagraphs(),
        cacciaRepository.chapterDao.getChaptersWithParagraphsWithoutBonus(),
        cacciaRepository.chapterDao.getChaptersSolved()
    ) { chapters, chaptersWithoutBonus, solvedChapter ->
        MapState(chapters = chapters, chaptersWithoutBonus = chaptersWithoutBonus, solvedChapter = solvedChapter)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MapState())

    private val mutableSelectedChapter = MutableStateFlow<Chapter?>(null)
    val selectedChapter: StateFlow<Chapter?> = mutableSelectedChapter

    private val mutableSelectedParagraph = MutableStateFlow<Paragraph?>(null)
    val selectedParagraph: StateFlow<Paragraph?> = mutableSelectedParagraph

    private val mutableCentrale = MutableStateFlow<Centrale?>(null)
    val centrale: StateFlow<Centrale?> = mutableCentrale

    private var centraleJob: Job? = null

    /**
     * This is the repository's own StateFlow, exposed as it is, so this ViewModel holds no
     * location state of its own.
     */
    val locationLive: StateFlow<Location> = cacciaRepository.locationLiveData

    /**
     * The screen calls this on every recomposition, so the Centrale is read only the first time.
     */
    fun getCentrale(context: Context) {
        // This launch names no dispatcher, so the read starts on viewModelScope's main dispatcher,
        // unlike getChapterById.
        centraleJob = centraleJob ?: viewModelScope.launch {
            mutableCentrale.value = cacciaRepository.getCentrale(context)
        }
    }

    fun setSelectedParagraph(paragraph: Paragraph) {
        mutableSelectedParagraph.value = paragraph
    }

    fun getChapterById(id: Long) {
        // Unlike FrameChapterViewModel, every call reads again, even for the same id. The result
        // is a one-time copy of the row.
        viewModelScope.launch(Dispatchers.IO) {
            mutableSelectedChapter.value = cacciaRepository.getChapterById(id)
        }
    }

    companion object {
        fun provideFactory(cacciaRepository: CacciaRepository): ViewModelProvider.Factory =
            viewModelFactory { initializer { MapViewModel(cacciaRepository) } }
    }
}
