package com.caldanex.gioco.data.database

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Holds every quadri row whose chapterId equals the chapter's. The list is empty when there are none.
 */
data class ChapterWithParagraphs(
    @Embedded val chapter: Chapter,
    @Relation(
        parentColumn = "chapterId",
        entityColumn = "chapterId"
    )
    var paragraphs: List<Paragraph>
)
