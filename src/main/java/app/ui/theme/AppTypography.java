package app.ui.theme;

import text.TextStyleFactory;

import fonts.FontCollection;
import fonts.FontDefinition;
import fonts.FontWeightSpec;

import composables.TextStyles;

import collections.ArrayHelpers;

import webfonts.FontLoader;
import webfonts.GoogleFontDefinition;

/**
 * Abstract holder for the app's text styles, with only static members.
 */
public abstract class AppTypography {

    /**
     * Base styles that every entry of appTypography copies from. This field must stay declared
     * above appTypography: static fields initialize in textual order, and getDefaultTypography
     * reads it.
     */
    public static final TextStyles defaultTypography = new TextStyles();

    public static final TextStyles appTypography = getDefaultTypography();


    /**
     * Builds two single-font families and copies each of the fifteen default styles with one of
     * them. Across the copy calls, only the source style and the family vary.
     */
    private static TextStyles getDefaultTypography() {
        FontLoader fontLoader = new FontLoader();
        // One loader and one weight are shared by both font definitions, so changing either
        // affects both families.
        FontWeightSpec fontWeight = FontWeightSpec.defaultWeight;

        // Despite its name, this family holds only the Nunito Sans entry.
        FontCollection sansSerifFontFamily = new FontCollection(
                ArrayHelpers.toList(new FontDefinition[]{
                        new GoogleFontDefinition(
                                "Nunito Sans",
                                fontLoader,
                                fontWeight,
                                0,
                                true
                        )
                })
        );

        FontCollection montserrat = new FontCollection(
                ArrayHelpers.toList(new FontDefinition[]{
                        new GoogleFontDefinition(
                                "Montserrat",
                                fontLoader,
                                fontWeight,
                                0,
                                true
                        )
                })
        );

        // Display, headline and title styles use Montserrat; body and label styles use Nunito Sans.
        return new TextStyles(
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.displayLarge, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.displayMedium, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.displaySmall, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.headlineLarge, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.headlineMedium, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.headlineSmall, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.titleLarge, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.titleMedium, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.titleSmall, montserrat, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.bodyLarge, sansSerifFontFamily, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.bodyMedium, sansSerifFontFamily, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.bodySmall, sansSerifFontFamily, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.labelLarge, sansSerifFontFamily, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.labelMedium, sansSerifFontFamily, null, null),
                TextStyleFactory.copy(16777183, 0L, 0L, 0L, 0L, null, defaultTypography.labelSmall, sansSerifFontFamily, null, null)
        );
    }

}
