/*
 * Room entity keyed by chapterId. A null caccieid matches no Caccie, so such a chapter appears in
 * no CaccieWithChapters.
 */
package com.caldanex.gioco.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Chapter(
    @PrimaryKey val chapterId: Long,
    val htmlCode: String,
    val title: String,
    var isBonus: Boolean,
    val introduzioneurl: String,
    val arurl: String,
    var gurl: String?,
    val lastparagraphfound: String,
    val caccieid: Long?
)
