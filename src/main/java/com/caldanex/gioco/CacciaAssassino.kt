/*
 * Builds, on first use, a database seeded from three bundled JSON assets and a repository over its
 * caccia, chapter and paragraph DAOs. It touches the database at startup so that it gets created
 * early. cacciaApp reads stored flags to choose the first route: "home" when already logged in,
 * otherwise "VideoIntro". It passes that route, the flags and the decoded caccia asset to the
 * themed app content. caldanexNavGraph registers the home graph, the paragraph and chapter pages
 * and the two intro screens, and gives each the shared repository. The asset helpers read whole
 * files as UTF-8 text and fall back to an empty string when reading fails.
 */
package com.caldanex.gioco

import android.app.Application
import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.caldanex.gioco.data.database.CacciaDatabase
import com.caldanex.gioco.data.database.Caccie
import com.caldanex.gioco.data.database.Chapter
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.data.market.DefaultMarkets
import com.caldanex.gioco.data.repository.CacciaRepository
import com.caldanex.gioco.ui.components.MainDestinations
import com.caldanex.gioco.ui.screens.home.HomeSections
import com.caldanex.gioco.ui.screens.home.addHomeGraph
import com.caldanex.gioco.ui.screens.home.chapterview.iFrameChapter
import com.caldanex.gioco.ui.screens.home.webview.iframe
import com.caldanex.gioco.ui.screens.intro.introfield.IntroScreen
import com.caldanex.gioco.ui.screens.intro.videofield.VideoIntro
import com.caldanex.gioco.ui.theme.MaterialCaldaNexTheme
import com.caldanex.gioco.ui.utils.Preferences
import com.google.gson.Gson
import dagger.hilt.android.HiltAndroidApp
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class CacciaAssassino: Hilt_CacciaAssassino() {
    // No need to cancel this scope as it'll be torn down with the process
    val applicationScope = CoroutineScope(SupervisorJob())

    // Using by lazy so the database is only created when needed
    val database by lazy { CacciaDatabase.getDatabase(this, applicationScope, parseThreeJsons(applicationContext)) }

    // using by lazy so the repository is only created when needed
    val repository by lazy { CacciaRepository(database.daoCaccia(), database.daoChapter(), database.daoParagraph(),
        DefaultMarkets()
    ) }
    /**
     * The launched coroutine runs on the scope's default dispatcher, so opening the database stays
     * off the main thread. Because the job is a SupervisorJob, a failure here does not cancel
     * other work started on applicationScope.
     */
    override fun onCreate() {
        super.onCreate()
        applicationScope.launch {

            database.daoCaccia().getCaccie() // touching the DAO forces the lazy database to be created at startup
        }
        }

    @Composable
    fun cacciaApp() {
        // The route stays "VideoIntro" unless the ALREADYLOGGED flag below is true.
        var startDestination = "VideoIntro"
        val preferences = Preferences(applicationContext)
        // remember reads the preference only on the first composition, and later recompositions
        // keep that value. A change to the stored flag after that does not move the start route.
        val alreadyLogged = remember {  mutableStateOf(preferences.retrieveBoolean("ALREADYLOGGED",false))
        }
            // The NEWCACCIA flag is read once in the same way and passed to the content as
            // isOldCaccia.
            val isOldCaccia = remember{mutableStateOf(preferences.retrieveBoolean("NEWCACCIA",false))
        }
        println("ISOLDCACCIA+ $isOldCaccia")

        val openDialog = remember { mutableStateOf(false) }
        val gson = Gson()

        // The asset is read and decoded again on every recomposition of cacciaApp, because neither
        // step is wrapped in remember.
        val caccia = parseJsonFromAssets(applicationContext, "caccia.json")
        // When the asset read fails, caccia is an empty string, and Gson returns null for empty
        // input.
        val caccieFromJson=gson.fromJson(caccia,Caccie::class.java)

        if (alreadyLogged.value) {
            startDestination = "home"
        }
        println("TEST"+preferences.retrieveBoolean("ALREADYLOGGED",false))
        MaterialCaldaNexTheme {
            // The Application instance goes in as the positional fourth argument, between the
            // named ones.
            cacciaAppContent(
                openDialog = openDialog,
                startDestination = startDestination,
                isOldCaccia = isOldCaccia,
                this,caccia = caccieFromJson
                )
        }
    }

       internal fun NavGraphBuilder.caldanexNavGraph(
        onChapterSelected: (String, Long, NavBackStackEntry) -> Unit,
        onParagraphSelected: (String, Long, NavBackStackEntry) -> Unit,
        upPress: () -> Unit,
        onNavigateToIntro: () -> Unit,
        onNavigateToRoute: (String) -> Unit) {
            // Home nav graph
            navigation(
                route = "home",
                startDestination = HomeSections.INDAGINE.route,
                enterTransition = { fadeIn(animationSpec = tween(700)) },
                exitTransition = { fadeOut(animationSpec = tween(700)) }
            ) {
                // The home graph opens on the INDAGINE section, and entering or leaving it fades
                // over 700 ms.
                addHomeGraph(onChapterSelected, onParagraphSelected, onNavigateToRoute, cacciaRepository = repository)
            }
            // For example, "chapterpage/Enigma/5" gives the type "Enigma" and the paragraph id 5.
            composable(route ="chapterpage/{${MainDestinations.TYPE}}/{paragraphid}",
                arguments = listOf(navArgument(MainDestinations.TYPE){
                    defaultValue = "Enigma"
                },
                    navArgument("paragraphid"){defaultValue = 1L} )) { entry ->

                val args = requireNotNull(entry.arguments)
                // The 1L default makes this a Long argument, so a route without an id yields 1.
                val paragraphid = args.getLong("paragraphid")

                // The fallback "Enigma" is returned when the key is absent, so the !! does not
                // throw for a missing argument.
                val typeParagraph = args.getString(MainDestinations.TYPE, "Enigma")!!

                iframe(typeParagraph, paragraphid, repository, upPress)
            }
            composable(
                route = "${MainDestinations.CHAPTER_FRAME}/{${MainDestinations.TYPECHAPTER}}/{${MainDestinations.CHAPTERID}}",
                arguments = listOf(navArgument(MainDestinations.TYPECHAPTER) {
                    defaultValue = "Introduzione"
                },
                    navArgument(MainDestinations.CHAPTERID) { defaultValue = 1L })) { entry ->

                val args = requireNotNull(entry.arguments)
                // Defaults to 1 when the route gives no chapter id.
                val chapterId = args.getLong(MainDestinations.CHAPTERID)

                // The fallback matches the "Introduzione" default declared for this argument.
                val typeChapter = args.getString(MainDestinations.TYPECHAPTER, "Introduzione")!!

                iFrameChapter(typeChapter, chapterId, repository, upPress)
            }

            // When the video finishes, its callback hands control to onNavigateToIntro.
            composable(route = "VideoIntro") { entry ->
                VideoIntro{onNavigateToIntro.invoke()}
            }

            composable(route ="pageIntro") {
                // The intro screen gets the repository and the route navigator, so it can move on
                // to other destinations.
                IntroScreen(repository,onNavigateToRoute)
            }

        }

    /**
     * Inserts run on the calling thread in a fixed order: the caccia object first, then every
     * chapter and then every paragraph. The arrays are spread into the DAO vararg insert calls.
     */
    fun prefillDataWithJson(){
        val gson=Gson()
        val triplet = parseThreeJsons(applicationContext)
        val caccieObject=gson.fromJson(triplet.first,Caccie::class.java)
        val chapterArray=gson.fromJson(triplet.second,Array<Chapter>::class.java)
        val paragraphArray=gson.fromJson(triplet.third,Array<Paragraph>::class.java)
        database.daoCaccia().insert(caccieObject)
        database.daoChapter().insert(*chapterArray)
        database.daoParagraph().insert(*paragraphArray)
    }
    /**
     * prefillDataWithJson depends on this Triple order: the first value is decoded as Caccie, the
     * second as an array of Chapter and the third as an array of Paragraph.
     */
    fun parseThreeJsons(context: Context): Triple<String,String,String> {
        val caccia = parseJsonFromAssets(context,"caccia.json")
        val recluteChapters = parseJsonFromAssets(context,"chapters_PrimoGiorno.json")
        val recluteParagraph = parseJsonFromAssets(context,"paragraphs_SecondoGiorno.json")
        return Triple(caccia,recluteChapters,recluteParagraph)
    }
    fun parseJsonFromAssets(context: Context, fileName: String): String {
        // This empty value is what callers get when opening or reading the asset throws.
        var jsonResult = String()
     try {
         val stream: InputStream = context.assets.open(fileName)
         // The buffer is sized from available(), and the file is taken with a single read call.
         val size: Int = stream.available()
         val buffer = ByteArray(size)
         stream.read(buffer)
         stream.close()
         jsonResult = String(buffer, Charsets.UTF_8)
     }catch (exc:IOException) {

         // The error is only printed, and the method then returns the empty string.
         exc.printStackTrace()
     }
        return jsonResult
    }
    }
