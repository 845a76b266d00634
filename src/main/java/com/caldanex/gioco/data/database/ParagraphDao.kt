/*
 * Room DAO for the quadri table. Flow methods emit again after each change to the table, and list
 * or count methods run one blocking query. Filters combine isFound, isSolved, chapterId and
 * password.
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
interface ParagraphDao {
    /**
     * IGNORE skips any paragraph whose paragraphId already exists, so a stored row keeps its found
     * and solved flags, unlike the REPLACE insert for chapters.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg paragraphs: Paragraph)

    @Update
    fun update(paragraph:Paragraph)

    @Query("SELECT * FROM quadri WHERE isfound = 0 and isSolved = 0 ")
    fun getParagraphsNotFoundNotSolved():Flow<List<Paragraph>>
    /**
     * This is the same filter as the Flow query above, but it returns one snapshot list.
     */
    @Query("SELECT * FROM quadri WHERE isfound = 0 and isSolved = 0 ")
    fun getParagraphsWithoutFlow():List<Paragraph>
    @Query("SELECT * FROM quadri ")
    fun getParagraphs():Flow<List<Paragraph>>
    @Transaction
    @Query("SELECT * FROM quadri ")
    fun getChapterWithParagraphsById(): Flow<List<Paragraph>>
    @Delete
    fun delete(paragraph: Paragraph)
    /**
     * The result is empty when no row in that chapter has this password.
     */
    @Query("SELECT * FROM quadri where chapterId=:id and password = :password ")
    fun getParagraphByPassword(id: Long,password: String):List<Paragraph>

    @Query("SELECT * FROM quadri where password = :password AND chapterId = :idChapter ")
    fun getParagraphsToBackup(password: String,idChapter:Long):List<Paragraph>

    @Query("DELETE FROM quadri ")
    fun deleteParagraphs()

    @Query("SELECT * FROM quadri where paragraphId=:idParagraph")
    fun getParagraphById(idParagraph: Long):Flow<Paragraph>

    @Query("SELECT * FROM quadri WHERE isFound = 1 AND isSolved = 0")
    fun getParagraphsFoundNotSolved(): Flow<List<Paragraph>>

    /**
     * Together with the total count below, this gives progress: 3 solved rows out of 12 reads as 3
     * of 12.
     */
    @Query("SELECT COUNT(*) FROM quadri where isSolved = 1")
    fun getSolvedParagraphCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM quadri")
    fun getAllParagraphsCount(): Flow<Int>
}
