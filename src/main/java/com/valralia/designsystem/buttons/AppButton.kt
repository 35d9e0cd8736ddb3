/*
 * Material 3 Button whose only content is the given text; pressing it calls onClick.
 */
package com.valralia.designsystem.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun AppButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(text) }
}
