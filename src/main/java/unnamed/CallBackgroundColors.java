/*
 * Computes the in-call screen colors from a phone account's highlight color and the call's spam
 * flag, and stores them in public fields that callers read afterwards. updateForCall picks an
 * account handle (the call's own, or the one stored by setPhoneAccountHandle when the call is
 * null), looks up its highlight color through TelecomManager, and hands it to applyPalette.
 * applyPalette derives primary and secondary colors through MaterialColorMapUtils and loads the
 * gradient and multiwindow colors from resources. Spam calls use fixed spam resources and ignore
 * the account color. The fields keep their old values until updateForCall or applyPalette runs
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.android.incallui.call.DialerCall;
import com.sh.smart.caller.R;
import com.torsario.base.common.util.MaterialColorMapUtils;

/**
 * Holds the in-call background colors, which depend on the call's {@link PhoneAccountHandle} and
 * on whether the call is spam.
 */
public class CallBackgroundColors {

  @ColorInt public int primaryColor;
  @ColorInt public int secondaryColor;
  @ColorInt public int gradientTopColor;
  @ColorInt public int gradientMiddleColor;
  @ColorInt public int gradientBottomColor;
  @ColorInt public int multiwindowColor;
  @Nullable public PhoneAccountHandle phoneAccountHandle;

  public final MaterialColorMapUtils colorMapUtils;

  public CallBackgroundColors(MaterialColorMapUtils colorMapUtils) {
    this.colorMapUtils = colorMapUtils;
  }

  @ColorInt
  public final int getAccountHighlightColor(
      Context context, @Nullable PhoneAccountHandle phoneAccountHandle) {
    // Any failure reaching the telecom service or the account, including a null service, is caught
    // and printed. It then falls back to NO_HIGHLIGHT_COLOR, just as a null handle or an unknown
    // account does.
    if (phoneAccountHandle != null) {
      try {
        TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
        PhoneAccount account = telecomManager.getPhoneAccount(phoneAccountHandle);
        if (account != null) {
          return account.getHighlightColor();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return PhoneAccount.NO_HIGHLIGHT_COLOR;
  }

  /** Returns {@code backgroundColor} with the alpha of {@code foregroundColor}. */
  @ColorInt
  public static int applyAlpha(@ColorInt int backgroundColor, @ColorInt int foregroundColor) {
    // Keeps the RGB of the background and takes only the alpha of the foreground; for example,
    // 0xFF3366CC with 0x80000000 gives 0x803366CC.
    return ColorUtils.setAlphaComponent(backgroundColor, Color.alpha(foregroundColor));
  }

  @ColorInt
  public int getPrimaryColor() {
    return primaryColor;
  }

  @ColorInt
  public int getSecondaryColor() {
    return secondaryColor;
  }

  public void updateForCall(Context context, @Nullable DialerCall call) {
    if (call == null) {
      // With no call, the handle stored by setPhoneAccountHandle is used, and the call is treated
      // as not spam.
      applyPalette(context, getAccountHighlightColor(context, phoneAccountHandle), false);
    } else {
      applyPalette(context, getAccountHighlightColor(context, call.getAccountHandle()), call.isSpam());
    }
  }

  public void setPhoneAccountHandle(@Nullable PhoneAccountHandle phoneAccountHandle) {
    this.phoneAccountHandle = phoneAccountHandle;
  }

  public final void applyPalette(Context context, @ColorInt int color, boolean isSpamCall) {
    MaterialColorMapUtils.MaterialPalette palette;
    if (isSpamCall) {
      palette =
          colorMapUtils.calculatePrimaryAndSecondaryColor(
              context.getColor(R.color.incall_call_spam_background_color));
      gradientTopColor = context.getColor(R.color.incall_background_gradient_spam_top);
      gradientMiddleColor = context.getColor(R.color.incall_background_gradient_spam_middle);
      gradientBottomColor = context.getColor(R.color.incall_background_gradient_spam_bottom);
      multiwindowColor = context.getColor(R.color.incall_background_multiwindow_spam);
    } else {
      palette = colorMapUtils.calculatePrimaryAndSecondaryColor(color);
      gradientTopColor = context.getColor(R.color.incall_background_gradient_top);
      gradientMiddleColor = context.getColor(R.color.incall_background_gradient_middle);
      gradientBottomColor = context.getColor(R.color.incall_background_gradient_bottom);
      multiwindowColor = context.getColor(R.color.incall_background_multiwindow);
      // Only a real account color tints the gradient; without one, the colors stay exactly as
      // loaded from resources.
      if (color != PhoneAccount.NO_HIGHLIGHT_COLOR) {
        // Tint the gradient colors with the phone account color, keeping their alpha.
        gradientTopColor = applyAlpha(palette.primaryColor, gradientTopColor);
        gradientMiddleColor = applyAlpha(palette.primaryColor, gradientMiddleColor);
        gradientBottomColor = applyAlpha(palette.primaryColor, gradientBottomColor);
        multiwindowColor = applyAlpha(palette.primaryColor, multiwindowColor);
      }
    }

    primaryColor = palette.primaryColor;
    secondaryColor = palette.secondaryColor;
  }

}
