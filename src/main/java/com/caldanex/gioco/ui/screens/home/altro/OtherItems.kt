package com.caldanex.gioco.ui.screens.home.altro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun otherItem(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        Modifier
            .padding(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The appended newline leaves a blank line between the title and the content.
        Text(
            text = title + " \n",
            modifier = Modifier
                .padding(top = 5.dp),
            style = MaterialTheme.typography.titleLarge
        )
        // Content sits below the title, start-aligned in the same padded column.
        content()
    }
}
