/*
 * Shows a text input dialog for a custom date-time pattern and previews the result live. Each edit
 * is trimmed and formatted against the current time. The result becomes the field label, and
 * confirm is enabled only while formatting succeeds. Validity and label are held in saveable
 * state, so they survive recreation.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.alerts.TextInputDialog
import app.settings3.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Composable
fun CustomDateFormatInputDialog(
    initialText: String = "",
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // This is recomputed on every recomposition, but it only seeds the saveable states below the
    // first time.
    val currentDate = formatCurrentDate(initialText)
    // An empty initial pattern counts as valid even though it gives no preview.
    val isValidState = rememberSaveable { mutableStateOf(initialText.isEmpty() || currentDate != null) }
    val hintState = rememberSaveable {
        mutableStateOf(currentDate ?: context.getString(R.string.invalid_date_format))
    }

    TextInputDialog(
        initialText = initialText,
        onSelected = { text ->
            if (isValidState::value.get()) {
                // The text is trimmed the same way as during validation.
                onConfirm(text.trim())
            }
        },
        onDismiss = onDismiss,
        title = stringResource(R.string.custom_date_format_title),
        label = hintState::value.get(),
        confirmText = stringResource(R.string.confirm),
        confirmDisabled = !isValidState::value.get(),
        onValueChange = { text ->
            val cleaned = text.trim()
            val formatted = formatCurrentDate(cleaned)
            if (formatted == null) {
                hintState.value = context.getString(R.string.invalid_date_format)
                isValidState.value = false
            } else {
                hintState.value = formatted
                isValidState.value = true
            }
        },
    )
}

private fun formatCurrentDate(text: String): String? {
    // Patterns longer than 20 characters are rejected before any parsing.
    if (text.length > 20) return null
    val allowedChars = listOf('y', 'M', 'd', 'H', 'm', 's')
    // At least one listed letter is required. For example, "dd/MM" is tried, while "" or "xx"
    // return null at once.
    return if (allowedChars.any { text.contains(it) }) {
        try {
            // If ofPattern rejects the pattern or formatting the current time fails, the catch
            // turns the failure into null.
            val formatter = DateTimeFormatter.ofPattern(text)
            ZonedDateTime.now().format(formatter)
        } catch (_: Exception) {
            null
        }
    } else {
        null
    }
}
