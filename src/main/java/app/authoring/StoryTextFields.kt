/*
 * Draws the story form's two outlined text fields, each fully controlled by its caller. The shown
 * text is the value passed in, and every edit comes back through onValueChange, so a caller that
 * does not store the new value leaves the field unchanged. Labels come from StoryScreenSingletons.
 */
package app.authoring

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

// The Add Story screen's text fields: the story body and the one-line story title
object StoryTextFields {
    @Composable
    fun BodyField(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) =
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, label = StoryScreenSingletons.body)

    /**
     * singleLine keeps the title on one line; the body field leaves it unset so its text can wrap
     * onto further lines.
     */
    @Composable
    fun TitleField(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) =
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, label = StoryScreenSingletons.title, singleLine = true)
}
