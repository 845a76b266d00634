/*
 * Room entity stored in the quadri table, with one row per paragraph holding its found and solved
 * flags, coordinates, password, two URL strings and the chapterId that ties it to a chapter.
 */
package com.caldanex.gioco.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quadri")
data class Paragraph (@PrimaryKey
                      val paragraphId: Long,
                      val title: String,
                      var isFound: Boolean,
                      val enigmaurl: String,
                      val soluzioneurl: String,
                      var isSolved: Boolean,
                      val password: String,
                      var latitude: Double,
                      var longitude: Double,
                      val chapterId:Long,)
