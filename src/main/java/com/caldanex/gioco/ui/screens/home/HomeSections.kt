/*
 * Enumerates the three home sections. Each entry holds a string-resource title, a filled icon for
 * the selected state, an outlined icon for the unselected state, and a route under the "home/"
 * prefix.
 */
package com.caldanex.gioco.ui.screens.home

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.ui.graphics.vector.ImageVector

import com.caldanex.gioco.R

/**
 * hasNews is a var on enum singletons, so a change made anywhere is seen by every user of that
 * entry for the rest of the process. No entry sets it, so it starts false on all three.
 */
enum class HomeSections(
    @StringRes val title: Int,
    val selectedicon: ImageVector,
    val unselectedicon: ImageVector,
    val route: String,
    var hasNews: Boolean = false,
) {
    INDAGINE(
        title = R.string.home_indagine,
        selectedicon = Icons.Filled.Checklist,
        unselectedicon = Icons.Outlined.Checklist,
        route = "home/indagine",
    ),
    MAP(
        title = R.string.home_map,
        selectedicon = Icons.Filled.Map,
        unselectedicon = Icons.Outlined.Map,
        route = "home/map",
    ),
    OTHER(
        title = R.string.home_other,
        selectedicon = Icons.Filled.MoreHoriz,
        unselectedicon = Icons.Outlined.MoreHoriz,
        route = "home/other",
    ),
}
