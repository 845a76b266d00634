/*
 * Builds the investigation home screen: a scaffold with top and bottom bars, a lazy list with a
 * Centrale card followed by one card per chapter, and a modal bottom sheet for the chosen chapter.
 * IndagineScreen reads chapters and the Centrale from IndagineViewModel flows. A chapter card
 * stores its id, asks the view model to select it and opens the sheet, which draws once the state
 * holds a selected item. When chaptersWithSolved is empty but chapters is not, a one-time fade-in
 * takes the list's place until a preference flag is saved.
 */
package com.caldanex.gioco.ui.screens.home.indagine

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.market.Centrale
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.components.CaldaNexScaffold
import com.caldanex.gioco.ui.screens.home.CacciaAssassinoBottomBar
import com.caldanex.gioco.ui.screens.home.CacciaAssassinoTopBar
import com.caldanex.gioco.ui.screens.home.HomeSections
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.caldanex.gioco.ui.screens.home.altro.ChronoItem
import com.caldanex.gioco.ui.utils.CHAPTERS
import com.caldanex.gioco.ui.utils.Preferences
import kotlinx.coroutines.delay

/**
 * The view model defaults are created here: IndagineViewModel through a factory built from
 * cacciaRepository, and LocationViewModel through Hilt. Callers that pass their own instances skip
 * both.
 */
@Composable
fun IndagineScreen(
    onChapterSelected: (type: String, chapterId: Long) -> Unit,
    onParagraphSelected: (type: String, paragraphId: Long) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    cacciaRepository: CacciaRepository,

    viewModel: IndagineViewModel = viewModel(factory = IndagineViewModel.provideFactory(cacciaRepository)),
    locationViewModel: LocationViewModel = hiltViewModel()
) {

    // Only this flag survives configuration changes, because it uses rememberSaveable; the other
    // holders below use plain remember.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Read once to build bottomSheetState. While false, the sheet may also rest in its partially
    // expanded state.
    var skipPartiallyExpanded = remember{mutableStateOf(false) }
    // Chooses the sheet's window insets in the bottom sheet branch below.
    var edgeToEdgeEnabled  = remember {mutableStateOf(false)}
    // Written by the chapter cards through the MutableLongState passed to indagineChapters.
    var selectedChapterId = remember{ mutableLongStateOf(0)}



    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded.value
    )
    val context = LocalContext.current
     // Sits in the composable body, so it runs on every recomposition of IndagineScreen; the
     // result arrives through the centrale flow collected on the next line.
     viewModel.getCentrale(context)
    val centrale = viewModel.centrale.collectAsState()

    // Preference key for the one-time final animation.
    val firstTime = "IS_FIRST_TIME"
    var isNotFirstTime by remember{ mutableStateOf(false)}
    // Starts at 0. Setting it to 1 makes currentAlpha rise over the 2000 ms tween with
    // FastOutSlowIn easing.
    var targetAlpha by remember { mutableFloatStateOf(0f) }
    val animationSpec : AnimationSpec<Float>  = tween(durationMillis = 2000, easing = FastOutSlowInEasing)

    val currentAlpha : Float by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = animationSpec, label = ""
    )

    val preferences = Preferences(context)
    // Reassigned from preferences on every recomposition. The default false means a fresh install
    // shows the animation once the chapter condition holds.
    isNotFirstTime = preferences.retrieveBoolean(firstTime, false)



    CaldaNexScaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {

                indagineTopBar()

        },

        bottomBar = {

            CacciaAssassinoBottomBar(currentRoute = HomeSections.INDAGINE.route, onNavigateToRoute)
        },
    ) {innerpadding ->

        val state = viewModel.state.collectAsState()

        // True when the chapters are loaded and chaptersWithSolved is empty. The full chapter list
        // is then used; otherwise the list without bonus chapters is shown.
        val areAllSolved = state.value.chaptersWithSolved.isEmpty() && state.value.chapters.isNotEmpty()

        val chapters = if (!areAllSolved) {
            state.value.chaptersWithoutBonus
        } else {
            state.value.chapters
        }

        println(" ARE ALL SOLVED " + (areAllSolved && !isNotFirstTime))


        // The final animation is shown only once, when no chapter is left to solve
        if( areAllSolved && !isNotFirstTime) {

            // Receives the animated value, which is 0 until firstTimeEffect raises the target.
            lastChapterAnimation(currentAlpha)

            // Keyed on Unit, so the effect starts once while this branch stays composed. When
            // setFlag(true) flips isNotFirstTime, the branch leaves composition and the list is
            // shown instead.
            LaunchedEffect(Unit) {
                firstTimeEffect(
                    preferences,
                    firstTime,
                    { targetAlpha = it },
                    { isNotFirstTime = it }
                )
            }

        }else {


        // The scaffold's top inner padding is used for both vertical sides. The 200 dp content
        // padding adds scroll room after the last card.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp,
                    vertical = innerpadding.calculateTopPadding()
                ),


        contentPadding = PaddingValues(bottom = 200.dp),

        verticalArrangement = Arrangement.spacedBy(16.dp)

) {

            // selectedChapterId is passed as the state holder itself, so item code can write to it
            // without a setter.
            indagineChapters(
                chapters,
                centrale,
                context,
                locationViewModel,
                onNavigateToRoute,
                viewModel,
                { openBottomSheet = it },
                selectedChapterId
            )

        }
    }
    }



        // Drawn outside the scaffold, on top of it. If openBottomSheet is true but selecteditem is
        // still null, nothing appears until the view model fills it.
        if (openBottomSheet) {

                // WindowInsets(0) gives the sheet no insets; otherwise the Material defaults
                // apply.
                val windowInsets = if (edgeToEdgeEnabled.value) WindowInsets(0) else BottomSheetDefaults.windowInsets

                 // A separate collection of the same flow, scoped to this branch.
                 val state = viewModel.state.collectAsState()

                state.value.selecteditem?.let { selectedChapter ->

                BottomSheet(
                    onDismissRequest = remember(openBottomSheet) {


                        {
                            // Resetting the flag removes the sheet from composition on the next
                            // recomposition.
                            openBottomSheet = false

                            println(openBottomSheet.toString())
                        }
                    }, // onDismiss
                    bottomSheetState,
                    windowInsets,
                    selectedChapter,
                    onNavigateToRoute,
                    state,
                    viewModel,
                    onParagraphSelected,
                    onChapterSelected

            )
                }
        }

}

