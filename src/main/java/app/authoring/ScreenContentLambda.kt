package app.authoring

import I.i0_2
import I.p2

import android.content.Context

/**
 * Codes 0, 2 and 4 draw a back icon. Codes 1, 3 and any other value draw a title bar whose nested
 * content is a ScreenContentLambda with the paired even code.
 */
class ScreenContentLambda(
    val backCallback: b.J_2?,
    val context: Context,
    val screen: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), l8.e_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        renderScreen(o as K.o_2, (o1 as Number).toInt())
        return Y7.n_2.a
    }

    fun renderScreen(composer: K.o_2, changed: Int) {
        when (screen) {
            0 -> {
                // Each branch skips itself when the masked flags equal 2 and y() allows it. It
                // then returns without emitting.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as K.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                // Handler codes differ from screen codes: screen 0 uses handler 0, 2 uses handler
                // 1 and 4 uses handler 2.
                val onBackClicked = ScreenBackClickHandler(backCallback, context, 0)
                com.bumptech.glide.d_2.g(
                    onBackClicked, null, false, null, null, AdminScreenSingletons.backIcon, composer, 196608, 30
                )
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as K.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                val colors: p2 = i0_2.i(d0.u_2.f, composer)
                I.J_2.b(
                    AdminScreenSingletons.title, null,
                    S.c_2.b(composer, -24874113, ScreenContentLambda(backCallback, context, 0)),
                    null, null, colors, composer, 390, 90
                )
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as K.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                val onBackClicked = ScreenBackClickHandler(backCallback, context, 1)
                com.bumptech.glide.d_2.g(
                    onBackClicked, null, false, null, null, SettingsScreenSingletons.backIcon, composer, 196608, 30
                )
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as K.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                val colors: p2 = i0_2.i(d0.u_2.f, composer)
                I.J_2.b(
                    SettingsScreenSingletons.title, null,
                    S.c_2.b(composer, -1823295436, ScreenContentLambda(backCallback, context, 2)),
                    null, null, colors, composer, 390, 90
                )
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as K.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                val onBackClicked = ScreenBackClickHandler(backCallback, context, 2)
                com.bumptech.glide.d_2.g(
                    onBackClicked, null, false, null, null, WebViewScreenSingletons.backIcon, composer, 196608, 30
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as K.s_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                val colors: p2 = i0_2.i(d0.u_2.f, composer)
                I.J_2.b(
                    WebViewScreenSingletons.title, null,
                    S.c_2.b(composer, -1174282635, ScreenContentLambda(backCallback, context, 4)),
                    null, null, colors, composer, 390, 90
                )
            }
        }
    }
}
