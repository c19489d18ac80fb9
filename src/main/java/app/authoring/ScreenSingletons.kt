package app.authoring

import androidx.compose.runtime.Composable

/** The fixed top-bar pieces of the admin, settings and web-view screens, over ScreenHeaderContent. */
internal object AdminScreenSingletons {
    val title: @Composable () -> Unit = { ScreenHeaderContent.AdminHeader() }
    val backIcon: @Composable () -> Unit = { ScreenHeaderContent.AdminBackButton() }
}

internal object SettingsScreenSingletons {
    val title: @Composable () -> Unit = { ScreenHeaderContent.SettingsHeader() }
    val backIcon: @Composable () -> Unit = { ScreenHeaderContent.SettingsBackButton() }
}

internal object WebViewScreenSingletons {
    val title: @Composable () -> Unit = { ScreenHeaderContent.EmptyHeader() }
    val backIcon: @Composable () -> Unit = { ScreenHeaderContent.WebViewBackButton() }
}
