package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.contacts.R;
import com.android.contacts.util.ThemeUtils;

/**
 * Theme-dependent sizes, icons and backgrounds for list items.
 */
public class ListItemStyle {

	public static ListItemStyle sInstance = null;
	/**
	 * Read once per instance, so a theme change after the singleton exists is not picked up.
	 */
	public final boolean newTheme = ThemeUtils.isNewListTheme();

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized ListItemStyle getInstance() {
		if (sInstance == null) {
			sInstance = new ListItemStyle();
		}
		return sInstance;
	}

	public int scaleForTheme(int dimenResId) {
		// Returns the given resource id under the new theme and 0 otherwise.
		return newTheme ? dimenResId : 0;
	}
	
	public int getPhotoSize() {
		// 32 dp under the new theme, 22 dp otherwise, converted to pixels.
		return DensityUtil.dpToPx(newTheme ? 32.0F : 22.0F);
	}

	public int getPhoneIconRes() { return ThemeUtils.isXos() ? R.drawable.ic_phone_xos : R.drawable.os_ic_phone_hios; }

	public int getMessageIconRes() { return ThemeUtils.isXos() ? R.drawable.ic_message_xos : R.drawable.os_ic_quick_contact_message; }

	public int getVideoIconRes() { return ThemeUtils.isXos() ? R.drawable.ic_video_xos : R.drawable.ic_videocam_hios; }

	public int getListMargin() { return DensityUtil.dpToPx(newTheme ? 16.0F : 0.0F); }
	
	public int getListPadding() {
		return DensityUtil.dpToPx(newTheme ? 32.0F : 24.0F);
	}

	public boolean isNewTheme() {
		return newTheme;
	}
	
	/**
     * Apply theme-specific background, padding and margins to target view.
     * For new theme, the background depends on the item position and the
     * margin is used as horizontal padding and margin.
     * For old theme, a pressable caller item background and the list padding are used.
     *
     * @param view Target view whose background will be replaced
     * @param position 1 for a single item, 2 for the top item, 3 for the bottom item,
     *                 anything else for an item in between
     */
    public void applyBackground(View view, int position) {
		// Views without a context are left unchanged.
		if (view == null || view.getContext() == null) {
			return;
		}
		Context context = view.getContext();

		int padding;
		Drawable background;
		if (newTheme) {
			// The same value serves as horizontal padding and as left and right margins. The
			// view's layout params must be MarginLayoutParams or the cast throws.
			int margin = getListMargin();
			padding = margin;
			if (position == 1) {
				background = context.getDrawable(R.drawable.os_list_item_view_bg_corners);
			} else if (position == 2) {
				background = context.getDrawable(R.drawable.os_list_item_view_bg_top_corners);
			} else if (position == 3) {
				background = context.getDrawable(R.drawable.os_list_item_view_bg_bottom_corners);
			} else {
				background = context.getDrawable(R.drawable.os_list_item_view_bg_rectangle);
			}
			//noinspection ConstantConditions
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = margin;
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = margin;
		} else {
			padding = getListPadding();
			background = createCallerItemBackground(context);
		}
		// Vertical padding is always reset to 0.
		view.setPadding(padding, 0, padding, 0);
		view.setBackground(background);
	}

	public static GradientDrawable createTransparentBackground(Context context) {
		int bgColor = context.getResources().getColor(
				android.R.color.transparent, null);
		int pressColor = context.getResources().getColor(
				R.color.os_press_primary_color, null);
		// The negated attribute matches when the view is not pressed, so bgColor is shown at rest
		// and pressColor while pressed.
		ColorStateList colors = new ColorStateList(
				new int[][]{
						new int[]{-android.R.attr.state_pressed},
						new int[]{android.R.attr.state_pressed}
				},
				new int[]{bgColor, pressColor}
		);
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setColor(colors);
		return gradientDrawable;
	}

	/**
	 * Same pressed and unpressed layout as createTransparentBackground, but rests on the caller
	 * item color.
	 */
	public static GradientDrawable createCallerItemBackground(Context context) {
		// The theme color is resolved but the fixed caller item color is used
		ThemeUtils.getAttrColor(context.getTheme(), R.attr.OsListItemBgNormalColor);
		int bgColor = context.getResources().getColor(R.color.caller_list_item_bg_color, null);
		int pressColor = context.getResources().getColor(R.color.os_press_primary_color, null);
		ColorStateList colors = new ColorStateList(
				new int[][]{
						new int[]{-android.R.attr.state_pressed},
						new int[]{android.R.attr.state_pressed}
				},
				new int[]{bgColor, pressColor}
		);
		// Each call returns a new drawable, so views never share drawable state.
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setColor(colors);
		return gradientDrawable;
	}
}
