/*
 * Shows a modal bottom sheet for one chapter. The sheet has a header with the chapter number, its
 * title and icon buttons, and below it a lazy list of the chapter's paragraphs. The header's mode
 * buttons send a string and the chapter id to onChapterSelected. Its lock button sets an open flag
 * that BottomSheet creates and also hands to AlertDialogOfBackup. Each paragraph row colours a
 * lock icon from its own found/solved flags and enables its map, enigma and solution buttons from
 * those flags and the previous paragraph's. Map navigation first sets the selected marker on
 * LocationViewModel and then navigates to the map route.
 */
package com.caldanex.gioco.ui.screens.home.indagine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material.icons.filled.Vrpano
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.caldanex.gioco.data.database.ChapterWithParagraphs
import com.caldanex.gioco.data.database.Paragraph
import com.caldanex.gioco.ui.components.AlertDialogOfBackup
import com.caldanex.gioco.ui.screens.home.HomeSections
import com.caldanex.gioco.ui.screens.home.LocationViewModel
import com.caldanex.gioco.ui.theme.MaterialCaldaNexTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    onDismissRequest:() -> Unit,
    bottomSheetState: SheetState,
    windowInsets: WindowInsets,
    chapterWithParagraphs: ChapterWithParagraphs,
    onNavigateToRoute: (String) -> Unit,
    state: State<ChaptersState>,
    viewModel: IndagineViewModel,
    onParagraphSelected: (String, Long) -> Unit,
    onChapterSelected: (String, Long) -> Unit
) {
    // Remembered here so the flag survives recomposition; chapterItem writes true into this same
    // MutableState and AlertDialogOfBackup receives it, which is how the header button and the
    // dialog are linked.
    val openDialog = remember { mutableStateOf(false) }
    // The callback receives the password typed into the dialog and forwards it to viewModel.backup
    // together with this sheet's chapter id and the literal true.
    AlertDialogOfBackup({ password ->
        viewModel.backup(password, chapterWithParagraphs.chapter.chapterId, true)
    }, openDialog)
    // Expansion and hiding are driven by the caller's bottomSheetState, and dismissal is only
    // reported upward through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = bottomSheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // The header, a divider and then the paragraph list are laid out in that order inside the
        // sheet's column content.
        chapterItem(
            onChapterSelected = onChapterSelected, openDialog = openDialog,
            chapter = chapterWithParagraphs, state = state,
        )
        HorizontalDivider()
        paragraphsList(
            chapterTitle = chapterWithParagraphs.chapter.title,
            paragraphs = chapterWithParagraphs.paragraphs,
            onNavigateToRoute = onNavigateToRoute,
            onParagraphSelected = onParagraphSelected
        )

    }
}

@Composable
fun chapterItem(
    onChapterSelected: (String, Long) -> Unit,
    chapter: ChapterWithParagraphs,
    state: State<ChaptersState>,
    openDialog: MutableState<Boolean>
) {
    // Stacks the chapter label, the title in 14sp text and the row of action buttons, all centred
    // horizontally across the full width.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text("Capitolo ${chapter.chapter.chapterId}")
        }
        Text(chapter.chapter.title, fontSize = 14.sp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The three mode buttons differ only in the string they pass ("Introduzione",
            // "Virtuale", "AR") alongside the chapter id, so the receiver of onChapterSelected
            // decides what each string opens.
            OutlinedIconButton(
                onClick = { onChapterSelected("Introduzione", chapter.chapter.chapterId) },
            ) {
                Icon(
                    imageVector = Icons.Filled.List,
                    contentDescription = "Narrazione"
                )
            }
            OutlinedIconButton(
                onClick = { onChapterSelected("Virtuale", chapter.chapter.chapterId) },
            ) {
                Icon(
                    imageVector = Icons.Filled.Vrpano,
                    contentDescription = "Virtuale"
                )
            }
            OutlinedIconButton(
                onClick = { onChapterSelected("AR", chapter.chapter.chapterId) },
            ) {
                Icon(
                    imageVector = Icons.Filled.ViewInAr,
                    contentDescription = "AR"
                )
            }
            // Unlike the other buttons this one does not call onChapterSelected; it only sets the
            // shared dialog flag to true.
            OutlinedIconButton(onClick = { openDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = "Backup"
                )
            }
        }
    }
}

