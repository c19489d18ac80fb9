/*
 * Keeps each screen's top-bar slot lambdas as single values inside objects, so ScreenTopBar and
 * any other caller pass the same lambda instance on every recomposition rather than a new one;
 * each lambda just calls the matching ScreenHeaderContent or ButtonLabelContent piece.
 */
package app.authoring

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The fixed top-bar pieces of the admin, settings and web-view screens, over ScreenHeaderContent. */
internal object AdminScreenSingletons {
    val title: @Composable () -> Unit = { ScreenHeaderContent.AdminHeader() }
    val backIcon: @Composable () -> Unit = { ScreenHeaderContent.AdminBackButton() }
    val sheetCloseIcon: @Composable () -> Unit = { ScreenHeaderContent.TopicSheetCloseIcon() }
    val sheetHandle: @Composable () -> Unit = { ScreenHeaderContent.TopicSheetDragHandle() }
    val topicLabel: @Composable () -> Unit = { ScreenHeaderContent.TopicNameHeader() }
    /**
     * This is the only lambda with a RowScope receiver, the shape of a Material button's content
     * slot, and it passes that receiver on to ButtonLabelContent.Submit.
     */
    val submitLabel: @Composable RowScope.() -> Unit = { ButtonLabelContent.Submit(this) }
}

/**
 * The settings and web-view objects hold only the title and back icon that ScreenTopBar needs; the
 * sheet and label pieces exist only on the admin object.
 */
internal object SettingsScreenSingletons {
    val title: @Composable () -> Unit = { ScreenHeaderContent.SettingsHeader() }
    val backIcon: @Composable () -> Unit = { ScreenHeaderContent.SettingsBackButton() }
}

internal object WebViewScreenSingletons {
    val title: @Composable () -> Unit = { ScreenHeaderContent.EmptyHeader() }
    val backIcon: @Composable () -> Unit = { ScreenHeaderContent.WebViewBackButton() }
}
