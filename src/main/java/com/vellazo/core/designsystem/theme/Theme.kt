/*
 * The app's theme: Material 3 light colours, with the platform's font.
 */
package com.vellazo.core.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun LucraTheme(content: @Composable () -> Unit) = MaterialTheme(colorScheme = lightColorScheme(), content = content)

@Composable
fun backgroundColor() = MaterialTheme.colorScheme.background

@Composable
fun onBackgroundColor() = MaterialTheme.colorScheme.onBackground

/** The small text of the cards. */
@Composable
fun h8Font() = MaterialTheme.typography.bodyMedium
