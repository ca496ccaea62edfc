/*
 * Builds the personalized-reply settings screen. Two title flow layouts pick how the owner and the
 * assistant are named, and a sample ask/reply pair below shows the choice in use. The layouts call
 * back through ExampleTextListener. The activity keeps the last non-empty names, formats the
 * sample ask string with them, and tints the names on a background task whose result is set on the
 * ask view. onResume restores the button states, gives each layout the button labels of the other,
 * and resets the reply sample. Russian passes one fewer format argument, and Arabic caps the ask
 * view height with auto-sized text.
 */
package com.sytatro.osOldFeature.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sh.smart.caller.R;
import com.sytatro.osOldFeature.view.AIAnswerTitleFlowLayout;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DensityUtil;
import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.ToolbarStyler;
import unnamed.RomInfo;

/**
 * 个性化回复设置主界面 <br>
 */
public class PersonalizationSettingActivity extends AIAnswerSettingBaseActivity
        implements AIAnswerTitleFlowLayout.ExampleTextListener{

    /**
     * Both layouts and both text views are found in initView, and every later use null-checks
     * them, because findViewById returns null when an id is absent from the layout.
     */
    public AIAnswerTitleFlowLayout ownerTitleLayout;
    public AIAnswerTitleFlowLayout assistantTitleLayout;
    public TextView askTextView;
    public TextView replyTextView;

    /**
     * These hold the last non-empty titles from updateExampleTextAllTitle. An empty report keeps
     * the previous value, so the sample only refreshes once both names have been seen.
     */
    public String ownerName;
    public String assistantName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and initView, since both look up views in it.
        setContentView(R.layout.personaliation_setting_layout);
        setupToolbar();
        initView();
        // Adds bounce overscroll to the screen's scroll view; the cast assumes scroll_view is a
        // ScrollView.
        OverScrollDecorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scroll_view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Button states are restored before labels are gathered, so each layout receives the
        // other's restored texts.
        if (ownerTitleLayout != null) {
            ownerTitleLayout.restoreButtonStates();
        }
        if (assistantTitleLayout != null) {
            assistantTitleLayout.restoreButtonStates();
            // The assistant layout receives the owner labels first, then the owner layout receives
            // the assistant labels.
            syncOtherButtonNames(assistantTitleLayout, ownerTitleLayout, 1);
        }
        if (ownerTitleLayout != null) {
            syncOtherButtonNames(ownerTitleLayout, assistantTitleLayout, 0);
        }
        // On every resume the reply sample goes back to the plain resource text.
        setTextIfNotNull(replyTextView, getReplyText());
    }

    @Override
    public void updateExampleTextAllTitle(String ownerTitle, String assistantTitle) {
        AppLogger.e("restoreButtonStates", " onExampleTextChangeAll ownerName " + ownerTitle + " assistantName " + assistantTitle);
        if (!TextUtils.isEmpty(ownerTitle)) {
            this.ownerName = ownerTitle;
        }
        if (!TextUtils.isEmpty(assistantTitle)) {
            this.assistantName = assistantTitle;
        }
        if (!TextUtils.isEmpty(ownerName) && !TextUtils.isEmpty(assistantName)) {
            refreshAskText(ownerName, assistantName);
        }
    }

    @Override
    public void updateExampleTextTitle(String ownerTitle, String assistantTitle) {
        AppLogger.e("PersonalizationSettingActivity", " onExampleTextChange ownerName " + ownerTitle + " assistantName " + assistantTitle);
        if (TextUtils.isEmpty(ownerTitle) && !TextUtils.isEmpty(assistantTitle)) {
            updateAskWithOwner(assistantTitle);
        }

        if (!TextUtils.isEmpty(ownerTitle) && TextUtils.isEmpty(assistantTitle)) {
            updateAskWithAssistant(ownerTitle);
        }
    }

    /**
     * The owner title comes from the caller and the assistant title from MMKV, falling back to the
     * string resource. The owner title is passed twice because the format has two owner slots.
     */
    public final void updateAskWithAssistant(String ownerTitle) {
        if (askTextView == null) {
            return ;
        }
        if (getResources() == null) {
            return ;
        }
        String reply = getResources().getString(R.string.personaliation_reply);
        String word = getResources().getString(R.string.assistant_title_assistant);
        String assistantTitle = MmkvStore.getInstance().getString("answer_personalization_assistant", word);
        String askStr = getFormattedString(R.string.personaliation_ask, reply, ownerTitle, assistantTitle, ownerTitle);
        CharSequence text = askTextView.getText();
        // The text is re-rendered only when the view's text differs from the newly formatted
        // string.
        if (text != null && !text.equals(askStr)) {
            setHighlightedText(askStr, ownerTitle, assistantTitle);
        }
    }

    /**
     * Mirror of updateAskWithAssistant: the assistant title comes from the caller and the owner
     * name from MMKV, with the my_title_owner resource as the fallback.
     */
    public final void updateAskWithOwner(String assistantTitle) {
        if (askTextView == null) {
            return ;
        }
        if (getResources() == null) {
            return ;
        }
        String reply = getResources().getString(R.string.personaliation_reply);
        String word = getResources().getString(R.string.my_title_owner);
        String ownererName = MmkvStore.getInstance().getString("answer_personalization_boss", word);
        String askStr = getFormattedString(R.string.personaliation_ask, reply, ownererName, assistantTitle, ownererName);
        CharSequence text = askTextView.getText();
        if (text != null && !text.equals(askStr)) {
            setHighlightedText(askStr, ownererName, assistantTitle);
        }
    }

    /**
     * Registers this activity with both layouts so their title changes reach the two update
     * callbacks.
     */
    public final void setTitleListeners() {
        if (ownerTitleLayout != null) {
            ownerTitleLayout.setOnExampleTextChangeListener(this);
        }
        if (assistantTitleLayout != null) {
            assistantTitleLayout.setOnExampleTextChangeListener(this);
        }
    }

    public final void initView() {
        ownerTitleLayout = findViewById(R.id.my_title_layout);
        assistantTitleLayout = findViewById(R.id.assistant_title_layout);
        askTextView = findViewById(R.id.introduce_ask);
        // Runs right after askTextView is found, because it reads that view.
        applyArabicLayout();
        replyTextView = findViewById(R.id.introduce_reply);
        setTitleListeners();
    }

    /**
     * For Arabic, uniform auto-size plus a 120dp maximum constraint height make long text shrink
     * instead of growing the view. The cast assumes a ConstraintLayout parent.
     */
    public final void applyArabicLayout() {
        String language = Locale.getDefault().getLanguage();
        if (askTextView != null) {
            if ("ar".equals(language)) {
                askTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) askTextView.getLayoutParams();
                int maxHeight = DensityUtil.dpToPx(120.0F);
                layoutParams.matchConstraintMaxHeight = maxHeight;
                askTextView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Rebuilds the ask sample from both names and returns early while the view or its text is
     * absent.
     */
    public final void refreshAskText(String ownerName, String assistantName) {
        if (askTextView == null) {
            return ;
        }
        if (getResources() == null) {
            return ;
        }
        if (askTextView == null || askTextView.getText() == null) {
            return ;
        }
        String reply = getResources().getString(R.string.personaliation_reply);
        String askStr = getFormattedString(R.string.personaliation_ask, reply, ownerName, assistantName, ownerName);
        CharSequence content = askTextView.getText();
        if (content != null && !content.equals(askStr)) {
            setHighlightedText(askStr, ownerName, assistantName);
        }
    }

    /**
     * In Russian only reply, arg1 and arg2 are passed. Elsewhere arg3, which callers set to the
     * owner name again, fills a second owner slot. For example, ("Hi", "Boss", "Ava", "Boss")
     * gives three arguments under Russian and four otherwise.
     */
    public final String getFormattedString(int id, String reply, String arg1,
            String arg2, String arg3) {
        String language = Locale.getDefault().getLanguage();
        if ("ru".equals(language)) {
            return getResources().getString(id, reply, arg1, arg2);
        }
        return getResources().getString(id, reply, arg1, arg2, arg3);
    }

    public final void setTextIfNotNull(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
    /**
     * Returns the empty string when resources are unavailable, so setTextIfNotNull clears the view
     * instead of failing.
     */
    public final String getReplyText() {
        return getResources() != null
                ? getResources().getString(R.string.personaliation_reply)
                : "";
    }

    /**
     * Collects the text of every button in otherLayout whose text is non-null and hands the list
     * to currentLayout. Nothing happens when otherLayout is null.
     */
    public final void syncOtherButtonNames(AIAnswerTitleFlowLayout currentLayout,
            AIAnswerTitleFlowLayout otherLayout, int position) {
        if (otherLayout != null) {
            List<String> otherNames = new ArrayList<>();
            for (TextView button : otherLayout.getButtons()) {
                if (button.getText() != null) {
                    otherNames.add(button.getText().toString());
                }
            }
            currentLayout.setOtherButtonNames(otherNames);
        }
    }

    /**
     * Spans are built off the main thread and applied in onSuccess. The first owner occurrence is
     * tinted, plus a second one except in Russian, matching getFormattedString, and the first
     * assistant occurrence. Callers pass names that were formatted into containerStr, so indexOf
     * finds them.
     */
    public final void setHighlightedText(String containerStr, String firstName, String secondName) {
        AppLogger.e("setAskContentFormatted", " string " + containerStr + " owner " + firstName + " other " + secondName);
        ThreadUtils.execute(new ThreadUtils.SimpleTask<SpannableStringBuilder>() {
            @Nullable
            @Override
            public SpannableStringBuilder doInBackground() {
                SpannableStringBuilder spanned = new SpannableStringBuilder(containerStr);
                int indexOfFirstName = containerStr.indexOf(firstName);
                int firstNameEndIndex = indexOfFirstName + firstName.length();
                spanned.setSpan(new ForegroundColorSpan(getBrandColor()), indexOfFirstName, firstNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String language = Locale.getDefault().getLanguage();
                if (!"ru".equals(language)) {
                    // The search starts at the end of the first match, so the same occurrence is
                    // never tinted twice; here it finds 22 to 26.
                    int indexOfFirstNameFirst = containerStr.indexOf(firstName, firstNameEndIndex);
                    int firstNameEndIndexSecond = indexOfFirstNameFirst + firstName.length();
                    spanned.setSpan(new ForegroundColorSpan(getBrandColor()), indexOfFirstNameFirst, firstNameEndIndexSecond, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The second name is searched from the start, so "Ava" spans 14 to 17.
                int indexOfSecondName = containerStr.indexOf(secondName);
                int secondNameEndIndex = indexOfSecondName + secondName.length();
                spanned.setSpan(new ForegroundColorSpan(getBrandColor()), indexOfSecondName, secondNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanned;
            }

            @Override
            public void onSuccess(@Nullable SpannableStringBuilder spannableBuilder) {
                // The finished spans replace the view text only if the ask view still exists.
                if (askTextView != null) {
                    askTextView.setText(spannableBuilder);
                }
            }
        });
    }

    /**
     * XOS ROMs use the XOS brand color; all others use the HiOS one.
     */
    public final int getBrandColor() {
        Resources resources = getResources();
        if (resources == null) {
            return R.color.os_brand_primary_hios;
        }
        if (RomInfo.isXos()) {
            return resources.getColor(R.color.os_brand_primary_xos);
        }
        return resources.getColor(R.color.os_brand_primary_hios);
    }

    /**
     * Installs the base toolbar as the action bar, with an up arrow, a back content description
     * and the shared styling; it assumes base_toolbar is in the layout.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ToolbarStyler.apply(toolbar);
    }
}
