/*
 * Reports whether the current default locale lays text out right to left, by asking TextUtils for
 * that locale's layout direction.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * 布局的RTL性配置
 */
public class RtlUtils {

    /**
     * 文本布局方向获取
     * @return 当前的语言是否为RTL语言
     */
    public static boolean isRtl() {
        Locale locale = Locale.getDefault();
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
