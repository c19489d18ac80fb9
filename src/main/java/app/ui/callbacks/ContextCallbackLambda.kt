/*
 * Ignores its Context argument and always returns t_2.a.
 */
package app.ui.callbacks

import Z7.t_2
import android.content.Context

class ContextCallbackLambda : (Context) -> t_2 {
    override fun invoke(it: Context): t_2 {
        return t_2.a
    }
}
