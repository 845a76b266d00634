/*
 * Compile-time string constants, inlined at each use site, grouped under one object.
 */
package com.caldanex.gioco.ui.screens.intro

object INTRO {
    const val introPage: String = "pageIntro"
    const val videoIntro: String = "VideoIntro"
    const val OLDCACCIA: String = "NEWCACCIA"
    const val ALREADYLOGGED: String = "ALREADYLOGGED"
}
