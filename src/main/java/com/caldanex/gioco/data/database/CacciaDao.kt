/*
 * Room DAO for the caccie table. Inserts replace rows whose key clashes, getCaccie streams the
 * whole table as a Flow, countByTitle counts exact title matches, and deleteCaccie empties the
 * table.
 */
package com.caldanex.gioco.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CacciaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg caccie: Caccie)

    @Query("SELECT * FROM caccie")
    fun getCaccie(): Flow<List<Caccie>>

    @Query("SELECT count(*) FROM caccie WHERE title= :title")
    fun countByTitle(title: String): Int

    @Query("DELETE FROM caccie")
    fun deleteCaccie()

}
