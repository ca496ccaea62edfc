package unnamed;

import android.content.Context;

import com.android.dialer.theme.base.Theme;

import dagger.internal.DaggerGenerated;

/**
 * Creates a {@link Theme} depending on the given {@link Context}.
 */
@DaggerGenerated
public final class ThemeFactory {

    /**
     * The module is called on every invocation. No Theme is cached here.
     */
    public static Theme provideTheme(Context context) {
        return new Theme(context);
    }
}
