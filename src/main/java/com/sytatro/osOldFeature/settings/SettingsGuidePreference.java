/*
 * Shows a swipeable card of feature guides inside a preference screen, one page per feature the
 * device check allows, each with a Lottie animation and a description, plus a row of dot
 * indicators. The constructor builds the GuideItem list and one inflated page view per item. Each
 * bind takes the pager and dot row from the holder and rebuilds the adapter, the dots and the page
 * listener. The selected page lives in currentPage. The listener updates it, and it is saved and
 * restored through SavedState so the card returns to the same page after a rebind or recreation.
 */
package com.sytatro.osOldFeature.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.contacts.util.ThemeUtils;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.sh.smart.caller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DensityUtil;
import unnamed.GuideItem;
import unnamed.ClickGuard;
import unnamed.AppInfo;

/**
 * 设置页-功能引导卡片使用的Preference控件 <br>
 */
public class SettingsGuidePreference extends Preference {
    /**
     * Holds one inflated view per guide item, at the same index as guideItems. The adapter reuses
     * these views instead of inflating per position.
     */
    public final List<View> pageViews = new ArrayList<>();

    public final List<View> indicatorViews = new ArrayList<>();

    public final List<GuideItem> guideItems = new ArrayList<>();

    public SettingsGuideViewPager viewPager;
    public LinearLayout indicatorLayout;
    public GuidePagerAdapter pagerAdapter;

    /**
     * Index of the selected page, starting at 0. setupViewPager applies it without animation.
     */
    public int currentPage;

    /**
     * The registered listener and the pager it sits on. A rebind removes it from the old pager
     * before adding a new one; otherwise listeners would pile up on each bind.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager listenedPager;

    @SuppressLint({"UseCompatLoadingForDrawables", "StringFormatInvalid"})
    public SettingsGuidePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The card is not selectable, so taps on it don't act as a preference click.
        setSelectable(false);
        buildGuideItems(context);
    }


    /**
     * Clearing both lists first keeps a repeat call from duplicating pages. Views are inflated
     * with no parent and attached later in instantiateItem.
     */
    public final void buildGuideItems(Context context) {
        guideItems.clear();
        pageViews.clear();
        fillGuideContent(context);
        int size = guideItems.size();
        for (int i = 0; i < size; i++) {
            pageViews.add(LayoutInflater.from(context).inflate(R.layout.settings_view_pager_item, null, false));
        }
    }

    /**
     * The order of the checks fixes the page order. If only the summary and the third feature are
     * supported, summary becomes page 0 and the other page 1.
     */
    private void fillGuideContent(Context context) {
        if (AutoAnswerManager.getInstance().isAutoAnswerSupported()) {
            GuideItem autoAnswerGuideItem = new GuideItem();
            // The auto-answer animation is chosen by theme and by night mode; the summary one
            // below depends on theme only.
            if (ThemeUtils.isXosTheme()) {
                if (ClickGuard.isNightMode()) {
                    autoAnswerGuideItem.setAnimationFile("ai_auto_answer/auto_answer_settings_x_night.json");
                } else {
                    autoAnswerGuideItem.setAnimationFile("ai_auto_answer/auto_answer_settings_x_light.json");
                }
            } else {
                if (ClickGuard.isNightMode()) {
                    autoAnswerGuideItem.setAnimationFile("ai_auto_answer/auto_answer_settings_h_night.json");
                } else {
                    autoAnswerGuideItem.setAnimationFile("ai_auto_answer/auto_answer_settings_h_light.json");
                }
            }
            autoAnswerGuideItem.setImageAssetsFolder("ai_auto_answer");
            autoAnswerGuideItem.setDescription(context.getString(R.string.ai_answer_guide_content));
            guideItems.add(autoAnswerGuideItem);
        }

        boolean isSupportSummary = AppInfo.isSupportSummary();
        if (isSupportSummary) {
            GuideItem summaryGuideItem = new GuideItem();
            if (ThemeUtils.isXosTheme()) {
                summaryGuideItem.setAnimationFile("call_summary/call_summary_settings_x.json");
            } else {
                summaryGuideItem.setAnimationFile("call_summary/call_summary_settings_h.json");
            }
            summaryGuideItem.setImageAssetsFolder("call_summary");
            summaryGuideItem.setDescription(context.getString(R.string.summary_function_introduction));
            guideItems.add(summaryGuideItem);
        }

        boolean isSupportTranslator = AppInfo.isSupportTranslator();
        if (isSupportTranslator) {
            GuideItem guideItem = new GuideItem();
            if (ThemeUtils.isXosTheme()) {
                guideItem.setAnimationFile("guide/xos/data.json");
                guideItem.setImageAssetsFolder("guide/xos/images");
            } else {
                guideItem.setAnimationFile("guide/hios/data.json");
                guideItem.setImageAssetsFolder("guide/hios/images");
            }
            String language = Locale.getDefault().getLanguage();
            // In Russian the description string is used as-is. Otherwise the literal "%1$s" text
            // is replaced with the real_time_call_title string, by plain String.replace rather
            // than formatting.
            if ("ru".equals(language)) {
                guideItem.setDescription(context.getString(R.string.home_phone_message));
            } else {
                guideItem.setDescription(context.getString(R.string.home_phone_message).replace("%1$s", context.getString(R.string.real_time_call_title)));
            }

            guideItems.add(guideItem);
        }
    }

