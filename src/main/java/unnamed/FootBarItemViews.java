/*
 * Builds foot bar item views in code and animates the selected state of their text.
 * createItemContainer and createFootBarItem both wrap the icon-plus-text layout from
 * createIconTextLayout; the second also adds a press overlay and a badge stub.
 * animateSelectedState keeps a SelectedStateAnimator in the text view's tag under the item-text id
 * and creates it on the first call. cancelSelectedAnimation stops that animator and clears the
 * tag, so the next animate call builds a new one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.R$color;
import com.transsion.widgetslib.R$dimen;
import com.transsion.widgetslib.R$id;
import com.transsion.widgetslib.R$layout;
import com.transsion.widgetslib.widget.OSMaskImageView;

import org.jetbrains.annotations.NotNull;

public final class FootBarItemViews {
    @NotNull
    public static final View createItemContainer(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout linearLayout = new LinearLayout(context);
        // Zero width with weight 1 lets sibling items split the parent's width evenly.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        linearLayout.setGravity(17);
        linearLayout.setOrientation(1);
        linearLayout.addView(createIconTextLayout(context), new LinearLayout.LayoutParams(-2, -2));
        return linearLayout;
    }

    @NotNull
    public static final View createFootBarItem(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Children are added in order (anchor Space, press overlay, icon-text layout, badge stub),
        // and later children draw over earlier ones, so the overlay sits beneath the content.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R$id.os_foot_opt_bar_item_root_layout);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        Resources resources = relativeLayout.getResources();
        // An invisible box the size of the icon, centered like the content, that the badge stub is
        // positioned against by its id.
        Space space = new Space(context);
        space.setId(R$id.os_foot_opt_space);
        int dimensionPixelOffset = resources.getDimensionPixelOffset(R$dimen.os_foot_bar_item_icon_size);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimensionPixelOffset, dimensionPixelOffset);
        layoutParams.addRule(13);
        relativeLayout.addView(space, layoutParams);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        View view = new View(context);
        view.setId(R$id.os_foot_opt_press);
        // Stays hidden until something raises its alpha.
        view.setAlpha(0.0f);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams2.setMarginStart(resources.getDimensionPixelSize(R$dimen.os_foot_bar_item_safe_inset));
        // Copies the start margin so the overlay is inset equally on both sides by the safe-inset
        // dimension.
        layoutParams2.setMarginEnd(layoutParams2.getMarginStart());
        Unit unit = Unit.INSTANCE;
        relativeLayout.addView(view, layoutParams2);
        View createIconTextLayout = createIconTextLayout(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams3.addRule(13);
        relativeLayout.addView(createIconTextLayout, layoutParams3);
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R$id.os_stub_fpb_red_point);
        viewStub.setLayoutResource(R$layout.os_foot_opt_bar_item_red_point);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        // A negative offset, converted with the display metrics, is used for both the start and
        // top margins. This shifts the badge back over the anchor Space that the two rules below
        // tie it to.
        layoutParams4.setMarginStart((int) TypedValue.applyDimension(1, -2.0f, displayMetrics));
        layoutParams4.topMargin = layoutParams4.getMarginStart();
        layoutParams4.addRule(6, R$id.os_foot_opt_space);
        layoutParams4.addRule(17, R$id.os_foot_opt_space);
        relativeLayout.addView(viewStub, layoutParams4);
        return relativeLayout;
    }

    public static final void animateSelectedState(@NotNull TextView animateSelectedState) {
        Intrinsics.checkNotNullParameter(animateSelectedState, "<this>");
        // Captures the current default color and the color for the listed state set from the
        // view's text colors. The literal values are used only if the list has no match.
        int colorForState = animateSelectedState.getTextColors().getColorForState(new int[0], -7829368);
        int colorForState2 = animateSelectedState.getTextColors().getColorForState(new int[]{16842913}, -16776961);
        // On the first call only, creates an ARGB animator on textColor with placeholder values
        // and stores it in the tag. Real values are set before every start below.
        if (animateSelectedState.getTag(R$id.os_foot_opt_bar_item_text) == null) {
            final ObjectAnimator ofArgb = ObjectAnimator.ofArgb(animateSelectedState, "textColor", 0, 0);
            ofArgb.setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.1f, 1.0f));
            Intrinsics.checkNotNullExpressionValue(ofArgb, "animator");
            final SelectedStateAnimator selectedStateAnimator = new SelectedStateAnimator(ofArgb);
            ofArgb.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    // The selected flag changes only here, when the fade ends. If isReversed
                    // reports true the flag is kept, otherwise it is inverted. Then the reversed
                    // mark is reset for the next run.
                    animateSelectedState.setSelected(selectedStateAnimator.isReversed() ? animateSelectedState.isSelected() : !animateSelectedState.isSelected());
                    selectedStateAnimator.setReversed(false);
                    // The animation leaves a single plain color on the view, so a two-state list
                    // is rebuilt. It uses the colors captured by the call that created this
                    // listener, not by later calls. The listed state comes first because the first
                    // matching entry wins and the empty set matches any state.
                    animateSelectedState.setTextColor(new ColorStateList(new int[][]{new int[]{16842913}, new int[0]}, new int[]{colorForState2, colorForState}));
                }
            });
            animateSelectedState.setTag(R$id.os_foot_opt_bar_item_text, selectedStateAnimator);
        }
        Object tag = animateSelectedState.getTag(R$id.os_foot_opt_bar_item_text);
        if (tag instanceof SelectedStateAnimator) {
            SelectedStateAnimator selectedStateAnimator2 = (SelectedStateAnimator) tag;
            // A call while the fade is still running reverses it instead of restarting.
            if (selectedStateAnimator2.isRunning()) {
                selectedStateAnimator2.reverse();
                return;
            }
            // The direction follows the current flag: a selected view fades from the selected
            // color to the default, and an unselected view fades the other way.
            if (animateSelectedState.isSelected()) {
                selectedStateAnimator2.getAnimator().setIntValues(colorForState2, colorForState);
            } else {
                selectedStateAnimator2.getAnimator().setIntValues(colorForState, colorForState2);
            }
            selectedStateAnimator2.getAnimator().start();
            return;
        }
        // Reached only when the tag holds something other than a SelectedStateAnimator. In that
        // case the state flips with no animation.
        animateSelectedState.setSelected(!animateSelectedState.isSelected());
    }

    /**
     * Builds the centered icon-then-text row used by both item factories. The ids let callers find
     * the icon and the text later.
     */
    public static final View createIconTextLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R$id.os_fob_layout);
        linearLayout.setGravity(17);
        int dimensionPixelOffset = linearLayout.getResources().getDimensionPixelOffset(R$dimen.os_foot_bar_item_text_start_end_padding);
        linearLayout.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        OSMaskImageView oSMaskImageView = new OSMaskImageView(context, null, 0, 6, null);
        oSMaskImageView.setId(R$id.os_foot_opt_bar_item_icon);
        int dimensionPixelOffset2 = oSMaskImageView.getResources().getDimensionPixelOffset(R$dimen.os_foot_bar_item_icon_size);
        oSMaskImageView.setLayoutParams(new LinearLayout.LayoutParams(dimensionPixelOffset2, dimensionPixelOffset2));
        linearLayout.addView(oSMaskImageView);
        TextView textView = new TextView(context);
        textView.setId(R$id.os_foot_opt_bar_item_text);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int dimensionPixelOffset3 = textView.getResources().getDimensionPixelOffset(R$dimen.os_foot_bar_item_text_paddingTop);
        // One dimension gives equal margins on all four sides of the text.
        layoutParams.setMargins(dimensionPixelOffset3, dimensionPixelOffset3, dimensionPixelOffset3, dimensionPixelOffset3);
        textView.setLayoutParams(layoutParams);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(Typeface.create("sans-serif", 0));
        // One line, cut with an ellipsis at the end, and never shorter than the text-height
        // dimension.
        textView.setMaxLines(1);
        textView.setMinHeight(textView.getResources().getDimensionPixelOffset(R$dimen.os_foot_bar_item_text_height));
        textView.setTextColor(ContextCompat.getColor(context, R$color.os_foot_action_bar_text_color));
        textView.setTextSize(0, textView.getResources().getDimension(R$dimen.os_foot_bar_item_text_size));
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * Does nothing if no animator is stored. Otherwise it stops a running fade and drops the
     * animator, so the next animateSelectedState reads fresh colors.
     */
    public static final void cancelSelectedAnimation(@NotNull TextView cancelSelectedAnimation) {
        Intrinsics.checkNotNullParameter(cancelSelectedAnimation, "<this>");
        Object tag = cancelSelectedAnimation.getTag(R$id.os_foot_opt_bar_item_text);
        if (tag instanceof SelectedStateAnimator) {
            SelectedStateAnimator selectedStateAnimator = (SelectedStateAnimator) tag;
            if (selectedStateAnimator.isRunning()) {
                selectedStateAnimator.cancel();
            }
            cancelSelectedAnimation.setTag(R$id.os_foot_opt_bar_item_text, null);
        }
    }
}
