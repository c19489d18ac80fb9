/*
 * Fills a scaffold's content slot with the admin navigation host, whatever padding the scaffold
 * supplies.
 */
package app.ui.async

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import screens.AdminNavHost

/**
 * The Scaffold's innerPadding is accepted here but not passed to AdminNavHost.
 */
@Composable
fun AdminScaffoldContent(innerPadding: PaddingValues) {
    AdminNavHost()
}
