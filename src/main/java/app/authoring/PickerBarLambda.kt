package app.authoring

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import input.InputValue
import kotlin.jvm.internal.Lambda

class PickerBarLambda(
    val modifier: Modifier,
    val value: InputValue,
    val onValueChange: (InputValue) -> Unit,
    val changedFlags: Int,
    val functionIndex: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changedFlags is ignored, and the captured flags with bit 0 set are passed on.
     * functionIndex 0 calls StoryTextFields.BodyField, and every other value calls
     * StoryTextFields.TitleField.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (functionIndex) {
            0 -> StoryTextFields.BodyField(modifier, value, onValueChange, composer, updateChangedFlags(this.changedFlags or 1))
            else -> StoryTextFields.TitleField(modifier, value, onValueChange, composer, updateChangedFlags(this.changedFlags or 1))
        }
    }
}
