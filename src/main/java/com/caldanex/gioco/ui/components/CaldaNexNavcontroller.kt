/*
 * Wraps a NavHostController with route helpers for bottom-bar tabs, chapter pages and the intro
 * sequence. Tab switches keep a single top copy of each destination and save and restore
 * back-stack state at the graph's start destination. Chapter navigations are dropped unless the
 * requesting back-stack entry is resumed. The intro runs VideoIntro, then pageIntro, and each step
 * removes the previous one from the stack. A remembered factory keeps one wrapper per controller
 * across recompositions.
 */
package com.caldanex.gioco.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

class CaldaNexNavcontroller(val navController: NavHostController) {

    val currentRoute: String?
        get() = navController.currentDestination?.route

    fun upPress() {
        navController.navigateUp()
    }

     /**
      * Does nothing when already on the route. Leaving pageIntro also pops it, so going back
      * cannot return to the intro.
      */
     fun navigateToBottomBarRoute(route: String) {
        if (route != currentRoute) {
            navController.navigate(route) {
                launchSingleTop = true
                restoreState = true
                popUpTo(findStartDestination(navController.graph).id) {
                    saveState = true
                }
                if (currentRoute == "pageIntro") {
                    popUpTo("pageIntro") {
                        inclusive = true
                    }
                }
            }
        }
    }

    fun navigateTo(type: String, paragraphId: Long, from: NavBackStackEntry) {
        // Navigate only while the source entry is resumed
        if (from.lifecycleIsResumed()) {
            navController.navigate("chapterpage/$type/$paragraphId")
        }
    }

    fun navigateToFrame(type: String, chapterId: Long, from: NavBackStackEntry) {
        // Navigate only while the source entry is resumed
        if (from.lifecycleIsResumed()) {
            navController.navigate("${MainDestinations.CHAPTER_FRAME}/$type/$chapterId")
        }
    }

    fun navigateToIntro() {
        navController.navigate("pageIntro") {
            popUpTo("VideoIntro") {
                inclusive = true
            }
        }
    }
    fun navigateFromStart()
    {
        navController.navigate("VideoIntro") {}
    }

    private fun NavBackStackEntry.lifecycleIsResumed() =
        this.lifecycle.currentState == Lifecycle.State.RESUMED

    private val NavGraph.startDestination: NavDestination?
        get() = findNode(startDestinationId)

    // Descends through nested graphs to the innermost start destination
    private tailrec fun findStartDestination(graph: NavDestination): NavDestination {
        // The non-null assertion throws if a nested graph's start node cannot be found.
        return if (graph is NavGraph) findStartDestination(graph.startDestination!!) else graph
    }

}

/**
 * Keyed on navController, so a new wrapper is created only when the controller instance changes.
 */
@Composable
fun remembercacciastorieNavController( navController: NavHostController = rememberNavController()): CaldaNexNavcontroller =
    remember(navController)
    {
        CaldaNexNavcontroller(navController)
    }