@Composable
fun paragraphsList(
    chapterTitle: String, paragraphs: List<Paragraph>, onNavigateToRoute: (String) -> Unit,
    onParagraphSelected: (String, Long) -> Unit
) {
    LazyColumn {
        // itemsIndexed supplies each paragraph's position so the row can number it and look up its
        // predecessor, for example with paragraphs [A, B, C] the row for B gets index 1 and
        // previous A, while A gets null.
        itemsIndexed(paragraphs) { index, paragraph ->
            paragraphRow(
                chapterTitle,
                paragraph,
                index,
                onNavigateToRoute = onNavigateToRoute,
                onParagraphSelected = onParagraphSelected,
                previousParagraph = if (index - 1 >= 0) paragraphs[index - 1] else null,
            )
        }
    }
}

/**
 * locationViewModel defaults to hiltViewModel(), which resolves the instance from the nearest
 * ViewModelStoreOwner, so all rows in the same owner share one LocationViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun paragraphRow(
    chapterTitle: String,
    paragraph: Paragraph,
    count: Int,
    locationViewModel: LocationViewModel = hiltViewModel(),
    onNavigateToRoute: (String) -> Unit,
    onParagraphSelected: (String, Long) -> Unit,
    previousParagraph: Paragraph?,
) {
    // count is the zero-based list index, so index 0 is shown as "Par. 1".
    ListItem(
        headlineContent = { Text(chapterTitle) },
        supportingContent = {
            Text("Par. ${count + 1} - ${paragraph.title}")
        },
        leadingContent = {
            if (paragraph.isFound && !paragraph.isSolved)
                Icon(
                    Icons.Outlined.Lock,
                    contentDescription = "Sbloccato",
                    tint = Color.Yellow
                )
            else if (!paragraph.isSolved)
                Icon(
                    Icons.Filled.Lock,
                    contentDescription = "Bloccato",
                    tint = Color.Red
                )
            else Icon(
                Icons.Outlined.LockOpen,
                contentDescription = "Sbloccato",
                tint = Color.Green
            )
        },
        trailingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                // For the first paragraph the map button is enabled unconditionally, and the
                // enigma button depends only on this paragraph's isFound.
                if (previousParagraph == null) {
                    // The first paragraph of a chapter is always reachable
                    OutlinedIconButtonParagraph(
                        enabled = true,
                        icon = Icons.Filled.LocationOn,
                        contentDescription = "Vai alla posizione",
                        clickEvent = {
                            locationViewModel.setSelectMarker(paragraph)
                            onNavigateToRoute(HomeSections.MAP.route)
                        }
                    )
                    OutlinedIconButtonParagraph(
                        enabled = paragraph.isFound,
                        icon = Icons.Filled.Search,
                        contentDescription = "Enigma",
                        clickEvent = { onParagraphSelected("Enigma", paragraph.paragraphId) }
                    )
                } else {
                    // Later paragraphs unlock once the previous one is solved
                    OutlinedIconButtonParagraph(
                        enabled = previousParagraph.isSolved,
                        icon = Icons.Filled.LocationOn,
                        contentDescription = "Vai alla posizione",
                        clickEvent = {
                            locationViewModel.setSelectMarker(paragraph)
                            onNavigateToRoute(HomeSections.MAP.route)
                        }
                    )
                    // All three flags must hold, so with the previous paragraph found and solved
                    // but this one not yet found, the map button is enabled while the enigma stays
                    // disabled.
                    OutlinedIconButtonParagraph(
                        enabled = previousParagraph.isFound && previousParagraph.isSolved && paragraph.isFound,
                        icon = Icons.Filled.Search,
                        contentDescription = "Enigma",
                        clickEvent = { onParagraphSelected("Enigma", paragraph.paragraphId) }
                    )
                }
                // The solution button ignores the previous paragraph and is enabled only by this
                // paragraph's own isSolved flag.
                OutlinedIconButtonParagraph(
                    enabled = paragraph.isSolved,
                    icon = Icons.Filled.Key,
                    contentDescription = "Soluzione",
                    clickEvent = { onParagraphSelected("Soluzione", paragraph.paragraphId) }
                )
            }
        }
    )
}

/**
 * Wraps a plain IconButton with an enabled flag; when enabled is false the button is drawn
 * disabled and clickEvent is not invoked.
 */
@Composable
fun OutlinedIconButtonParagraph(
    enabled: Boolean,
    icon: ImageVector,
    contentDescription: String,
    clickEvent: () -> Unit
) {
    IconButton(
        onClick = { clickEvent() },
        enabled = enabled
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription
        )
    }
}

@Preview
@Composable
fun paragraphRowPreview() {
    // The preview applies the app theme but places no content inside it.
    MaterialCaldaNexTheme {
    }
}
