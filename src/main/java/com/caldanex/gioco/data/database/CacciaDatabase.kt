/*
 * Room database holding the Caccie, Chapter and Paragraph tables, seeded and kept in line with
 * three JSON strings (one Caccie object, a Chapter array and a Paragraph array). getDatabase
 * builds one shared instance and attaches a callback that captures the caller's scope and JSON
 * triple. When the database file is first created, the callback inserts everything from the JSON.
 * On every open it reconciles chapters and paragraphs: it inserts new ids, updates rows whose
 * fields differ and deletes rows missing from the JSON. All this work runs in coroutines that act
 * only if INSTANCE is already set when they run.
 */
package com.caldanex.gioco.data.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(
    entities = [
        Caccie::class, Chapter::class, Paragraph::class],
    version = 2,
    exportSchema = false
)
abstract class CacciaDatabase : RoomDatabase() {

    abstract fun daoCaccia(): CacciaDao
    abstract fun daoChapter(): ChapterDao
    abstract fun daoParagraph(): ParagraphDao

    /**
     * Both hooks launch on the scope from the first getDatabase call and read INSTANCE rather than
     * db, so they go through the DAOs. If INSTANCE is still null when a coroutine runs, that
     * coroutine does nothing.
     */
    private class CacciaDatabaseCallback(
        private val scope: CoroutineScope,
        private val jsons: Triple<String,String,String>
    ) : Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            scope.launch {
                INSTANCE?.let { database->
                    database.syncChaptersWithFileJson(jsons.second)
                    database.syncParagraphs(jsons.third)
                    println("FINISHING TEST")
                }
            }
        }
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            scope.launch {
                INSTANCE?.let { database ->
                    database.prefillDataWithJson(jsons)
                }
            }
        }
    }
    /**
     * The first string must parse to a single Caccie and the other two to arrays. The spread
     * operator passes every parsed row to the vararg insert methods in one call each.
     */
    fun prefillDataWithJson(jsons: Triple<String,String,String>) {
                val gson = Gson()
                val caccia = gson.fromJson(jsons.first, Caccie::class.java)
                val chapters = gson.fromJson(jsons.second, Array<Chapter>::class.java)
                val paragraphs = gson.fromJson(jsons.third, Array<Paragraph>::class.java)
                daoCaccia().insert(caccia)
                daoChapter().insert(*chapters)
                daoParagraph().insert(*paragraphs)
    }

    /**
     * Matches rows by chapterId with linear scans. For example, with JSON ids 1,2,3 and stored ids
     * 2,3,4, chapter 1 is inserted, 2 and 3 are updated only if a compared field differs, and 4 is
     * deleted.
     */
    fun syncChaptersWithFileJson(json: String) {
        val gson = Gson()
        val jsonChapters = gson.fromJson(json, Array<Chapter>::class.java)
        val chapters = daoChapter().getChaptersWithoutFlow()
        val jsonList = jsonChapters.toList()
        println("SYNC WITH JSON")

        for(chapter in jsonList){
            val match = chapters.firstOrNull { it.chapterId == chapter.chapterId }
            if(match != null){
                // lastparagraphfound is part of this comparison, so a differing stored value is
                // replaced by the JSON value on update.
                if(!(chapter.title == match.title &&
                    chapter.isBonus == match.isBonus &&
                    chapter.htmlCode == match.htmlCode &&
                    chapter.introduzioneurl == match.introduzioneurl &&
                    chapter.arurl == match.arurl &&
                    chapter.gurl == match.gurl &&
                    chapter.lastparagraphfound == match.lastparagraphfound &&
                    chapter.caccieid == match.caccieid)){
                    daoChapter().update(chapter)
                }
            }else{
                daoChapter().insert(chapter)
            }
        }

        //then delete from databse elements not existing in json file
        for(chapter in chapters){
            // An empty JSON array leaves nothing to match, so every stored chapter is deleted.
            val remove = jsonList.firstOrNull { it.chapterId == chapter.chapterId }
            if(remove == null){
                daoChapter().delete(chapter)
            }
        }
    }
    /**
     * Follows the same insert, update and delete pattern as syncChaptersWithFileJson, keyed by
     * paragraphId.
     */
    fun syncParagraphs(json: String) {
        //SYNC PARAGRAPHS
        val gson = Gson()
        val jsonParagraphs = gson.fromJson(json, Array<Paragraph>::class.java)
        val paragraphlist = daoParagraph().getParagraphsWithoutFlow()
        val jsonList = jsonParagraphs.toList()

        for(paragraph in jsonList){
            val match = paragraphlist.firstOrNull { it.paragraphId == paragraph.paragraphId }
            if(match != null){
                // isFound and isSolved are not compared, so a difference in progress alone never
                // triggers an update.
                if(!(paragraph.title==match.title)||
                    !(paragraph.latitude==match.latitude)||
                    !(paragraph.longitude==match.longitude)||
                    !(paragraph.password==match.password)||
                    !(paragraph.soluzioneurl==match.soluzioneurl)||
                    !(paragraph.enigmaurl==match.enigmaurl)
                ){
                    // keep the player's progress on the updated paragraph
                    paragraph.isFound = match.isFound
                    paragraph.isSolved = match.isSolved
                    daoParagraph().update(paragraph)
                }
            }else{
                daoParagraph().insert(paragraph)
            }
        }

        //then delete from database elements not existing in json file
        for(paragraph in paragraphlist){
            // As with chapters, a paragraph absent from the JSON is deleted together with its
            // isFound and isSolved values.
            val remove = jsonList.firstOrNull { it.paragraphId == paragraph.paragraphId }
            if(remove == null){
                daoParagraph().delete(paragraph)
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: CacciaDatabase? = null
        fun getDatabase(context: Context, scope: CoroutineScope, jsons: Triple<String,String,String>): CacciaDatabase {
            Log.i("DB HELPER", "getDatabase")
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the singleton from holding an Activity. Because of
                // fallbackToDestructiveMigration, a version change without a migration recreates
                // the tables instead of failing.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CacciaDatabase::class.java,
                    "caccia_database"
                )
                    .addCallback(CacciaDatabaseCallback(scope,jsons))
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
