/*
 * Turns stored bar settings into one BarLayout call. It reads a value from the composer, takes
 * colours from the dropdown config, chooses an x.j_2 value by screenState, and passes everything
 * on with fixed mask constants. When the low two bits of p1 equal 2 and y() returns true, only N()
 * runs.
 */
package composables

import C0.J_2

/**
 * Lays out the bar slots inside the given insets, clipped to its bounds.
 */
class DropdownItemContent(
    private val spec: x.e0_2,
    private val config: DropdownSecondaryState,
    private val paddings: Function2<K.o_2, Int, Unit>,
    private val alignment: J_2,
    private val screenState: Boolean,
    private val shape: Function2<K.o_2, Int, Unit>,
    private val text: S.b_2,
) : Function2<K.o_2, Int, Unit> {

    override fun invoke(composer: K.o_2, p1: Int) {
        if ((p1 and 3) == 2 && (composer as K.s_2).y()) {
            composer.N()
        } else {
            val composerImpl = composer as K.s_2
            // Adding 0.0f leaves the result of X unchanged.
            val spacerWidthDp = (composerImpl.l(app.story.A0_2.f) as P0.b_2).X(J.l_2.a) + 0.0f
            val modifier = W.o_2.b
            // spec is passed to r.e_2 together with the constant 2, and that result is applied to
            // the modifier.
            val clearBadgeSize = androidx.compose.ui.draw.a_2.c(h5.a_2.B(modifier, r.e_2(spec, 2)))
            val horizontalPadding = config.leadingIconColor
            val verticalPadding: x.e_2 = x.j_2.e
            // When screenState is true, the item content colour is verticalPadding (x.j_2.e);
            // otherwise it is x.j_2.a.
            val itemContentColor: x.f_2 = if (screenState) verticalPadding else x.j_2.a
            BarLayout(
                clearBadgeSize,
                spacerWidthDp,
                horizontalPadding,
                config.titleColor,
                config.trailingIconColor,
                paddings,
                alignment,
                1.0f,
                verticalPadding,
                itemContentColor,
                0,
                false,
                shape,
                text,
                composerImpl,
                113246208,
                3126,
            )
        }
    }
}
