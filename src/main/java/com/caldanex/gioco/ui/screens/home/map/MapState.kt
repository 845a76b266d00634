/*
 * Immutable holder of map UI data: map properties, chapter and paragraph lists, a current Location
 * and two selected paragraphs. Every field defaults to an empty list or null, so MapState() needs
 * no arguments, and changes need copy since all fields are val.
 */
package com.caldanex.gioco.ui.screens.home.map

import android.location.Location
import com.caldanex.gioco.data.database.ChapterWithParagraphs
import com.caldanex.gioco.data.database.Paragraph
import com.google.maps.android.compose.MapProperties

data class MapState(
    val properties: MapProperties = MapProperties(),
    val chapters: List<ChapterWithParagraphs> = listOf(),
    val chaptersWithoutBonus: List<ChapterWithParagraphs> = listOf(),
    val foundchapters : List<Paragraph> = listOf(),
    val notfoundchapters: List<Paragraph> = listOf(),
    val solvedChapter: List<ChapterWithParagraphs> = listOf(),
    val current_location: Location? = null,
    val selected_paragraph: Paragraph? = null,
    val selected_chapter: Paragraph? = null
)
