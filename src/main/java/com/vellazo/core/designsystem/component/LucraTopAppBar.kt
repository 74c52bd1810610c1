/*
 * The screen's top bar: its title, after a "Back" button when onBackClick is given.
 */
package com.vellazo.core.designsystem.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vellazo.core.designsystem.component.button.LucraTextButton

/**
 * With a null onBackClick no button is drawn, so the title starts at the row's left edge after its
 * 8 dp padding.
 */
@Composable
fun LucraTopAppBar(title: String, titleColor: Color, onBackClick: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label is always "Back"; the activity test finds the button by that text.
        if (onBackClick != null) LucraTextButton(title = "Back", onClick = onBackClick)
        // The title has its own 8 dp padding inside the row's 8 dp.
        Text(title, Modifier.padding(8.dp), color = titleColor, style = MaterialTheme.typography.titleLarge)
    }
}
