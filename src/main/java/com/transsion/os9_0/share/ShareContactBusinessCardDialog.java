/*
 * Shows a contact's business card as a bottom sheet of horizontally swipeable pages with a page
 * indicator, plus two text buttons that save or share the card image. onCreate sets density and
 * theme before calling super. initView reads the contact and a phone-and-email count from the
 * intent and builds the pager. It then sizes the page margins and side paddings as fractions of
 * the screen width, choosing one of three ratio sets by multi-window state, a debug flag and
 * orientation. A count below three picks the smaller ratios within the chosen set. onDestroy
 * clears the intent data.
 */
package com.transsion.os9_0.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.contacts.R;
import com.android.contacts.model.ContactInfo;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetsbottomsheet.bottomsheet.OSBaseBottomSheetDialog;

import unnamed.ClickGuard;
import unnamed.OsSkinUtils;
import unnamed.ContactAdapter;
import unnamed.ContactBusinessCardDialogBinding;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DeviceUtil;
import unnamed.FontScaleHelper;
import unnamed.SwitchableLogger;
import unnamed.MyProfileUtils;
import unnamed.ThemeResolver;

public class ShareContactBusinessCardDialog extends OSBaseBottomSheetDialog implements View.OnClickListener {

    public ContactBusinessCardDialogBinding binding;
    public ContactInfo contactInfo;
    /**
     * Read from the intent and 0 when absent; values below 3 select the narrower page margin and
     * padding.
     */
    public int phoneAndEmailCount;
    /**
     * Ratios multiply the screen width in pixels; for example, 1080 px portrait × 0.1265 gives a
     * 136 px page margin.
     */
    public final double ratioLandscapeFirst = 0.1733;
    public final double ratioPortraitFirst = 0.1265;
    public final double ratioLandscapeSecond = 0.1816;
    public final double ratioPortraitSecond = 0.1415;
    public final double ratioLandscapeThird = 0.189;
    public final double ratioPortraitThird = 0.1445;
    public final double ratioLandscapeFourth = 0.1969;
    public final double ratioPortraitFourth = 0.1595;
    /**
     * Applied to half the screen width in multi-window mode and to the full width when the debug
     * flag is off.
     */
    public final double ratioMultiWindowFirst = 0.086;
    public final double ratioMultiWindowSecond = 0.1139;
    public final double ratioMultiWindowThird = 0.1194;
    public final double ratioMultiWindowFourth = 0.1472;
    /**
     * Start and end margins in dp for the title and subtitle texts; 24 is used on the
     * multi-window/default path.
     */
    public final int defaultMarginDp = 24;
    public final int marginDpPortrait = 65;
    public final int marginDpLandscape = 76;



    public static ShareContactBusinessCardDialog newInstance() {
        return new ShareContactBusinessCardDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_business_card_dialog;
    }

    @Override
    public void initView() {
        // All views are reached through this binding of the card panel.
        binding = ContactBusinessCardDialogBinding.bind(findViewById(R.id.card_panel));
        Intent intent = getIntent();
        if (intent != null) {
            contactInfo = intent.getParcelableExtra("contactInfo");
            phoneAndEmailCount = intent.getIntExtra("phoneAndEmailCount", 0);
        }

        if (contactInfo == null) {
            // Dismissal is requested here, but the rest of initView still runs.
            dismissDialog();
        }
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);

        final ViewPager2 viewPager2 = binding.viewPager;
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setUserInputEnabled(true);
        viewPager2.setAdapter(new ContactAdapter(this, contactInfo, phoneAndEmailCount));
        OverScrollDecorHelper.setUpOverScroll(viewPager2);
        ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
        // Pager height is 377 dp in landscape and 419 dp in portrait, converted to pixels.
        layoutParams.height = DensityUtil.dpToPx(DeviceUtil.isLandscape(this) ? 377.0F : 419.0F);
        viewPager2.setLayoutParams(layoutParams);

