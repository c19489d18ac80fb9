/*
 * Builds two fixed Material 3 color schemes from ColorTokens when the class initializes, and wraps
 * a caller's composable in MaterialTheme with one of them plus AppTypography.appTypography.
 * ThemeContent works out darkTheme first: it takes the argument, or, when the argument is
 * defaulted, the night-mode bits of the current Configuration. It then picks darkColors or
 * lightColors and hands the scheme, the typography and the content lambda to
 * MaterialThemeKt.MaterialTheme. The only shared state is the two static scheme fields, which
 * every call reads and none writes. Each call opens a restart group and closes it again before
 * registering a rerun hook with the same inputs.
 */
package app.ui.theme;

import composables.ColorSchemes;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import kotlin.jvm.functions.Function2;

/**
 * Has only static members and is used through the class name; because it is abstract, it cannot be
 * instantiated directly.
 */
public abstract class AppTheme {
    /**
     * Arguments are positional, and the two lists differ. lightColors goes through
     * ColorSchemes.lightColorScheme, ends with SurfaceDim at 35 and takes the trailing 524288, 0
     * pair. darkColors goes through ColorSchemes.colorScheme (the ColorScheme constructor), with SurfaceTint at 20 and
     * SurfaceDim at 31. A token moved between them must go to the slot its own call expects, not
     * to the same index. Both fields are assigned before the static block runs, since static
     * initializers run in textual order.
     */
    public static final ColorScheme lightColors = ColorSchemes.lightColorScheme(
            ColorTokens.primaryLight,                 // 1. Primary
            ColorTokens.onPrimaryLight,               // 2. OnPrimary
            ColorTokens.primaryContainerLight,        // 3. PrimaryContainer
            ColorTokens.onPrimaryContainerLight,      // 4. OnPrimaryContainer
            ColorTokens.inversePrimaryLight,          // 5. InversePrimary
            ColorTokens.secondaryLight,               // 6. Secondary
            ColorTokens.onSecondaryLight,             // 7. OnSecondary
            ColorTokens.secondaryContainerLight,      // 8. SecondaryContainer
            ColorTokens.onSecondaryContainerLight,    // 9. OnSecondaryContainer
            ColorTokens.tertiaryLight,                // 10. Tertiary
            ColorTokens.onTertiaryLight,              // 11. OnTertiary
            ColorTokens.tertiaryContainerLight,       // 12. TertiaryContainer
            ColorTokens.onTertiaryContainerLight,     // 13. OnTertiaryContainer
            ColorTokens.backgroundLight,              // 14. Background
            ColorTokens.onBackgroundLight,            // 15. OnBackground
            ColorTokens.surfaceLight,                 // 16. Surface
            ColorTokens.onSurfaceLight,               // 17. OnSurface
            ColorTokens.surfaceVariantLight,          // 18. SurfaceVariant
            ColorTokens.onSurfaceVariantLight,        // 19. OnSurfaceVariant
            ColorTokens.inverseSurfaceLight,          // 20. InverseSurface
            ColorTokens.inverseOnSurfaceLight,        // 21. InverseOnSurface
            ColorTokens.errorLight,                   // 22. Error
            ColorTokens.onErrorLight,                 // 23. OnError
            ColorTokens.errorContainerLight,          // 24. ErrorContainer
            ColorTokens.onErrorContainerLight,        // 25. OnErrorContainer
            ColorTokens.outlineLight,                 // 26. Outline
            ColorTokens.outlineVariantLight,          // 27. OutlineVariant
            ColorTokens.scrimLight,                   // 28. Scrim
            ColorTokens.surfaceBrightLight,           // 29. SurfaceBright
            ColorTokens.surfaceContainerLight,        // 30. SurfaceContainer
            ColorTokens.surfaceContainerHighLight,    // 31. SurfaceContainerHigh
            ColorTokens.surfaceContainerHighestLight, // 32. SurfaceContainerHighest
            ColorTokens.surfaceContainerLowLight,     // 33. SurfaceContainerLow
            ColorTokens.surfaceContainerLowestLight,  // 34. SurfaceContainerLowest
            ColorTokens.surfaceDimLight,              // 35. SurfaceDim
            524288, 0                                 // surfaceTint keeps its default
    );