/**
 * The index drives both the headline number and the leading image. With the default 0, a card
 * shows "Capitolo 1" and the first image.
 */
@Composable
fun OutlinedCardOfItem(chapter: Chapter, onClick: () -> Unit, index: Int = 0) {



    OutlinedCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
    ) {


        // Each slot is delegated to a small composable, so the text and image rules live in
        // indagineHeadline, indagineSupporting, indagineLeading and indagineTrailing.
        ListItem(
           headlineContent = {
               indagineHeadline(index)
           },
            supportingContent = {
                indagineSupporting(chapter)
            },

            leadingContent = {
                indagineLeading(index)
            },

            trailingContent = {
                indagineTrailing()
},
        )


    }

}

/**
 * onClick is wired only to the map button. The phone, WhatsApp and link buttons call Centrale
 * methods with context instead.
 */
@Composable
fun CardCentrale( centrale: Centrale, onClick: () -> Unit, context: Context) {

    Card(
        modifier = Modifier
            .padding(top = 12.dp),
        shape = CardDefaults.shape,
    ) {

        Column(){


        // Box stacks its children, so the Column with the title and buttons is drawn over
        // ChronoItem on a gray background.
        Box (modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray)
        ){

                ChronoItem()
                Column {

                    Text(
                        text = "Centrale",
                        modifier = Modifier.padding(
                            start = 12.dp,
                            top = 12.dp,
                            bottom = 16.dp
                        ),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Row {

                        IconButton(
                            onClick = { callCentrale(centrale, context)},
                        ) {

                            centralePhoneIcon()

                        }

                        IconButton(
                            onClick = {writeToCentraleOnWhatsapp(centrale, context)},
                        ) {

                            centraleWhatsappIcon()

                        }

                        IconButton(
                            onClick = onClick,
                        ) {

                            centraleMapIcon()

                        }

                        IconButton(

                            onClick = {openCentraleLink(centrale, context)},
                        ) {

                            centraleLinkIcon()

                        }


                    }
                }

        }
        }

    }
}

