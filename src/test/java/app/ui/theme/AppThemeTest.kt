package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun themeGivesTheAppColoursAndFonts() {
        var scheme: ColorScheme? = null
        var typography: Typography? = null
        rule.setContent {
            theme.AppTheme {
                scheme = MaterialTheme.colorScheme
                typography = MaterialTheme.typography
                Text("Settings", style = MaterialTheme.typography.titleMedium)
                Text("Privacy policy", style = MaterialTheme.typography.bodyLarge)
            }
        }
        rule.onNodeWithText("Privacy policy").assertIsDisplayed()
        assertSame(AppTheme.lightColors, scheme)
        assertSame(AppTypography.appTypography, typography)
    }
}