    // =========================================================================
    // Dark Color Scheme
    // =========================================================================
    public static final ColorScheme darkColors = ColorSchemes.colorScheme(
            ColorTokens.primaryDark,                 // 1. Primary
            ColorTokens.onPrimaryDark,               // 2. OnPrimary
            ColorTokens.primaryContainerDark,        // 3. PrimaryContainer
            ColorTokens.onPrimaryContainerDark,      // 4. OnPrimaryContainer
            ColorTokens.inversePrimaryDark,          // 5. InversePrimary
            ColorTokens.secondaryDark,               // 6. Secondary
            ColorTokens.onSecondaryDark,             // 7. OnSecondary
            ColorTokens.secondaryContainerDark,      // 8. SecondaryContainer
            ColorTokens.onSecondaryContainerDark,    // 9. OnSecondaryContainer
            ColorTokens.tertiaryDark,                // 10. Tertiary
            ColorTokens.onTertiaryDark,              // 11. OnTertiary
            ColorTokens.tertiaryContainerDark,       // 12. TertiaryContainer
            ColorTokens.onTertiaryContainerDark,     // 13. OnTertiaryContainer
            ColorTokens.backgroundDark,              // 14. Background
            ColorTokens.onBackgroundDark,            // 15. OnBackground
            ColorTokens.surfaceDark,                 // 16. Surface
            ColorTokens.onSurfaceDark,               // 17. OnSurface
            ColorTokens.surfaceVariantDark,          // 18. SurfaceVariant
            ColorTokens.onSurfaceVariantDark,        // 19. OnSurfaceVariant
            ColorTokens.primaryDark,                 // 20. SurfaceTint
            ColorTokens.inverseSurfaceDark,          // 21. InverseSurface
            ColorTokens.inverseOnSurfaceDark,        // 22. InverseOnSurface
            ColorTokens.errorDark,                   // 23. Error
            ColorTokens.onErrorDark,                 // 24. OnError
            ColorTokens.errorContainerDark,          // 25. ErrorContainer
            ColorTokens.onErrorContainerDark,        // 26. OnErrorContainer
            ColorTokens.outlineDark,                 // 27. Outline
            ColorTokens.outlineVariantDark,          // 28. OutlineVariant
            ColorTokens.scrimDark,                   // 29. Scrim
            ColorTokens.surfaceBrightDark,           // 30. SurfaceBright
            ColorTokens.surfaceDimDark,              // 31. SurfaceDim
            ColorTokens.surfaceContainerDark,        // 32. SurfaceContainer
            ColorTokens.surfaceContainerHighDark,    // 33. SurfaceContainerHigh
            ColorTokens.surfaceContainerHighestDark, // 34. SurfaceContainerHighest
            ColorTokens.surfaceContainerLowDark,     // 35. SurfaceContainerLow
            ColorTokens.surfaceContainerLowestDark   // 36. SurfaceContainerLowest
    );

