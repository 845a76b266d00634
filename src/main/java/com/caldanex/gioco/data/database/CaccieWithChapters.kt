/*
 * Room relation result that pairs one Caccie with every Chapter whose caccieid equals its own.
 */
package com.caldanex.gioco.data.database

import androidx.room.Embedded
import androidx.room.Relation

data class CaccieWithChapters(
    @Embedded val caccia: Caccie,
    @Relation(
        parentColumn = "caccieid",
        entityColumn = "caccieid"
    )
    val chapters: List<Chapter>
)
