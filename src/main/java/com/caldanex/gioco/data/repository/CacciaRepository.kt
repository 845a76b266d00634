/*
 * Gathers the game's data access behind one object: DAOs for hunts, chapters and paragraphs, plus
 * the asset-backed markets. It also holds the player's latest Location in a StateFlow that callers
 * fill through updateLocationData. Proximity checks, solving and backup follow one pattern: load
 * paragraphs, change isFound or isSolved in memory, then save each one with paragraphDao.update.
 */
package com.caldanex.gioco.data.repository

import android.content.Context
import android.location.Location

import com.caldanex.gioco.data.database.CacciaDao
import com.caldanex.gioco.data.database.Caccie
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.database.ChapterDao
import com.caldanex.gioco.data.database.ChapterWithParagraphs
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.database.ParagraphDao
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.data.market.DefaultMarkets
import com.caldanex.gioco.data.market.Market

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

@ExperimentalCoroutinesApi
class CacciaRepository(
    val cacciaDao: CacciaDao,
    val chapterDao: ChapterDao,
    val paragraphDao: ParagraphDao,
    val defaultMarkets: DefaultMarkets
) {

    suspend fun insert(caccia: Array<Caccie>) {
        cacciaDao.insert(*caccia)
    }

    val countOfSolvedParagraph: Flow<Int>
        get() = paragraphDao.getSolvedParagraphCount()

    val countOfAllParagraphs: Flow<Int>
        get() = paragraphDao.getAllParagraphsCount()

    /**
     * Starts as an empty-provider Location with zero coordinates until the first update.
     */
    private val mutableLocationLiveData = MutableStateFlow<Location>(Location(""))

    val locationLiveData : StateFlow<Location>
        get() = mutableLocationLiveData

    fun updateLocationData(location: Location) {
        mutableLocationLiveData.value = location
    }

    suspend fun getCentrale(context: Context): Centrale {
        return defaultMarkets.getCentrale(context)
    }

    fun getMarkets(context:Context): List<Market> {
        return defaultMarkets.getMarkets(context)
    }

    /**
     * Builds one list per emission of the chapter query, with chapters numbered by list position,
     * so the second chapter titled X whose last solved paragraph has password P becomes "Capitolo
     * 2 X: P".
     */
    fun getAllThePasswordOfTheSolved(): Flow<List<String>> {
        val chapterFlow = chapterDao.getChaptersWithParagraphs()

        return chapterFlow.flatMapConcat { chapterList ->
            val listOfPasswords = chapterList.mapIndexed { index, chapWithPars ->
                val lastSolvedParagraph = chapWithPars.paragraphs.lastOrNull { it.isSolved }
                val password = lastSolvedParagraph?.password
                val chapNumber = index +1
                // A chapter with no solved paragraph yields an empty string, so the list stays as
                // long as the chapter list.
                if(password != null)
                "Capitolo $chapNumber ${chapWithPars.chapter.title}: $password"
                else ""
            }
            flowOf(listOfPasswords)
        }
    }



    /**
     * Filters each chapter's paragraphs in place to the unsolved ones, so a fully solved chapter
     * comes back with an empty list rather than being dropped.
     */
    fun getChaptersWithParagraphsNotSolved(): List<ChapterWithParagraphs> {
        val list = chapterDao.getNchapterWithParagraphs()
        list.forEach {
            it.paragraphs = it.paragraphs.filter { par ->
                !par.isSolved
            }
        }
        return list
    }



    fun getChaptersWithParagraphNotSolvedWithBonus(): List<ChapterWithParagraphs> {
        val list = chapterDao.getNChaptersWithParagraphWithBonus()
        list.forEach {
            it.paragraphs = it.paragraphs.filter { par ->
                !par.isSolved
            }
        }
        return list
    }

    fun updateARandomChapterAsFound() {
        // The chapter id is fixed at 2; every paragraph in that chapter is marked found and saved
        // one by one.
        val randomChapterId = 2L
        val randomChapter = chapterDao.getChaptersWithParagraphs(randomChapterId)
        randomChapter.paragraphs.forEach {
            it.isFound = true
            paragraphDao.update(it)
        }
    }

    fun checkIfAllAreEmpty(chapters: List<ChapterWithParagraphs>): Boolean {
        // Also true for an empty chapter list, so having no chapters triggers the bonus query in
        // updateLocation.
        return chapters.all { it.paragraphs.isEmpty() }
    }

    fun updateLocation(mLocation: Location) {
        var listOfFirstParagraphsNotSolved = getChaptersWithParagraphsNotSolved()
        if (checkIfAllAreEmpty(listOfFirstParagraphsNotSolved)) {
            listOfFirstParagraphsNotSolved = getChaptersWithParagraphNotSolvedWithBonus()
        }
        listOfFirstParagraphsNotSolved.forEach { chapter ->
            if(chapter.paragraphs.isEmpty()) return@forEach
            // Only the first unsolved paragraph of each chapter can be discovered, so paragraphs
            // unlock in query order.
            val paragraph = chapter.paragraphs.first()
            val paragraphLocation = Location("")
            paragraphLocation.latitude = paragraph.latitude
            paragraphLocation.longitude = paragraph.longitude
            if (!paragraph.isFound) {
                // distanceTo returns meters and the test is strict: a player 5 m away finds the
                // paragraph, but one exactly 8 m away does not.
                if (paragraphLocation.distanceTo(mLocation) < 8) {
                    paragraph.isFound = true
                    paragraphDao.update(paragraph)
                }
            }
        }
    }



    /**
     * Sets isFound to the same value as isSolved, so passing false clears both flags on every
     * matched paragraph.
     */
    suspend fun backup(password: String, chapterId: Long, isSolved: Boolean) {
        val listOfparagraph =paragraphDao.getParagraphsToBackup(password,chapterId)
        println("backupworking")
        println("backupworking ${listOfparagraph.size}")
        listOfparagraph.forEach {
            it.isSolved = isSolved
            it.isFound = isSolved
            println("paragraph : $it")
            paragraphDao.update(it)
        }
    }


    suspend fun getParagraphById(id: Long): Flow<Paragraph> {
        return paragraphDao.getParagraphById(id)
    }

    suspend fun getChapterById(id: Long): Chapter {
       return chapterDao.getChapterById(id)
    }

    suspend fun solvePassword(id: Long, password: String): Boolean {
        val paragraphs =  paragraphDao.getParagraphByPassword(id, password)
        if(paragraphs.isEmpty()) return false

            // Only the first match is checked; contentEquals compares characters case-sensitively,
            // and a match is saved as solved before true is returned.
            if (paragraphs[0].password.contentEquals(password)) {
                paragraphs[0].isSolved = true
                paragraphDao.update(paragraphs[0])
                return true
            }



        return false

    }

    suspend fun insert(paragraph: Array<Paragraph>) {
        paragraphDao.insert(*paragraph)
    }
}
