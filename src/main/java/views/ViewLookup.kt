/*
 * View lookups: kind 0 returns the parent if it is a View, otherwise null. Other kinds return the
 * NULLABLE_TAG_KEY tag if it is a ViewTag.
 */
package views

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewLookup(private val kind: Int) : Lambda<Any?>(1), (View) -> Any? {
    companion object {
        val ParentFinder = ViewLookup(0)
        val TagFinder = ViewLookup(1)
    }

    override fun invoke(view: View) = when (kind) {
        0 -> view.parent as? View
        else -> view.getTag(R.id.NULLABLE_TAG_KEY) as? ViewTag
    }
}
