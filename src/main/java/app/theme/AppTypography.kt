package app.theme

/** The app typography's styles under the names the header and button labels use: h titleMedium, n labelMedium. */
object AppTypography {
    val h get() = app.ui.theme.AppTypography.appTypography.titleMedium
    val n get() = app.ui.theme.AppTypography.appTypography.labelMedium
}
