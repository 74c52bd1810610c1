/*
 * An error message on one line, in the theme's error colour, cut with an ellipsis when too long.
 */
package com.vellazo.core.designsystem.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SingleLineError(modifier: Modifier, message: String) {
    Text(message, modifier, color = MaterialTheme.colorScheme.error, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