    static {
        // The contrast variants are built here but not kept.
        ColorSchemes.lightColorScheme(
                ColorTokens.primaryLightMediumContrast,                 // 1. Primary
                ColorTokens.onPrimaryLightMediumContrast,               // 2. OnPrimary
                ColorTokens.primaryContainerLightMediumContrast,        // 3. PrimaryContainer
                ColorTokens.onPrimaryContainerLightMediumContrast,      // 4. OnPrimaryContainer
                ColorTokens.inversePrimaryLightMediumContrast,          // 5. InversePrimary
                ColorTokens.secondaryLightMediumContrast,               // 6. Secondary
                ColorTokens.onSecondaryLightMediumContrast,             // 7. OnSecondary
                ColorTokens.secondaryContainerLightMediumContrast,      // 8. SecondaryContainer
                ColorTokens.onSecondaryContainerLightMediumContrast,    // 9. OnSecondaryContainer
                ColorTokens.tertiaryLightMediumContrast,                // 10. Tertiary
                ColorTokens.onTertiaryLightMediumContrast,              // 11. OnTertiary
                ColorTokens.tertiaryContainerLightMediumContrast,       // 12. TertiaryContainer
                ColorTokens.onTertiaryContainerLightMediumContrast,     // 13. OnTertiaryContainer
                ColorTokens.backgroundLightMediumContrast,              // 14. Background
                ColorTokens.onBackgroundLightMediumContrast,            // 15. OnBackground
                ColorTokens.surfaceLightMediumContrast,                 // 16. Surface
                ColorTokens.onSurfaceLightMediumContrast,               // 17. OnSurface
                ColorTokens.surfaceVariantLightMediumContrast,          // 18. SurfaceVariant
                ColorTokens.onSurfaceVariantLightMediumContrast,        // 19. OnSurfaceVariant
                ColorTokens.inverseSurfaceLightMediumContrast,          // 20. InverseSurface
                ColorTokens.inverseOnSurfaceLightMediumContrast,        // 21. InverseOnSurface
                ColorTokens.errorLightMediumContrast,                   // 22. Error
                ColorTokens.onErrorLightMediumContrast,                 // 23. OnError
                ColorTokens.errorContainerLightMediumContrast,          // 24. ErrorContainer
                ColorTokens.onErrorContainerLightMediumContrast,        // 25. OnErrorContainer
                ColorTokens.outlineLightMediumContrast,                 // 26. Outline
                ColorTokens.outlineVariantLightMediumContrast,          // 27. OutlineVariant
                ColorTokens.scrimLightMediumContrast,                   // 28. Scrim
                ColorTokens.surfaceBrightLightMediumContrast,           // 29. SurfaceBright
                ColorTokens.surfaceContainerLightMediumContrast,        // 30. SurfaceContainer
                ColorTokens.surfaceContainerHighLightMediumContrast,    // 31. SurfaceContainerHigh
                ColorTokens.surfaceContainerHighestLightMediumContrast, // 32. SurfaceContainerHighest
                ColorTokens.surfaceContainerLowLightMediumContrast,     // 33. SurfaceContainerLow
                ColorTokens.surfaceContainerLowestLightMediumContrast,  // 34. SurfaceContainerLowest
                ColorTokens.surfaceDimLightMediumContrast,              // 35. SurfaceDim
                524288, 0
        );

        // Uses the same positional layout as lightColors: thirty-five tokens ending with
        // SurfaceDim, then the 524288, 0 pair. Each slot therefore expects the token of the same
        // role as in the field above.
        ColorSchemes.lightColorScheme(
                ColorTokens.primaryLightHighContrast,                 // 1. Primary
                ColorTokens.onPrimaryLightHighContrast,               // 2. OnPrimary
                ColorTokens.primaryContainerLightHighContrast,        // 3. PrimaryContainer
                ColorTokens.onPrimaryContainerLightHighContrast,      // 4. OnPrimaryContainer
                ColorTokens.inversePrimaryLightHighContrast,          // 5. InversePrimary
                ColorTokens.secondaryLightHighContrast,               // 6. Secondary
                ColorTokens.onSecondaryLightHighContrast,             // 7. OnSecondary
                ColorTokens.secondaryContainerLightHighContrast,      // 8. SecondaryContainer
                ColorTokens.onSecondaryContainerLightHighContrast,    // 9. OnSecondaryContainer
                ColorTokens.tertiaryLightHighContrast,                // 10. Tertiary
                ColorTokens.onTertiaryLightHighContrast,              // 11. OnTertiary
                ColorTokens.tertiaryContainerLightHighContrast,       // 12. TertiaryContainer
                ColorTokens.onTertiaryContainerLightHighContrast,     // 13. OnTertiaryContainer
                ColorTokens.backgroundLightHighContrast,              // 14. Background
                ColorTokens.onBackgroundLightHighContrast,            // 15. OnBackground
                ColorTokens.surfaceLightHighContrast,                 // 16. Surface
                ColorTokens.onSurfaceLightHighContrast,               // 17. OnSurface
                ColorTokens.surfaceVariantLightHighContrast,          // 18. SurfaceVariant
                ColorTokens.onSurfaceVariantLightHighContrast,        // 19. OnSurfaceVariant
                ColorTokens.inverseSurfaceLightHighContrast,          // 20. InverseSurface
                ColorTokens.inverseOnSurfaceLightHighContrast,        // 21. InverseOnSurface
                ColorTokens.errorLightHighContrast,                   // 22. Error
                ColorTokens.onErrorLightHighContrast,                 // 23. OnError
                ColorTokens.errorContainerLightHighContrast,          // 24. ErrorContainer
                ColorTokens.onErrorContainerLightHighContrast,        // 25. OnErrorContainer
                ColorTokens.outlineLightHighContrast,                 // 26. Outline
                ColorTokens.outlineVariantLightHighContrast,          // 27. OutlineVariant
                ColorTokens.scrimLightHighContrast,                   // 28. Scrim
                ColorTokens.surfaceBrightLightHighContrast,           // 29. SurfaceBright
                ColorTokens.surfaceContainerLightHighContrast,        // 30. SurfaceContainer
                ColorTokens.surfaceContainerHighLightHighContrast,    // 31. SurfaceContainerHigh
                ColorTokens.surfaceContainerHighestLightHighContrast, // 32. SurfaceContainerHighest
                ColorTokens.surfaceContainerLowLightHighContrast,     // 33. SurfaceContainerLow
                ColorTokens.surfaceContainerLowestLightHighContrast,  // 34. SurfaceContainerLowest
                ColorTokens.surfaceDimLightHighContrast,              // 35. SurfaceDim
                524288, 0
        );

        int primaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int onPrimaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int primaryContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int onPrimaryContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int secondaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int onSecondaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int secondaryContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int onSecondaryContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int tertiaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int onTertiaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int tertiaryContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int onTertiaryContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int errorDarkMediumContrast = ColorTokens.darkContrastColor;
        int onErrorDarkMediumContrast = ColorTokens.darkContrastColor;
        int errorContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int onErrorContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int backgroundDarkMediumContrast = ColorTokens.darkContrastColor;
        int onBackgroundDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceDarkMediumContrast = ColorTokens.darkContrastColor;
        int onSurfaceDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceVariantDarkMediumContrast = ColorTokens.darkContrastColor;
        int onSurfaceVariantDarkMediumContrast = ColorTokens.darkContrastColor;
        int outlineDarkMediumContrast = ColorTokens.darkContrastColor;
        int outlineVariantDarkMediumContrast = ColorTokens.darkContrastColor;
        int scrimDarkMediumContrast = ColorTokens.darkContrastColor;
        int inverseSurfaceDarkMediumContrast = ColorTokens.darkContrastColor;
        int inverseOnSurfaceDarkMediumContrast = ColorTokens.darkContrastColor;
        int inversePrimaryDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceDimDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceBrightDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceContainerLowestDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceContainerLowDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceContainerDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceContainerHighDarkMediumContrast = ColorTokens.darkContrastColor;
        int surfaceContainerHighestDarkMediumContrast = ColorTokens.darkContrastColor;
        ProvidableCompositionLocal<?> specMediumContrast = ContentColorKt.getLocalContentColor();
        int primaryDarkHighContrast = ColorTokens.darkContrastColor;
        int onPrimaryDarkHighContrast = ColorTokens.darkContrastColor;
        int primaryContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int onPrimaryContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int secondaryDarkHighContrast = ColorTokens.darkContrastColor;
        int onSecondaryDarkHighContrast = ColorTokens.darkContrastColor;
        int secondaryContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int onSecondaryContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int tertiaryDarkHighContrast = ColorTokens.darkContrastColor;
        int onTertiaryDarkHighContrast = ColorTokens.darkContrastColor;
        int tertiaryContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int onTertiaryContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int errorDarkHighContrast = ColorTokens.darkContrastColor;
        int onErrorDarkHighContrast = ColorTokens.darkContrastColor;
        int errorContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int onErrorContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int backgroundDarkHighContrast = ColorTokens.darkContrastColor;
        int onBackgroundDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceDarkHighContrast = ColorTokens.darkContrastColor;
        int onSurfaceDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceVariantDarkHighContrast = ColorTokens.darkContrastColor;
        int onSurfaceVariantDarkHighContrast = ColorTokens.darkContrastColor;
        int outlineDarkHighContrast = ColorTokens.darkContrastColor;
        int outlineVariantDarkHighContrast = ColorTokens.darkContrastColor;
        int scrimDarkHighContrast = ColorTokens.darkContrastColor;
        int inverseSurfaceDarkHighContrast = ColorTokens.darkContrastColor;
        int inverseOnSurfaceDarkHighContrast = ColorTokens.darkContrastColor;
        int inversePrimaryDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceDimDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceBrightDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceContainerLowestDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceContainerLowDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceContainerDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceContainerHighDarkHighContrast = ColorTokens.darkContrastColor;
        int surfaceContainerHighestDarkHighContrast = ColorTokens.darkContrastColor;
        ProvidableCompositionLocal<?> specHighContrast = ContentColorKt.getLocalContentColor();
        int dimenMediumContrast = 0;
        int dimenHighContrast = 0;
    }

