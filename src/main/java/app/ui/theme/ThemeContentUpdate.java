/*
 * Keeps ThemeContent's arguments so the Compose runtime can call it again when its scope restarts.
 * Each invoke rebuilds that call from the stored fields, so the content lambda and both flags stay
 * fixed for the life of this object.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart hook of ThemeContent: re-runs it with the same arguments when its scope recomposes.
 */
final class ThemeContentUpdate implements Function2<Composer, Integer, Unit> {
    private final boolean darkTheme;
    private final boolean dynamicColor;
    private final Function2<? super Composer, ? super Integer, Unit> content;
    private final int $changed;
    private final int $default;

    ThemeContentUpdate(boolean darkTheme, boolean dynamicColor, Function2<? super Composer, ? super Integer, Unit> content, int $changed, int $default) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The changed value passed in is ignored. The stored $changed, with bit 0 set and run
        // through updateChangedFlags, is replayed instead, and $default is passed on unchanged.
        AppTheme.ThemeContent(darkTheme, dynamicColor, content, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
