/*
 * Builds the app's Typography once, when the class initializes, and AppTheme.ThemeContent passes
 * it to MaterialTheme. Two font families are requested by name through GoogleFont, each holding
 * one normal-weight font and sharing a single Provider. Each of the fifteen styles is then copied
 * from the matching style of a default Typography, with display, headline and title styles given
 * one family and body and label styles the other.
 */
package app.ui.theme;

import text.TextStyleFactory;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.Typography;

import kotlin.collections.ArraysKt;

import androidx.compose.ui.text.googlefonts.GoogleFont;
import androidx.compose.ui.text.googlefonts.GoogleFontImpl;

/**
 * Has only static members and is used through the class name; because it is abstract, it cannot be
 * instantiated directly.
 */
public abstract class AppTypography {

    /**
     * Base styles that every entry of appTypography copies from. This field must stay declared
     * above appTypography: static fields initialize in textual order, and createAppTypography
     * reads it.
     */
    public static final Typography defaultTypography = new Typography();

    /**
     * Created once; every ThemeContent call passes this same instance.
     */
    public static final Typography appTypography = createAppTypography();


    /**
     * Each style comes from TextStyleFactory.copy, given the matching defaultTypography style and
     * one of the two families built here. All other arguments are identical across the fifteen
     * calls.
     */
    private static Typography createAppTypography() {
        // One Provider instance is shared by both font requests.
        GoogleFont.Provider fontLoader = new GoogleFont.Provider();
        // Both families use this same normal weight.
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        // A family with a single font entry: the family name, the shared provider, the normal
        // weight, 0 and true.
        FontFamily nunitoSans = FontFamilyKt.FontFamily(
                ArraysKt.toList(new Font[]{
                        new GoogleFontImpl(
                                "Nunito Sans",
                                fontLoader,
                                fontWeight,
                                0,
                                true
                        )
                })
        );

        // Built the same way as nunitoSans, differing only in the requested name.
        FontFamily montserrat = FontFamilyKt.FontFamily(
                ArraysKt.toList(new Font[]{
                        new GoogleFontImpl(
                                "Montserrat",
                                fontLoader,
                                fontWeight,
                                0,
                                true
                        )
                })
        );

        // Display, headline and title styles use Montserrat; body and label styles use Nunito Sans.
        return new Typography(
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getDisplayLarge(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getDisplayMedium(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getDisplaySmall(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getHeadlineLarge(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getHeadlineMedium(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getHeadlineSmall(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getTitleLarge(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getTitleMedium(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getTitleSmall(), montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getBodyLarge(), nunitoSans, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getBodyMedium(), nunitoSans, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getBodySmall(), nunitoSans, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getLabelLarge(), nunitoSans, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getLabelMedium(), nunitoSans, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.getLabelSmall(), nunitoSans, null, null)
        );
    }

}
