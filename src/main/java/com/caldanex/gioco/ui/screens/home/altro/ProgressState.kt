/*
 * Holds progress counts and solved password strings, defaulting to zero and empty.
 */
package com.caldanex.gioco.ui.screens.home.altro

data class ProgressState(val maxProgress:Int = 0, val actualProgress: Int = 0, val solvedPasswords: List<String> = listOf())
