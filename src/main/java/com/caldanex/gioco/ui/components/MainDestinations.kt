/*
 * Route names and argument keys shared by navigation; CHAPTER_FRAME prefixes the chapter-frame
 * routes built by navigateToFrame.
 */
package com.caldanex.gioco.ui.components

object MainDestinations {

    const val HOME_ROUTE = "home"
    const val CHAPTER_PAGE ="chapterpage"
    val CHAPTER_FRAME ="ChapterFrame"
    const val INTRO ="intro"
    val TYPE = "tipo"
    val TYPECHAPTER ="typechapter"
    const val PARAGRAPH_ID = "paragraphid"
    val CHAPTERID = "chapterid"
}
