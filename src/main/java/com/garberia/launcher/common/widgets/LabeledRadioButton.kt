/*
 * Draws a radio button with a text label in one row, where the row and the button call the same
 * onClick and the button shows the caller's selected flag rather than keeping its own state.
 */
package com.garberia.launcher.common.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LabeledRadioButton(
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        // fillMaxWidth gives the label the rest of the row, so the clickable row spans the full
        // width.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 4.dp)
        )
    }
}


/**
 * Renders one selected sample with a click that does nothing.
 */
@Composable
fun LabeledRadioButtonPreview() {
    LabeledRadioButton(selected = true, text = "Sample", onClick = {
    })
}