@Composable
fun indagineTopBar() {
    CacciaAssassinoTopBar()
}

/**
 * Fills the list with one item for the Centrale and then one item per chapter, in the order given.
 * If centrale is still null, the first item is composed empty.
 */
fun LazyListScope.indagineChapters(
    chapters: List<Chapter>,
    centrale: State<Centrale?>,
    context: Context,
    locationViewModel: LocationViewModel,
    onNavigateToRoute: (String) -> Unit,
    viewModel: IndagineViewModel,
    setOpenBottomSheet: (Boolean) -> Unit,
    selectedChapterId: MutableLongState
) {
    item {
        centrale.value?.let {
            // Builds a map marker from the Centrale's title and coordinates. The remaining
            // Paragraph fields are left empty, false or 0.
            CardCentrale(it, {
                // Paragraph id 0 stands for the Centrale on the map
                locationViewModel.setSelectMarker(
                    Paragraph(0, it.title, false, "", "", false, "", it.latitude, it.longitude, 0)
                )
                // The marker is set before navigating, so the map screen can read it on arrival.
                onNavigateToRoute(HomeSections.MAP.route)
            }, context)
        }
    }
    // index is the position in the shown list, not chapterId. For example, the third card shown is
    // labelled "Capitolo 3" and uses imageChapters[2], whatever its id.
    itemsIndexed(chapters) { index, chapter ->
        OutlinedCardOfItem(chapter, {
            // The id is stored and the view model is told before the sheet opens, so the sheet can
            // find the selection when it composes.
            selectedChapterId.longValue = chapter.chapterId
            viewModel.selectChapter(chapter.chapterId)
            setOpenBottomSheet(true)
        }, index)
    }
}

/**
 * Fades the final portrait in, then stores the key so it shows only once.
 */
suspend fun firstTimeEffect(
    preferences: Preferences,
    key: String,
    setAlpha: (Float) -> Unit,
    setFlag: (Boolean) -> Unit
) {
    // Starts the 2000 ms fade. The delay below has the same length, so the key is saved only after
    // the fade completes.
    setAlpha(1f)
    delay(2000)
    // The flag is saved before the local state flips, so the reassignment from preferences on the
    // next recomposition also reads true.
    preferences.saveBoolean(key, true)
    setFlag(true)
}

@Composable
fun indagineHeadline(index: Int) {
    // Converts the 0-based position into a 1-based chapter number.
    Text("Capitolo ${index + 1}")
}

@Composable
fun indagineSupporting(chapter: Chapter) {
    Text(chapter.title)
}

@Composable
fun indagineLeading(index: Int) {
    // Requires imageChapters to hold at least as many entries as the shown list, since it is
    // indexed directly by position.
    Image(
        painter = painterResource(id = CHAPTERS.imageChapters[index]),
        contentDescription = null,
        modifier = Modifier.size(56.dp)
    )
}

@Composable
fun indagineTrailing() {
    // Decorative chevron, so it has no content description.
    Icon(Icons.Filled.ChevronRight, contentDescription = null)
}

/**
 * Each of these three helpers only forwards the call, with context, to the matching Centrale
 * method.
 */
fun callCentrale(centrale: Centrale, context: Context) {
    centrale.goToPhoneNumber(context)
}

fun writeToCentraleOnWhatsapp(centrale: Centrale, context: Context) {
    centrale.goToWhatsapp(context)
}

fun openCentraleLink(centrale: Centrale, context: Context) {
    centrale.goToLink(context)
}

@Composable
fun centralePhoneIcon() {
    // The content descriptions give the icon-only buttons labels for accessibility services.
    Icon(Icons.Filled.Phone, contentDescription = "Telefono")
}

@Composable
fun centraleWhatsappIcon() {
    Icon(Icons.AutoMirrored.Filled.Chat, contentDescription = "WhatsApp")
}

@Composable
fun centraleMapIcon() {
    // Labels the button that sets the Centrale marker and navigates to the map.
    Icon(Icons.Filled.Map, contentDescription = "Centrale sulla mappa")
}

@Composable
fun centraleLinkIcon() {
    // Labels the button that calls Centrale.goToLink.
    Icon(Icons.Filled.Link, contentDescription = "Sito")
}
