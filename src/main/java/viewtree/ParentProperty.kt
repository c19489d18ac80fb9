/*
 * Function reference that maps a ViewParent to its own parent, returning null when there is none.
 */
package viewtree

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

object ParentProperty : FunctionReferenceImpl(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0), (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
}
