package com.caldanex.gioco.ui.utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Returns [ltrIcon] in left-to-right layout and [rtlIcon] in right-to-left layout.
 *
 * @param ltrIcon Icon that look appropriate for left-to-right layout.
 * @param rtlIcon Icon that look appropriate for right-to-left layout.
 *
 * @return [ltrIcon] in LTR layout and [rtlIcon] in RTL layout.
 */
@Composable
fun mirroringIcon(ltrIcon: ImageVector, rtlIcon: ImageVector): ImageVector {
    // Reading this composition local makes callers recompose when layout direction changes; both
    // directions are covered, so no else branch.
    return when (LocalLayoutDirection.current) {
        LayoutDirection.Ltr -> ltrIcon
        LayoutDirection.Rtl -> rtlIcon
    }
}

/**
 * Returns the icon for a back navigation arrow. This is just [Icons.Outlined.ArrowBack]
 * mirrored in right-to-left layout.
 */
@Composable
fun mirroringBackIcon(): ImageVector {
    // ArrowForward points right, which is the back direction in right-to-left layout.
    return mirroringIcon(
        ltrIcon = Icons.Outlined.ArrowBack,
        rtlIcon = Icons.Outlined.ArrowForward
    )
}
