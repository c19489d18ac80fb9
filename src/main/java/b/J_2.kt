package b

import androidx.activity.OnBackPressedDispatcher

/** androidx OnBackPressedDispatcher under the name the screen back handlers use; c() presses back. */
typealias J_2 = OnBackPressedDispatcher

fun J_2.c() = onBackPressed()
