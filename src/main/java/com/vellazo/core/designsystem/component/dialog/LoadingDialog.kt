/*
 * A dialog over the screen with a progress indicator and a text; the user can't dismiss it.
 */
package com.vellazo.core.designsystem.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialog(overlayText: String) {
    // onDismissRequest does nothing and both dismiss paths are off, so back presses and taps
    // outside leave the dialog up until the caller stops composing it.
    Dialog(onDismissRequest = {}, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        // The background is applied before the padding, so the 24 dp padding sits inside the
        // rounded surface panel.
        Column(
            Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
            // The text sits 16 dp under the spinner, in onSurface so it reads against the panel.
            Text(overlayText, Modifier.padding(top = 16.dp), color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
