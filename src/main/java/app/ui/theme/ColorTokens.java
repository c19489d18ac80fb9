/*
 * Holds the app's colour roles as static constants, each packed by c into a 64-bit value with the
 * 32-bit ARGB in the high half and zeros in the low half. Every role has four fields, one per
 * scheme, and callers pick among them by scheme and contrast level. All values are fixed once,
 * during class initialisation, and none can change afterwards. darkContrastColor is the only field
 * left as an unpacked int.
 */
package app.ui.theme;

/**
 * The app's colours as packed Compose Color values (sRGB ARGB in the high 32 bits). Each line:
 * light, light medium contrast, light high contrast, dark. On-colours keep text readable on their
 * backgrounds in every scheme.
 */
public final class ColorTokens {
    /**
     * The int is widened to long before the shift, so an opaque colour's sign extension is shifted
     * out. For example, 0xFF000000 is the negative int -16777216; it widens to 0xFFFFFFFFFF000000
     * and after << 32 becomes 0xFF00000000000000. Shifting the int itself would shift by 32 mod 32
     * = 0 and leave the value unchanged.
     */
    private static long c(int argb) { return ((long) argb) << 32; }

    /**
     * This is a raw 32-bit ARGB int that never goes through c, so it has the int layout, not the
     * packed long layout of the fields below.
     */
    public static final int darkContrastColor = 0xFF000000;

