/*
 * Builds the home area of the app: one navigation destination per home section, the top and bottom
 * bars, and a helper that pins screen orientation while a composable is shown. addHomeGraph maps
 * each section route to its screen, hands it the caller's navigation callbacks and the shared
 * repository, and adds the triggering back stack entry to chapter and paragraph callbacks. The
 * bottom bar reads the current route to decide which item is highlighted, and asks the caller to
 * navigate when an item is tapped.
 */
package com.caldanex.gioco.ui.screens.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.screens.home.altro.AltroScreen
import com.caldanex.gioco.ui.screens.home.indagine.IndagineScreen
import com.caldanex.gioco.ui.screens.home.map.MapScreen

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on Unit, so the orientation is applied once on entry and not again if the argument
    // changes later; onDispose restores the value read just before the change.
    DisposableEffect(Unit) {
        // If no Activity is reachable from the context, the effect changes nothing and disposes
        // with an empty callback.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            // restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Recurses through baseContext until it reaches an Activity, and returns null when the chain ends
 * at a context that is neither an Activity nor a wrapper.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun NavGraphBuilder.addHomeGraph(
    onChapterSelected: (String, Long, NavBackStackEntry) -> Unit,
    onParagraphSelected: (String, Long, NavBackStackEntry) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    modifier: Modifier = Modifier,
    cacciaRepository: CacciaRepository
) {
    // The screens take two-argument callbacks; each lambda adds from, this destination's back
    // stack entry, before forwarding to the graph's caller.
    composable(HomeSections.MAP.route) { from ->
        MapScreen(
            { route, id -> onParagraphSelected(route, id, from) },
            onNavigateToRoute,
            modifier,
            cacciaRepository
        )
    }
    composable(HomeSections.INDAGINE.route) { from ->
        IndagineScreen(
            { route, id -> onChapterSelected(route, id, from) },
            { route, id -> onParagraphSelected(route, id, from) },
            onNavigateToRoute,
            cacciaRepository
        )
    }
    composable(HomeSections.OTHER.route) {
        AltroScreen(onNavigateToRoute, cacciaRepository)
    }
}

@Composable
fun CacciaAssassinoTopBar() {
    TopAppBar(
        title = {},
        modifier = Modifier.background(MaterialTheme.colorScheme.background)
    )
}

@Composable
fun CacciaAssassinoBottomBar(
    currentRoute: String,
    navigateToRoute: (String) -> Unit
) {
    var selectedItemIndex by rememberSaveable { mutableStateOf(0) }
    val items = HomeSections.values()
    // Throws if the current route is not one of the home sections
    val currentItem = items.first { it.route == currentRoute }
    NavigationBar(containerColor = MaterialTheme.colorScheme.background) {
        items.forEachIndexed { index, item ->
            val selected = item == currentItem
            val onClick = {
                selectedItemIndex = index
                navigateToRoute(item.route)
            }

            // With alwaysShowLabel false, Material3 shows the text label only on the selected
            // item.
            NavigationBarItem(
                selected = selected,
                onClick = onClick,
                icon = {
                    HomeSectionIcon(homeSection = item, selected)
                },
                label = {
                    HomeSectionLabel(homeSection = item)
                },
                alwaysShowLabel = false
            )
        }
    }
}

@Composable
fun HomeSectionIcon(homeSection: HomeSections, selected: Boolean) {
    // The section title string doubles as the icon's content description for accessibility
    // services.
    Icon(
        imageVector = if (selected) homeSection.selectedicon else homeSection.unselectedicon,
        contentDescription = stringResource(homeSection.title)
    )
}

@Composable
fun HomeSectionLabel(homeSection: HomeSections) {
    Text(text = stringResource(homeSection.title))
}
