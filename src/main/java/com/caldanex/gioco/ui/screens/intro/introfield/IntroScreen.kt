/*
 * Shows a portrait-locked password gate over a full-screen background image. IntroScreen owns the
 * checking: it compares the submitted text with two string resources, and on a match it writes two
 * preference flags and navigates to the INDAGINE home route. On no match it marks the field as in
 * error. introUI only holds the typed text and passes it up through onSubmit when the enter button
 * is pressed, so it knows nothing about passwords and can be previewed alone.
 */
package com.caldanex.gioco.ui.screens.intro.introfield

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldanex.gioco.R
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.screens.home.HomeSections
import com.caldanex.gioco.ui.screens.home.LockScreenOrientation
import com.caldanex.gioco.ui.utils.Preferences
import com.caldanex.gioco.ui.utils.watchYoutubeVideo

@Composable
fun IntroScreen(
    cacciaRepository: CacciaRepository,
    onNavigateToRoute: (String) -> Unit,
    introViewModel: IntroViewModel = viewModel(factory = IntroViewModel.provideFactory(cacciaRepository))
) {
    LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // Plain remember, not rememberSaveable, so the error flag is lost if the activity is
    // recreated. It is only ever set to true here, on a failed match.
    val isError = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val passwordEnigma = stringResource(R.string.passwordenigma)
    val passwordSegreta = stringResource(R.string.passwordlupi)
    introUI(
        isError.value,
        onSubmit = { textState: String ->
            // The secret password also marks every item as found
            if (passwordSegreta.equals(textState, true)) {
                // This is the only place the view model is called. The other branch skips it and
                // otherwise does the same preference writes and navigation.
                introViewModel.updateAllFound()

                val preference = Preferences(context)

                preference.saveBoolean("ALREADYLOGGED", true)
                preference.saveBoolean("NEWCACCIA", true)
                onNavigateToRoute(HomeSections.INDAGINE.route)
            } else if (passwordEnigma.equals(textState, true)) {
                val preference = Preferences(context)
                preference.saveBoolean("ALREADYLOGGED", true)
                preference.saveBoolean("NEWCACCIA", true)
                onNavigateToRoute(HomeSections.INDAGINE.route)
            } else {
                isError.value = true
            }
        }
    )
}

@Composable
fun introUI(
    isError: Boolean,
    onSubmit: (textState: String) -> Unit
) {
    // rememberSaveable keeps the typed text across activity recreation, unlike the error flag held
    // by the caller.
    val textState = rememberSaveable { mutableStateOf("") }

    val context = LocalContext.current

    Column(
        Modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.firstphoto),
                contentScale = ContentScale.FillHeight
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(id = R.drawable.caccia),
            contentDescription = "Dracula",
            modifier = Modifier
            .padding(20.dp)
        )

        TextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier.padding(16.dp),
            label = { Text("Password") },
            isError = isError,
            singleLine = true
        )
        // The lambda reads textState.value at click time, so it submits the current text rather
        // than the text at composition.
        val onClickButton = { onSubmit(textState.value) }
        TextButton(
            onClick = onClickButton
        ) {
            Text(
                fontSize = 16.sp,
                text = stringResource(R.string.enter),
                color = colorResource(R.color.cardcolor)
            )
        }

        TextButton(
            onClick = { watchYoutubeVideo("2IHetcqzNoo", context) }
        ) {
            Text(
                fontSize = 16.sp,
                text = stringResource(R.string.marek),
                color = colorResource(R.color.cardcolor)
            )
        }
    }
}

@Preview(
    name = "Portrait",
    device = Devices.PIXEL_4,
    showBackground = true,
)
@Composable
fun introPreview() {
    // A no-op onSubmit lets the preview render without a repository, view model or navigation.
    introUI(false, onSubmit = { textState: String -> })
}
