/*
 * Composes the app's root from state the caller owns. On entering composition it runs the launch
 * check once and hands it the openDialog and isOldCaccia states. The navigation graph is built
 * with assassino as receiver and the remembered controller's navigation functions. While
 * openDialog is true, the update dialog sits over the graph, and its content gets the same
 * controller and scope, so it can navigate and clear openDialog itself.
 */
package com.caldanex.gioco

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import com.caldanex.gioco.data.database.Caccie
import com.caldanex.gioco.ui.components.remembercacciastorieNavController

/**
 * The app's root: the navigation graph at [startDestination], the launch check for a new hunt and
 * the update dialog that only its CONFERMA button closes.
 */
@Composable
fun cacciaAppContent(
    openDialog: MutableState<Boolean>,
    startDestination: String,
    isOldCaccia: MutableState<Boolean>,
    assassino: CacciaAssassino,
    caccia: Caccie,
) {
    val caldanexNavController = remembercacciastorieNavController()
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the check runs once per entry into composition, not on each recomposition.
    // The trailing call invokes what CacciaAssassinoLaunchCheck returns.
    LaunchedEffect(Unit) {
        CacciaAssassinoLaunchCheck(coroutineScope, isOldCaccia, assassino, caccia, openDialog)()
    }
    NavHost(caldanexNavController.navController, startDestination) {
        // The controller's functions are passed as references, so every route in the graph
        // navigates through the single remembered controller.
        with(assassino) {
            caldanexNavGraph(
                caldanexNavController::navigateToFrame,
                caldanexNavController::navigateTo,
                caldanexNavController::upPress,
                caldanexNavController::navigateToIntro,
                caldanexNavController::navigateToBottomBarRoute
            )
        }
    }
    if (openDialog.value) {
        // The dismiss request does nothing and both dismiss flags are off, so back presses and
        // outside taps leave openDialog true.
        Dialog(
            onDismissRequest = cacciaAssassinoEmptyAction,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Surface {
                CacciaAssassinoUpdateContent(openDialog, coroutineScope, caldanexNavController, assassino)()
            }
        }
    }
}
