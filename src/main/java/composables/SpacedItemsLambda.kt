/*
 * Computes padding values from a scope built on columns and density, then passes them with the
 * composer to content. Each value falls back to the scope when its list is empty or trailingIcon
 * is null.
 */
package composables

/**
 * Builds padding values from the insets and the measured top and bottom sizes and passes them to [content].
 */
class SpacedItemsLambda(
    private val columns: x.e0_2,
    private val density: s0.g0_2,
    private val options: ArrayList<*>,
    private val topIcon: Int,
    private val contentPadding: ArrayList<*>,
    private val trailingIcon: Int?,
    private val content: Function3<app.ui.compose.P_2, K.o_2, Int, Unit>,
    private val decorator: Int,
) : Function2<K.o_2, Int, Unit> {

    fun renderContent(composer: K.o_2, changed: Int) {
        // The early exit needs the low two bits to equal 2 and y() to return true.
        if ((changed and 3) == 2) {
            val skipComposer = composer as K.s_2
            if (skipComposer.y()) {
                skipComposer.N()
                return
            }
        }
        val scope = app.ui.compose.H_2(columns, density)
        // An empty options list takes scope.c(); otherwise topIcon goes to density.O.
        val horizontalPadding = if (options.isEmpty()) scope.c() else density.O(topIcon)
        val verticalPadding =
            if (contentPadding.isNotEmpty() && trailingIcon != null)
                density.O(trailingIcon)
            else
                scope.a()
        val start = androidx.compose.foundation.layout.b_2.e(scope, density.layoutDirection)
        val end = androidx.compose.foundation.layout.b_2.d(scope, density.layoutDirection)
        // content always receives 0 as its change mask.
        content.invoke(app.ui.compose.P_2(start, horizontalPadding, end, verticalPadding), composer, 0)
    }

    override fun invoke(composer: K.o_2, changed: Int) {
        renderContent(composer, changed)
    }
}
