/*
 * Holds a fixed, ordered list of five drawable resource IDs for chapter images.
 */
package com.caldanex.gioco.ui.utils

import com.caldanex.gioco.R

object CHAPTERS {
    /**
     * Index 0 holds capitolo1 and index 4 holds capitolo5.
     */
    val imageChapters = listOf(
        R.drawable.capitolo1, R.drawable.capitolo2, R.drawable.capitolo3, R.drawable.capitolo4, R.drawable.capitolo5
        // Aggiungi tutte le immagini necessarie
    )

}