    /**
     * $default marks omitted arguments by value: 1 for darkTheme, 2 for dynamicColor and 4 for
     * content. $changed, and its working copy $dirty, hold three bits per argument, under mask 14
     * for darkTheme and mask 896 for content. When the lowest bit of $changed is clear, defaults
     * are computed fresh; otherwise the stored ones are reused.
     */
    public static final void ThemeContent(boolean darkTheme, boolean dynamicColor, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int $changed, int $default) {
        // $dirty starts from $changed and gains this method's own comparison results. Every branch
        // below assigns it before it is read.
        int $dirty;
        boolean resolvedDarkTheme;
        boolean resolvedDynamicColor;
        // A null content throws here, before startRestartGroup, so no group is ever left open by
        // this check.
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer;
        // Every path below reaches endRestartGroup, which closes this group. A return or throw
        // between the two would leave it unbalanced.
        $composer.startRestartGroup(1711525675);
        // Mask 14 covers bits 1 to 3. When all three are zero, the caller sent no information
        // about darkTheme, so the method compares the value itself.
        if (($changed & 14) == 0) {
            if (($default & 1) == 0) {
                resolvedDarkTheme = darkTheme;
                // composer.changed compares the value with the one stored on the previous pass.
                // For example, true last time and false now yields 4 ("differs"); the same value
                // twice yields 2 ("same").
                if ($composer.changed(resolvedDarkTheme)) {
                    $dirty = 4;
                    $dirty |= $changed;
                } else {
                    $dirty = 2;
                    $dirty |= $changed;
                }
            } else {
                // A defaulted darkTheme starts as 2 ("same") here. Its real value comes from
                // Configuration further down, where its slot bits are cleared again.
                resolvedDarkTheme = darkTheme;
                $dirty = 2;
                $dirty |= $changed;
            }
        } else {
            // The caller already filled darkTheme's slot, so $changed is taken over unchanged.
            resolvedDarkTheme = darkTheme;
            $dirty = $changed;
        }
        // A defaulted content fills its slot with 384, which is 128 + 256.
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            // Only when the caller left content's slot (mask 896) empty does the composer check
            // whether this lambda instance differs from the remembered one. It gives 256 for
            // "differs" and 128 for "same".
            $dirty |= $composer.changedInstance(content) ? 256 : 128;
        }
        // 651 is 512 + 128 + 8 + 2 + 1, and 130 is 128 + 2. The test passes only when darkTheme's
        // slot reads 2, content's slot has bit 7 set and bit 9 clear, and bit 0 is clear. For
        // example, with $changed 0, an unchanged darkTheme (2) and the same content (128), $dirty
        // is 130, and 130 & 651 = 130, so the call may skip. If content differs (256), $dirty is
        // 258, and 258 & 651 = 2, so it recomposes. A defaulted content gives 384 + 2, and 386 &
        // 651 = 130, so it counts as unchanged.
        if (($dirty & 651) == 130 && $composer.getSkipping()) {
            // Keeps the previous MaterialTheme output; nothing inside this group is recomposed.
            $composer.skipToGroupEnd();
            // Assigned so the update hook has a value; on this path it is the raw argument.
            // resolvedDarkTheme is also still the argument here, so a defaulted darkTheme is
            // resolved again whenever the method reruns with the same $default.
            resolvedDynamicColor = dynamicColor;
        } else {
            // startDefaults and endDefaults must stay paired around the default evaluation, and
            // the MaterialTheme call comes only after endDefaults.
            $composer.startDefaults();
            // Defaults are computed fresh when the lowest bit of $changed is clear, or when the
            // composer reports its stored defaults as invalid.
            if (($changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                resolvedDynamicColor = dynamicColor;
                // Only a defaulted darkTheme is replaced; an explicit argument keeps the value
                // assigned above.
                if (($default & 1) != 0) {
                    // A defaulted darkTheme follows the night mode of the current Configuration.
                    Object object = $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                    // The mask keeps the two night bits of uiMode. For example, uiMode 0x21 masks
                    // to 0x20, which equals UI_MODE_NIGHT_YES, so the result is true. uiMode 0x11
                    // masks to 0x10, so the result is false.
                    resolvedDarkTheme = (((Configuration) object).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                    // -15 is ~14, so this clears only darkTheme's three slot bits and leaves
                    // content's slot untouched.
                    $dirty &= -15;
                }
                // An omitted dynamicColor resolves to true on this path.
                if (($default & 2) != 0) {
                    resolvedDynamicColor = true;
                }
            } else {
                // Reuses the stored defaults. resolvedDarkTheme still holds the argument, and only
                // darkTheme's slot bits are cleared below.
                $composer.skipToGroupEnd();
                // Mirrors the fresh path by clearing darkTheme's slot when the argument was
                // defaulted, even though its value is not recomputed here.
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }
                // dynamicColor also keeps the raw argument here, so its true default is applied
                // only on the fresh-defaults path.
                resolvedDynamicColor = dynamicColor;
            }
            // Closes the defaults section opened by startDefaults, on both the fresh and the
            // reused branch.
            $composer.endDefaults();
            // resolvedDarkTheme picks the scheme. Content's slot moves from bits 7-9 to bits 10-12
            // to match its fourth position in provide; for example, 256 << 3 = 2048, which lies
            // inside 7168. 384 fills the third slot, used for AppTypography.appTypography, with
            // both bits, the same code this method gives a defaulted argument. The trailing 2
            // flags provide's second argument, passed as null, just as bit 2 of this method's
            // $default flags dynamicColor.
            MaterialThemeKt.MaterialTheme(resolvedDarkTheme ? darkColors : lightColors, null, AppTypography.appTypography, content, $composer, (($dirty << 3) & 7168) | 384, 2);
        }
        // Closes the group opened at the start, on both the skipped and the composed paths.
        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
        // A null scope means no rerun hook is registered, and the method simply returns.
        if (scopeUpdate != null) {
            // The hook receives resolvedDarkTheme and resolvedDynamicColor but the caller's
            // original $changed and $default, so a re-run applies the same default flags again.
            scopeUpdate.updateScope(new ThemeContentUpdate(resolvedDarkTheme, resolvedDynamicColor, content, $changed, $default));
        }
    }
}
