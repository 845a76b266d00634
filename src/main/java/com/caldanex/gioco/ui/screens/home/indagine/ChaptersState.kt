/*
 * Groups chapter lists with an optional selected chapter with paragraphs; all fields default to
 * empty lists or null, giving a blank starting state.
 */
package com.caldanex.gioco.ui.screens.home.indagine

import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.database.ChapterWithParagraphs

data class ChaptersState (
    val chaptersWithoutBonus: List<Chapter> = emptyList(),
    val selecteditem: ChapterWithParagraphs? = null,
    val chaptersWithSolved:List<ChapterWithParagraphs> = emptyList(),
    val chapters: List<Chapter> = emptyList()
)
