/*
 * A text button that shows its title.
 */
package com.vellazo.core.designsystem.component.button

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * modifier defaults to a plain Modifier, so callers such as the top bar can pass only a title and
 * a click.
 */
@Composable
fun LucraTextButton(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) { Text(title) }
}