    /**
     * Every argument to c has alpha byte 0xFF. Within primary, each channel falls from light to
     * medium to high contrast: 0x3B, 0x1F, 0x00 for red and 0x69, 0x4B, 0x2A for green.
     */
    public static final long primaryLight = c(0xFF3B6939), primaryLightMediumContrast = c(0xFF1F4B20),
            primaryLightHighContrast = c(0xFF002A04), primaryDark = c(0xFFA1D39A);
    /**
     * All three light on-primary values are 0xFFFFFFFF; only the dark one differs.
     */
    public static final long onPrimaryLight = c(0xFFFFFFFF), onPrimaryLightMediumContrast = c(0xFFFFFFFF),
            onPrimaryLightHighContrast = c(0xFFFFFFFF), onPrimaryDark = c(0xFF0A390F);
    public static final long primaryContainerLight = c(0xFFBCF0B4), primaryContainerLightMediumContrast = c(0xFF51804E),
            primaryContainerLightHighContrast = c(0xFF214D22), primaryContainerDark = c(0xFF235024);
    /**
     * onPrimaryContainerDark reuses primaryContainerLight's 0xFFBCF0B4. The same swap holds for
     * the secondary, tertiary and error containers.
     */
    public static final long onPrimaryContainerLight = c(0xFF002204), onPrimaryContainerLightMediumContrast = c(0xFFFFFFFF),
            onPrimaryContainerLightHighContrast = c(0xFFFFFFFF), onPrimaryContainerDark = c(0xFFBCF0B4);
    /**
     * The light and medium values equal primaryDark (0xFFA1D39A), and inversePrimaryDark equals
     * primaryLight (0xFF3B6939), so the schemes mirror each other here. Only the high-contrast
     * field has a value of its own.
     */
    public static final long inversePrimaryLight = c(0xFFA1D39A), inversePrimaryLightMediumContrast = c(0xFFA1D39A),
            inversePrimaryLightHighContrast = c(0xFFC5F9BC), inversePrimaryDark = c(0xFF3B6939);
    public static final long secondaryLight = c(0xFF52634F), secondaryLightMediumContrast = c(0xFF364733),
            secondaryLightHighContrast = c(0xFF172715), secondaryDark = c(0xFFB9CCB4);
    public static final long onSecondaryLight = c(0xFFFFFFFF), onSecondaryLightMediumContrast = c(0xFFFFFFFF),
            onSecondaryLightHighContrast = c(0xFFFFFFFF), onSecondaryDark = c(0xFF253423);
    public static final long secondaryContainerLight = c(0xFFD5E8CF), secondaryContainerLightMediumContrast = c(0xFF687965),
            secondaryContainerLightHighContrast = c(0xFF394936), secondaryContainerDark = c(0xFF3B4B38);
    public static final long onSecondaryContainerLight = c(0xFF101F10), onSecondaryContainerLightMediumContrast = c(0xFFFFFFFF),
            onSecondaryContainerLightHighContrast = c(0xFFFFFFFF), onSecondaryContainerDark = c(0xFFD5E8CF);
    public static final long tertiaryLight = c(0xFF38656A), tertiaryLightMediumContrast = c(0xFF1A494E),
            tertiaryLightHighContrast = c(0xFF00282C), tertiaryDark = c(0xFFA0CFD4);
    public static final long onTertiaryLight = c(0xFFFFFFFF), onTertiaryLightMediumContrast = c(0xFFFFFFFF),
            onTertiaryLightHighContrast = c(0xFFFFFFFF), onTertiaryDark = c(0xFF00363B);
    public static final long tertiaryContainerLight = c(0xFFBCEBF0), tertiaryContainerLightMediumContrast = c(0xFF4F7C81),
            tertiaryContainerLightHighContrast = c(0xFF1C4B50), tertiaryContainerDark = c(0xFF1F4D52);
    public static final long onTertiaryContainerLight = c(0xFF002023), onTertiaryContainerLightMediumContrast = c(0xFFFFFFFF),
            onTertiaryContainerLightHighContrast = c(0xFFFFFFFF), onTertiaryContainerDark = c(0xFFBCEBF0);
    /**
     * Background and surface hold the same four values (0xFFF7FBF1 for all three light contrasts,
     * 0xFF10140F for dark), and onBackground matches onSurface. Changing one of a pair without the
     * other splits them.
     */
    public static final long backgroundLight = c(0xFFF7FBF1), backgroundLightMediumContrast = c(0xFFF7FBF1),
            backgroundLightHighContrast = c(0xFFF7FBF1), backgroundDark = c(0xFF10140F);
    public static final long onBackgroundLight = c(0xFF181D17), onBackgroundLightMediumContrast = c(0xFF181D17),
            onBackgroundLightHighContrast = c(0xFF000000), onBackgroundDark = c(0xFFE0E4DB);
    public static final long surfaceLight = c(0xFFF7FBF1), surfaceLightMediumContrast = c(0xFFF7FBF1),
            surfaceLightHighContrast = c(0xFFF7FBF1), surfaceDark = c(0xFF10140F);
    public static final long onSurfaceLight = c(0xFF181D17), onSurfaceLightMediumContrast = c(0xFF181D17),
            onSurfaceLightHighContrast = c(0xFF000000), onSurfaceDark = c(0xFFE0E4DB);
    /**
     * From here, most surface roles keep one light value across all three contrasts and vary only
     * in the dark field. onSurfaceVariant, inverseOnSurface and the outlines are the exceptions.
     */
    public static final long surfaceVariantLight = c(0xFFDEE5D8), surfaceVariantLightMediumContrast = c(0xFFDEE5D8),
            surfaceVariantLightHighContrast = c(0xFFDEE5D8), surfaceVariantDark = c(0xFF424940);
    public static final long onSurfaceVariantLight = c(0xFF424940), onSurfaceVariantLightMediumContrast = c(0xFF3E453C),
            onSurfaceVariantLightHighContrast = c(0xFF1F261E), onSurfaceVariantDark = c(0xFFC2C9BD);
    /**
     * inverseSurfaceDark shares 0xFFE0E4DB with onSurfaceDark, and inverseOnSurfaceDark equals
     * inverseSurfaceLight (0xFF2D322C).
     */
    public static final long inverseSurfaceLight = c(0xFF2D322C), inverseSurfaceLightMediumContrast = c(0xFF2D322C),
            inverseSurfaceLightHighContrast = c(0xFF2D322C), inverseSurfaceDark = c(0xFFE0E4DB);
    public static final long inverseOnSurfaceLight = c(0xFFEEF2E9), inverseOnSurfaceLightMediumContrast = c(0xFFEEF2E9),
            inverseOnSurfaceLightHighContrast = c(0xFFFFFFFF), inverseOnSurfaceDark = c(0xFF2D322C);
    /**
     * errorContainerLightHighContrast below reuses errorLightMediumContrast's 0xFF8C0009.
     */
    public static final long errorLight = c(0xFFBA1A1A), errorLightMediumContrast = c(0xFF8C0009),
            errorLightHighContrast = c(0xFF4E0002), errorDark = c(0xFFFFB4AB);
    public static final long onErrorLight = c(0xFFFFFFFF), onErrorLightMediumContrast = c(0xFFFFFFFF),
            onErrorLightHighContrast = c(0xFFFFFFFF), onErrorDark = c(0xFF690005);
    public static final long errorContainerLight = c(0xFFFFDAD6), errorContainerLightMediumContrast = c(0xFFDA342E),
            errorContainerLightHighContrast = c(0xFF8C0009), errorContainerDark = c(0xFF93000A);
    public static final long onErrorContainerLight = c(0xFF410002), onErrorContainerLightMediumContrast = c(0xFFFFFFFF),
            onErrorContainerLightHighContrast = c(0xFFFFFFFF), onErrorContainerDark = c(0xFFFFDAD6);
    public static final long outlineLight = c(0xFF72796F), outlineLightMediumContrast = c(0xFF5A6158),
            outlineLightHighContrast = c(0xFF3E453C), outlineDark = c(0xFF8C9388);
    public static final long outlineVariantLight = c(0xFFC2C9BD), outlineVariantLightMediumContrast = c(0xFF767D73),
            outlineVariantLightHighContrast = c(0xFF3E453C), outlineVariantDark = c(0xFF424940);
    /**
     * Scrim is 0xFF000000 in all four schemes.
     */
    public static final long scrimLight = c(0xFF000000), scrimLightMediumContrast = c(0xFF000000),
            scrimLightHighContrast = c(0xFF000000), scrimDark = c(0xFF000000);
    public static final long surfaceBrightLight = c(0xFFF7FBF1), surfaceBrightLightMediumContrast = c(0xFFF7FBF1),
            surfaceBrightLightHighContrast = c(0xFFF7FBF1), surfaceBrightDark = c(0xFF363A34);
    public static final long surfaceContainerLight = c(0xFFEBEFE6), surfaceContainerLightMediumContrast = c(0xFFEBEFE6),
            surfaceContainerLightHighContrast = c(0xFFEBEFE6), surfaceContainerDark = c(0xFF1C211B);
    public static final long surfaceContainerHighLight = c(0xFFE6E9E0), surfaceContainerHighLightMediumContrast = c(0xFFE6E9E0),
            surfaceContainerHighLightHighContrast = c(0xFFE6E9E0), surfaceContainerHighDark = c(0xFF272B25);
    public static final long surfaceContainerHighestLight = c(0xFFE0E4DB), surfaceContainerHighestLightMediumContrast = c(0xFFE0E4DB),
            surfaceContainerHighestLightHighContrast = c(0xFFE0E4DB), surfaceContainerHighestDark = c(0xFF323630);
    public static final long surfaceContainerLowLight = c(0xFFF1F5EC), surfaceContainerLowLightMediumContrast = c(0xFFF1F5EC),
            surfaceContainerLowLightHighContrast = c(0xFFF1F5EC), surfaceContainerLowDark = c(0xFF181D17);
    public static final long surfaceContainerLowestLight = c(0xFFFFFFFF), surfaceContainerLowestLightMediumContrast = c(0xFFFFFFFF),
            surfaceContainerLowestLightHighContrast = c(0xFFFFFFFF), surfaceContainerLowestDark = c(0xFF0B0F0A);
    /**
     * surfaceDimDark equals surfaceDark and backgroundDark (0xFF10140F), so in the dark scheme the
     * dim surface matches the base one.
     */
    public static final long surfaceDimLight = c(0xFFD7DBD2), surfaceDimLightMediumContrast = c(0xFFD7DBD2),
            surfaceDimLightHighContrast = c(0xFFD7DBD2), surfaceDimDark = c(0xFF10140F);
}