        boolean bothEirEmpty = phoneAndEmailCount < 3;
        final int screenWidth = DeviceUtil.getScreenWidth();
        int child_parent_margin;
        int card_margin;
        int card_margin_page_height;
        int card_margin_page_width;
        int card_margin_page_height2;
        // Orientation-specific ratios are used only when the debug flag is enabled and the window
        // is not split; for example, in multi-window with width 1080, 540 × 0.086 gives a 46 px
        // margin.
        if (isInMultiWindowMode() || !DebugFlags.isEnabled(this)) {
            // In multi-window mode only half of the screen width is used.
            child_parent_margin =  (int) ((isInMultiWindowMode() ? screenWidth / 2 : screenWidth) * ratioMultiWindowFourth);
            card_margin = DensityUtil.dpToPx(defaultMarginDp);
            card_margin_page_height = (int) ((isInMultiWindowMode() ? screenWidth / 2 : screenWidth) * ratioMultiWindowFirst);
            card_margin_page_width = (int) ((isInMultiWindowMode() ? screenWidth / 2 : screenWidth) * ratioMultiWindowSecond);
            card_margin_page_height2 = (int) ((isInMultiWindowMode() ? screenWidth / 2 : screenWidth) * ratioMultiWindowThird);
            SwitchableLogger.info("ShareContactBusinessCardDialog","initView: screenWidth: " + (isInMultiWindowMode() ? screenWidth / 2 : screenWidth));
        } else {
            // For example, in portrait at 1080 px this gives 136, 152 and 156 px, and
            // child_parent_margin below becomes 172 px.
            card_margin_page_height = (int) (screenWidth * (DeviceUtil.isLandscape(this) ? ratioLandscapeFirst : ratioPortraitFirst));
            card_margin_page_width = (int) (screenWidth * (DeviceUtil.isLandscape(this) ? ratioLandscapeSecond : ratioPortraitSecond));
            card_margin_page_height2 = (int) (screenWidth * (DeviceUtil.isLandscape(this)? ratioLandscapeThird : ratioPortraitThird));
            child_parent_margin = (int) (screenWidth * (DeviceUtil.isLandscape(this) ? ratioLandscapeFourth : ratioPortraitFourth));
            card_margin = DensityUtil.dpToPx(DeviceUtil.isLandscape(this) ? marginDpLandscape : marginDpPortrait);
        }
        ((ViewGroup.MarginLayoutParams)binding.titleText.getLayoutParams()).setMarginStart(card_margin);
        ((ViewGroup.MarginLayoutParams)binding.subtitleText.getLayoutParams()).setMarginEnd(card_margin);

        // The transformer inserts this gap in pixels between adjacent pages.
        int pageMarginPx = bothEirEmpty ? card_margin_page_height : card_margin_page_width;
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(pageMarginPx);
        viewPager2.setPageTransformer(marginPageTransformer);

        // One page on each side is kept laid out so that neighbouring cards can show at the edges.
        viewPager2.setOffscreenPageLimit(1);
        View child = viewPager2.getChildAt(0);
        // The pager's first child is its internal RecyclerView; side padding with clipping off
        // lets the adjacent pages appear inside that padding.
        if (child != null && child instanceof RecyclerView) {
            int childParentMarginPx = bothEirEmpty ? card_margin_page_height2 : child_parent_margin;
            child.setPadding(childParentMarginPx, 0, childParentMarginPx, 0);
            ((RecyclerView)child).setClipToPadding(false);
        }

        // The indicator follows the pager that was configured above.
        binding.indicator.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are ignored.
        if (ClickGuard.isFastClick()) return;

        if (view == binding.titleText) {
            // Saving closes the dialog, while sharing below leaves it open.
            MyProfileUtils.saveProfileImage(this, binding.viewPager);
            dismissDialog();
        } else if (view == binding.subtitleText) {
            MyProfileUtils.shareProfileImage(this, binding.viewPager);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        FontScaleHelper.setCustomDensity(this);
        // The skin style is chosen from three styles, and density and theme are set before
        // super.onCreate.
        OsSkinUtils.applyTheme(this,
                R.style.CONTACT_BOTTOM_SHEET_DIALOG_HIOS,
                R.style.CONTACT_BOTTOM_SHEET_DIALOG_XOS,
                R.style.CONTACT_BOTTOM_SHEET_DIALOG_ITEL
        );
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The contact and count are dropped once the dialog is destroyed.
        contactInfo = null;
        phoneAndEmailCount = 0;
    }
}
