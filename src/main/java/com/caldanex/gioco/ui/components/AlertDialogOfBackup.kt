/*
 * Holds a password prompt whose text is remembered only while the dialog is in composition.
 * Closing the dialog and opening it again therefore starts from an empty field.
 */
package com.caldanex.gioco.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Asks for a chapter's password while openDialog is true, hands it to onConfirm and closes.
 */
@Composable
fun AlertDialogOfBackup(onConfirm: (String) -> Unit, openDialog: MutableState<Boolean>) {
    if (openDialog.value) {
        // Remembered inside the if, so the field resets to empty each time openDialog turns true
        // again.
        var password by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            title = { Text("Inserisci la password del capitolo") },
            text = {
                TextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text("Password") },
                    singleLine = true
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    onConfirm(password)
                    openDialog.value = false
                }) {
                    Text("CONFERMA")
                }
            }
        )
    }
}
