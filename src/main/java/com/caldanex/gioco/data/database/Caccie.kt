/*
 * Room entity keyed by caccieid, the value that Chapter rows reference in CaccieWithChapters.
 */
package com.caldanex.gioco.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Caccie(
    @PrimaryKey val caccieid: Long,
    val title: String,
    val isPlaying: Boolean,
    val order: String?
)