    /**
     * Creates one 7dp dot per page, with a 13dp start margin on all but the first. The selector
     * background draws the selected state.
     */
    public final void buildIndicators() {
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        int pageSize = pageViews.size();
        for (int i = 0; i < pageSize; i++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(7.0F),
                    DensityUtil.dpToPx(7.0F));
            if (i != 0) {
                layoutParams.setMarginStart(DensityUtil.dpToPx(13.0F));
            }
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.select_indicator_background);
            indicatorLayout.addView(view);
            indicatorViews.add(view);
        }
    }

    /**
     * Marks only the dot at selectPosition as selected. An out-of-range position leaves every dot
     * unselected.
     */
    public final void updateIndicator(int selectPosition) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            View view = indicatorViews.get(i);
            if (selectPosition == i) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    public final void setupViewPager() {
        if (viewPager != null) {
            // The posted requestLayout runs after the current pass, so the pager re-measures once
            // its pages are attached.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.requestLayout();
                }
            });
        }
        pagerAdapter = new GuidePagerAdapter(pageViews, guideItems);
        viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every page attached instead of being
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(pageViews.size());
        buildIndicators();
        updateIndicator(currentPage);
        viewPager.setCurrentItem(currentPage, false);
        // Detaches the listener from the previously bound pager before a new one is created.
        if (listenedPager != null && pageChangeListener != null) {
            listenedPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        listenedPager = viewPager;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The views are looked up on every bind because the holder may be recycled or new.
        viewPager = (SettingsGuideViewPager) holder.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) holder.findViewById(R.id.ll_Indicator);
        setupViewPager();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.selectedPage = currentPage;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState. Only currentPage is set here;
        // it takes effect at the next setupViewPager.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.selectedPage;
    }

    /**
     * Serves the pre-inflated page views. The view itself is the item key, which is why
     * isViewFromObject compares by identity.
     */
    public static class GuidePagerAdapter extends PagerAdapter {
        public final List<View> pageViews;
        public final List<GuideItem> guideItems;

        public GuidePagerAdapter(List<View> views, List<GuideItem> items) {
            pageViews = views;
            guideItems = items;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View pageView = pageViews.get(position);
            LottieAnimationView lottieView = pageView.findViewById(R.id.lottie_view);
            TextView textView = pageView.findViewById(androidx.media.R.id.text);
            // The description is set at once. The animation folder and file load 50 ms later on
            // the Lottie view's handler.
            textView.setText(guideItems.get(position).getDescription());
            lottieView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lottieView.setImageAssetsFolder(guideItems.get(position).getImageAssetsFolder());
                    lottieView.setAnimation(guideItems.get(position).getAnimationFile());
                }
            }, 50);
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached; it stays in pageViews to be added again.
            container.removeView(pageViews.get(position));
        }
    }

    /**
     * Carries selectedPage after the superclass state. The write order and read order must match.
     */
    public static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<AbsSavedState> CREATOR = new Parcelable.Creator<AbsSavedState>() {
            public AbsSavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            public AbsSavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };

        public int selectedPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedPage);
        }

        public SavedState(Parcel in) {
            super(in);
            selectedPage = in.readInt();
        }
    }
}
