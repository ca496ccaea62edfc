/*
 * Supplies the PalmID entry of an OSFeature. It provides a feature name and resource ids, an
 * intent for the cloud service, CloudManager status checks, and the duplicate-contact tip card.
 * getPalmTipsLayoutView wires the card's close icon and defers building its text to the first
 * pre-draw, where setupTipText adds a bold, colored, clickable merge link. Clicking that link
 * shows a dialog for picking a merge screen, then asks the registered callBack to close the tip.
 * callBack is set through addCallBack and may be null, and every use checks it first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.contacts.R;
import com.transsion.common.OSFeature;
import com.transsion.contacts.settings.dupcontacts.MergeDupContactsActivity;
import com.transsion.contacts.settings.dupcontacts.SelectNumberDupContactListActivity;
import com.transsion.widgetslib.dialog.PromptDialog;

import tech.palm.cloudsdk.CloudManager;

public class PalmIdFeature extends OSFeature {
    public OSFeature.FeatureCallBack callBack;

    @Override
    public void addCallBack(FeatureCallBack callBack) {
        this.callBack = callBack;
    }

    public OSFeature.FeatureCallBack getCallBack() {
        return callBack;
    }

    @Override
    public String getFeatureName() {
        return "PalmID";
    }

    @Override
    public int getPalmSettingsTitle() {
        return R.string.settings_palmid;
    }

    @Override
    public int getActionLable() {
        return R.string.open_now;
    }

    @Override
    public int getActionDescription() {
        return R.string.open_palmID_sync;
    }

    @Override
    public int getPalmDrawable() {
        // Zero is not a valid resource id, so this feature supplies no drawable.
        return 0;
    }

    @Override
    public void init(Application context) {
    }

    @Override
    public Intent getCloudIntent() {
        Intent intent = new Intent();
        intent.setAction("com.palm.id.action.CLOUD_SERVICE");
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void setupTipText(Context context, TextView textView, int guideColor) {
        String content = context.getString(R.string.dup_contact_tip);
        // The trailing space belongs to the merge text, so the link covers it as well.
        String mergeText = context.getString(R.string.dup_contact_merge_tip) + " ";
        String headerText = content + "\n" + mergeText;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(headerText);
        // The zero-width space falls after the span range, which is measured from headerText
        // alone.
        builder.append("\u200B");
        ClickableSpan clickableSpan = new ClickableSpan() {
            private void closeTip() {
                if (ClickUtil.isFastClick(500L)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onPalmTipsClose();
                }
            }

            @Override
            public void onClick(@NonNull View view) {
                // No dialog opens while the callback reports multiple-select mode.
                if (callBack != null && callBack.isFeatureMultipleSelectMode()) {
                    return;
                }
                // Any exception from the merge check or the dialog is swallowed, which leaves the
                // tip open.
                try {
                    // When merging is blocked, the user is notified and the tip stays open.
                    if (DuplicateMergeManager.getInstance().isMergeBlocked(context, -1, false)) {
                        DuplicateMergeManager.getInstance().notifyMergeBlocked();
                        return;
                    }
                    // The user picks duplicates by name (choice 0) or by number (choice 1).
                    new PromptDialog.Builder(context).setItems(R.array.merge_contact_choices,
                            (dialog, which) -> context.startActivity(new Intent(context, which == 0
                                    ? MergeDupContactsActivity.class : SelectNumberDupContactListActivity.class)))
                            .create().show();
                    // Posted, so the tip closes after this click handler returns. It is reached
                    // only when the choice dialog showed.
                    textView.post(this::closeTip);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Keeps ClickableSpan's default link styling but drops the underline; the color
                // and bold weight come from the other two spans.
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        };
        int index = headerText.length();
        // All three spans cover [headerText.length - mergeText.length, headerText.length), e.g.
        // content "Dups" and merge text "Merge " give [5, 11).
        builder.setSpan(clickableSpan, index - mergeText.length(), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getColor(guideColor)), index - mergeText.length(), index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), index - mergeText.length(), index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setMovementMethod(new ColorLinkMovementMethod(this));
        textView.setText(builder);
    }

    @Override
    public int getPalmTipsLayoutID() {
        return R.layout.os_palmid_view;
    }

    @Override
    public void getPalmTipsLayoutView(Context context, ViewGroup tipsView, int num) {
        final ImageView closeView = tipsView.findViewById(R.id.palmid_tips_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same close path as the link's closeTip, but called directly instead of posted.
                if (ClickUtil.isFastClick(500L)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onPalmTipsClose();
                }
            }
        });
        final TextView guideText = tipsView.findViewById(R.id.palmid_guide_text);
        guideText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The color is resolved here on the first draw, from the theme attribute through
                // ThemeResolver.
                int guideColor = ThemeResolver.resolveAttr(R.attr.os_platform_basic_color, context);
                setupTipText(context, guideText, guideColor);
                // Removing the listener makes the setup run only once. Returning false cancels
                // this draw pass, and setText brings another.
                guideText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public boolean hasPalmID() {
        // Any exception from CloudManager counts as false, here and in the two checks below.
        boolean state = false;
        try {
            state = CloudManager.getInstance().havePalmId();
        } catch (Exception ignore) {
        }
        return state;
    }

    @Override
    public boolean isAccountLogged() {
        boolean state = false;
        try {
            state = CloudManager.getInstance().isAccountLogged();
        } catch (Exception ignore) {
        }
        return state;
    }

    @Override
    public boolean isCloudSyncOn() {
        boolean state = false;
        try {
            state = CloudManager.getInstance().isCloudSyncOn(1);
        } catch (Exception ignore) {
        }
        return state;
    }

}
