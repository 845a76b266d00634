/*
 * Room DAO for the Chapter table that reads chapters alone or together with their quadri rows
 * through the ChapterWithParagraphs relation. Methods returning Flow emit again whenever the
 * tables they read change, while plain return types run a blocking query that Room refuses on the
 * main thread. The join queries keep a chapter when at least one of its quadri rows passes the
 * WHERE filter, and GROUP BY chapterId makes it appear once. The relation then loads all of that
 * chapter's paragraphs, not only the ones that matched.
 */
package com.caldanex.gioco.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ChapterDao {

    /**
     * REPLACE deletes the existing row with the same chapterId and inserts the new one, so every
     * column takes the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg chapters: Chapter)

    /**
     * Room fills the paragraphs list with a second query on quadri by chapterId.
     */
    @Query("SELECT * FROM Chapter WHERE chapterId = :idchapter")
    fun getChapterWithParagraphById(idchapter:Long):Flow<ChapterWithParagraphs>

    @Transaction
    @Query("SELECT * FROM Chapter WHERE chapterId = :id")
    fun getChapterById(id:Long):Chapter

    @Transaction
    @Query("SELECT * FROM Chapter where chapterId = :idChapter")
    fun getChaptersWithParagraphs(idChapter: Long):ChapterWithParagraphs
    @Transaction
    @Query("SELECT * FROM Chapter")
    fun getChaptersWithParagraphs():Flow<List<ChapterWithParagraphs>>

    /**
     * Example: a chapter whose three paragraphs are found, found and not found passes the filter
     * through its third row and appears once, with all three paragraphs.
     */
    @Query("SELECT * FROM Chapter INNER JOIN quadri on Chapter.chapterId = quadri.chapterId " +
            "WHERE quadri.isFound = 0 AND quadri.isSolved = 0 GROUP BY Chapter.chapterId ")
    fun getChaptersWithParagraphFoundButNotsolved(): Flow<List<ChapterWithParagraphs>>


    @Query("SELECT * FROM Chapter INNER JOIN quadri on Chapter.chapterId = quadri.chapterId " +
            "WHERE quadri.isFound = 0 AND quadri.isSolved = 0 GROUP BY Chapter.chapterId ")
    fun getNchapterWithParagraphs(): List<ChapterWithParagraphs>

    /**
     * This is the same filter as above, but it also drops chapters whose isBonus is set.
     */
    @Query("SELECT * FROM Chapter INNER JOIN quadri on Chapter.chapterId = quadri.chapterId " +
            "WHERE quadri.isFound = 0 AND quadri.isSolved = 0 AND Chapter.isBonus = 0 GROUP BY Chapter.chapterId ")
    fun getNChaptersWithParagraphWithBonus(): List<ChapterWithParagraphs>

    /**
     * Sorting on isBonus puts chapters with 0 before those with 1.
     */
    @Query("SELECT * FROM Chapter INNER JOIN quadri on Chapter.chapterId = quadri.chapterId " +
            "WHERE quadri.isFound = 0 AND quadri.isSolved = 0 GROUP BY Chapter.chapterId ORDER BY Chapter.isBonus")
    fun getNChaptersWithParagraphsNotsolved(): List<ChapterWithParagraphs>

    @Query("SELECT * FROM Chapter WHERE isBonus = 0")
    fun getChaptersWithoutBonus(): Flow<List<Chapter>>

    @Query("SELECT * FROM Chapter")
    fun getChaptersWithoutFlow(): List<Chapter>

    @Query("SELECT * FROM Chapter")
    fun getChapters(): Flow<List<Chapter>>

    /**
     * No WHERE clause, so every chapter comes back with its paragraphs.
     */
    @Transaction
    @Query("SELECT * FROM Chapter")
    fun getChaptersSolved():Flow<List<ChapterWithParagraphs>>

    @Transaction
    @Query("SELECT * FROM Chapter WHERE isBonus = 0")
    fun getChaptersWithParagraphsWithoutBonus():Flow<List<ChapterWithParagraphs>>

    /**
     * Room matches the row to delete by chapterId.
     */
    @Delete
    fun delete(chapter:Chapter)

    @Query("SELECT COUNT(*) FROM Chapter")
    fun getCount():Int

    @Query("DELETE FROM Chapter ")
    fun deleteChapters()

    /**
     * Room matches the row by chapterId and changes nothing if no row has that id.
     */
    @Update
    fun update(chapter: Chapter)

    @Query("SELECT * FROM Chapter INNER JOIN quadri on Chapter.chapterId = quadri.chapterId " +
            "WHERE quadri.isFound = 0 AND quadri.isSolved = 0 GROUP BY Chapter.chapterId ")
    fun getChapterWithParagraphsNotFoundNotSolved():Flow<List<ChapterWithParagraphs>>

    /**
     * Only isSolved is filtered here, so a chapter whose only unsolved paragraph is already found
     * still appears.
     */
    @Query("SELECT * FROM Chapter INNER JOIN quadri on Chapter.chapterId = quadri.chapterId " +
            "WHERE  quadri.isSolved = 0 GROUP BY Chapter.chapterId ")
    fun getChaptersWithParagraphsNotSolved():Flow<List<ChapterWithParagraphs>>

}
