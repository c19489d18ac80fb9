/*
 * Calls one of two content composables again with a captured modifier and a uri that may be null,
 * using the caller's Composer and the captured flags with bit 0 set.
 */
package app.authoring

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import composables.PickerComposables
import kotlin.jvm.internal.Lambda
import time.DelayUtils

class UriContentLambda(
    val modifier: Modifier,
    val uri: Uri?,
    val changedFlags: Int,
    val category: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    
    override fun invoke(composer: Composer, changedFlags: Int) {
        // category 0 picks PickerComposables.renderContent; any other value, negative included,
        // goes to DelayUtils.
        when (category) {
            0 -> PickerComposables.renderContent(modifier, uri, composer, updateChangedFlags(this.changedFlags or 1))
            else -> DelayUtils.renderContent(modifier, uri, composer, updateChangedFlags(this.changedFlags or 1))
        }
    }
}
