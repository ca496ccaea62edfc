/*
 * Runs a settings screen for flash messages: a switch for the flash-message feature, a list of
 * preset and custom reply texts, a dialog to add a custom text and a selection mode for deleting
 * custom ones. onCreate calls initToolbar, initViews, initAdapter and bindListeners in that order,
 * because each step uses views found by the one before. The message list lives in one ArrayList
 * shared by reference with FlashMessageAdapter and is stored as JSON in preferences after every
 * change. The adapter reports entering selection mode through a callback, while back, home and
 * delete leave it through exitSelectionMode. The window-insets listener and updateSelectionUi
 * share the stored insets.
 */
package com.sytatro.osOldFeature.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.smart.caller.R;
import com.syteno.baselib.utils.LogUtils;
import com.torbedex.identifynum.KeyboardUtils;
import com.torsario.base.flashcall.FlashMessage;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.utils.ViewUtils;
import com.torsario.base.widget.CheckBoxLayout;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.widgetslib.widget.FootOperationBar;
import com.transsion.widgetslib.widget.editext.OSMaterialEditField;
import com.transsion.widgetslistitemlayout.OSListItemView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickGuard;
import unnamed.ClickUtil;
import unnamed.DensityUtil;
import unnamed.DimenUtils;
import unnamed.FlashCallPrefs;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtils;
import unnamed.ThemeResolver;
import unnamed.ToolbarStyler;

public class FlashMessageSettingActivity extends TransactionSafeActivity {

    private OverBoundNestedScrollView scrollView;
    private OSListItemView functionSwitchItem;
    private RecyclerView messageList;
    private TextView presetTitle;

    private FootOperationBar footBar;
    private CheckBoxLayout chooseAllCheckBox;
    /**
     * Receives the same messages list that this activity edits, so in-place changes show once the
     * adapter is notified.
     */
    private FlashMessageAdapter adapter;
    private List<FlashMessage> messages;
    /**
     * Preset texts from resources; their count tells the adapter how many leading entries are
     * presets, and entries 0 and 1 get their text from here on load.
     */
    private String[] presetMessages;

    /**
     * Set by the adapter callback and cleared by exitSelectionMode; it decides the title, the
     * bottom padding and what back or home does.
     */
    private boolean inSelectionMode = false;

    private TextView titleView;
    private Toolbar toolbar;

    // Last system bar / IME insets, applied as padding of the decor view
    private int leftInset;
    private int topInset;
    private int rightInset;
    private int bottomInset;

    /**
     * Switches the toolbar, switch row, choose-all box and foot bar between selection mode and
     * normal mode. In selection mode the decor view's bottom padding drops to 0 and the foot bar
     * pads itself by the navigation bar height, so the bar reaches the screen edge without being
     * covered.
     */
    private void updateSelectionUi() {
        if (inSelectionMode) {
            titleView.setText(getString(R.string.unselect));
            toolbar.setNavigationIcon(R.drawable.os_ic_close_hios);
            toolbar.setNavigationContentDescription(getString(R.string.cancel));
            functionSwitchItem.setEnabled(false);
            functionSwitchItem.getSwitch().setEnabled(false);
            chooseAllCheckBox.setVisibility(View.VISIBLE);
            footBar.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setPadding(leftInset, topInset, rightInset, 0);
            footBar.setPadding(0, 0, 0, DimenUtils.getNavigationBarHeight());
        } else {
            titleView.setText(getString(R.string.flash_message_title));
            // Turning home-as-up off and on again sets the up icon back in place of the close icon
            // set for selection mode.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationContentDescription(getString(R.string.back_description));
            functionSwitchItem.setEnabled(true);
            functionSwitchItem.getSwitch().setEnabled(true);
            chooseAllCheckBox.setVisibility(View.GONE);
            footBar.setVisibility(View.GONE);
            getWindow().getDecorView().setPadding(leftInset, topInset, rightInset, bottomInset);
        }
    }

    @Override
    public boolean needSetWindowInsets() {
        boolean isSearchPage = DimenUtils.isEdgeToEdge();
        Window window = getWindow();
        if (isSearchPage) {
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(
                    window, window.getDecorView());
            windowInsetsController.setAppearanceLightStatusBars(!ClickGuard.isDarkMode(getApplication()));
            window.setNavigationBarColor(Color.TRANSPARENT);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        // The decor view pads itself by the insets; the bottom is left free while the foot bar shows
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Only the keyboard's bottom inset counts here; in edge-to-edge mode this alone is the
            // bottom padding, so with no keyboard the padding is 0.
            int rawBottom = Math.max(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom, 0);
            bottomInset = rawBottom;
            leftInset = systemBars.left;
            rightInset = systemBars.right;
            topInset = systemBars.top;
            if (isSearchPage) {
                if (inSelectionMode) {
                    v.setPadding(leftInset, topInset, rightInset, 0);
                } else {
                    v.setPadding(leftInset, topInset, rightInset, rawBottom);
                }
            } else {
                // Without edge-to-edge, the navigation bar height is used when no keyboard shows:
                // a 48 px bar and no keyboard gives 48, an 800 px keyboard gives 800.
                if (rawBottom <= 0) {
                    rawBottom = systemBars.bottom;
                }
                bottomInset = rawBottom;
                if (inSelectionMode) {
                    v.setPadding(leftInset, topInset, rightInset, 0);
                } else {
                    v.setPadding(leftInset, topInset, rightInset, rawBottom);
                }
            }
            // Consuming the insets keeps child views from applying them a second time on top of
            // this padding.
            return WindowInsetsCompat.CONSUMED;
        });
        return false;
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.base_toolbar);
        titleView = findViewById(R.id.tv_setting_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);
    }

    private static final Gson gson = new Gson();

    private void initAdapter() {
        messages = new ArrayList<>();
        presetMessages = getResources().getStringArray(R.array.flash_message);
        // When nothing valid is stored, every preset is written to storage at once so the next
        // load finds a list.
        boolean isLoadSuccess = loadMessages();
        if (!isLoadSuccess) {
            createDefaultMessages();
            saveMessages();

        }
        adapter = new FlashMessageAdapter(messages, presetMessages.length, new FlashMessageAdapter.ItemActionListener() {

            @Override
            public void onSelectionModeChanged(boolean enter) {
                inSelectionMode = enter;
                updateSelectionUi();
            }

            @Override
            public void onItemCheckedChanged(int id, boolean isChecked) {
                // The id the adapter reports is used as an index into messages, and the checked
                // state is saved right away.
                messages.get(id).setSelected(isChecked);
                updateSelectionHeader(false);
                saveMessages();
            }


            @Override
            public void onAddMessageClicked() {
                showAddMessageDialog();
            }

            @Override
            public void onDeletePageRequested() {
                Intent intent = new Intent(
                        FlashMessageSettingActivity.this,
                        FlashMessageDeleteActivity.class);
                // Request code 1001 is matched in onActivityResult, which reloads the list when
                // the delete page returns RESULT_OK.
                startActivityForResult(intent, 1001);
            }
        });

        messageList.setAdapter(adapter);
        // refreshFlashSwitch needs functionSwitchItem, which initViews has already found.
        adapter.bindRecyclerView(messageList);
        refreshFlashSwitch();
    }

    private void initViews() {
        scrollView = findViewById(tech.palm.cloudsdk.R.id.scrollView);
        functionSwitchItem = findViewById(R.id.flash_call_function_switch);
        messageList = findViewById(R.id.rv_flash_messages);
        presetTitle = findViewById(R.id.tv_preset_message_title);

        footBar = findViewById(R.id.footOperationBar);
        chooseAllCheckBox = findViewById(R.id.choose_all_checkbox);

        messageList.setLayoutManager(new LinearLayoutManager(this));

        initLottieView();

        // Wide layouts get extra margins around the switch row and the preset title; the dp values
        // are converted to pixels for the current density.
        if (ScreenUtils.isWideLayout()) {
            ViewUtils.setViewMargins(functionSwitchItem, DensityUtil.dpToPx(16f), DensityUtil.dpToPx(46f),
                    DensityUtil.dpToPx(16f), 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) presetTitle.getLayoutParams();
            lp.setMarginStart(DensityUtil.dpToPx(32f));
            lp.topMargin = DensityUtil.dpToPx(16f);
            presetTitle.setLayoutParams(lp);
        }
    }

    private void bindListeners() {
        functionSwitchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the switch; the switch's change listener then writes the
                // preference.
                boolean originalState = functionSwitchItem.getSwitch().isChecked();
                functionSwitchItem.getSwitch().setChecked(!originalState);
                refreshFlashSwitch();
            }
        });
        // Listen to switch
        functionSwitchItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning flash messages on also turns flash calls on, but turning them off leaves
                // flash calls as they are.
                FlashCallPrefs.setFlashMessageEnabled(isChecked);
                if (isChecked) {
                    FlashCallPrefs.setFlashCallEnabled(true);
                }
                // The switch is set back from the stored flag, so it always shows what
                // FlashCallPrefs holds.
                refreshFlashSwitch();
            }
        });
        // Listen to delete button
        footBar.setOnFootOptBarClickListener(new FootOperationBar.OnFootOptBarClickListener() {
            @Override
            public void onItemClick(int i) {
                // Taps that ClickUtil.isFastClick reports as coming within 1000 ms of the last one
                // are dropped, so one delete dialog opens per burst of taps.
                if (ClickUtil.isFastClick(1000L)) {
                    return;
                }
                showDeleteConfirmDialog();
            }
        });
        // Listen to ChooseAllCheckBox
        chooseAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read before the click, and the change is applied 10 ms later. For
                // example, with the box unchecked, the runnable checks it, selects every entry in
                // the adapter, redraws the list and updates the title.
                final boolean originalState = chooseAllCheckBox.isChecked();
                chooseAllCheckBox.getCheckBox().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chooseAllCheckBox.getCheckBox().removeCallbacks(this);
                        chooseAllCheckBox.setChecked(!originalState);
                        setAdapterSelectAll(!originalState);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Passing true stops updateSelectionHeader from syncing the checkbox back,
                        // since it was just set here.
                        updateSelectionHeader(true);
                    }
                }, 10L);
            }
        });
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The list is changed before selection mode ends, so the adapter leaves the mode with the
        // trimmed list.
        removeSelectedMessages();
        exitSelectionMode();
    }

    /**
     * Reads the saved message list into {@code messages}; the entries with id 0 and 1 take their
     * text from the resources. Returns false when nothing was saved.
     */
    private boolean loadMessages() {
        String json = PreferenceHelper.getInstance().getString("flash_messages_list", "");
        // An empty string means no key was ever saved; a stored "[]" parses to an empty list and
        // is also treated as nothing saved.
        if (!json.isEmpty()) {
            Type type = new TypeToken<List<FlashMessage>>() {
            }.getType();
            List<FlashMessage> messagesFromStorage = gson.fromJson(json, type);
            if (messagesFromStorage == null || messagesFromStorage.isEmpty()) {
                return false;
            }
            // The shared list is cleared only once a non-empty list was parsed, so a failed load
            // leaves it unchanged.
            messages.clear();

            // fetch the default message from the resources
            for (FlashMessage flashMessage : messagesFromStorage) {
                if (flashMessage.getId() == 0) {
                    flashMessage.setContent(presetMessages[0]);
                }
                // Indexes presetMessages[1], so the preset array needs at least two entries
                // whenever a stored message has id 1.
                if (flashMessage.getId() == 1) {
                    flashMessage.setContent(presetMessages[1]);
                }
            }
            messages.addAll(messagesFromStorage);
            return true;
        }
        return false;
    }

    // It will clean up the original message list and set a new message list
    private void reloadMessages() {
        messages.clear();
        loadMessages();
        if (adapter != null) {
            adapter.setMessages(messages);
        }
    }

    private void createDefaultMessages() {
        for (int i = 0; i < presetMessages.length; i++) {
            // Preset ids equal their array index, 0 to n-1, which is what loadMessages relies on
            // for ids 0 and 1.
            FlashMessage flashMessage = new FlashMessage(presetMessages[i], true, true, i);
            messages.add(flashMessage);
        }
    }

    private void saveMessages() {
        // The whole list goes into the single "flash_messages_list" key that loadMessages reads,
        // including each entry's selected flag.
        String json = gson.toJson(messages);
        PreferenceHelper.getInstance().putString("flash_messages_list", json);
    }

    // Select all or unselect all operations by adapter.
    private void setAdapterSelectAll(boolean isSelected) {
        if (messages == null || adapter == null) return;
        adapter.selectAll(isSelected);
    }

    /**
     * @param fromChooseAll true when the change came from the choose-all checkbox, which then is not synced again
     */
    private void updateSelectionHeader(boolean fromChooseAll) {
        // Does nothing outside selection mode. The title shows the unselect text for 0 and a
        // plural count otherwise, and the foot bar's only item is enabled when at least one entry
        // is selected.
        if (!inSelectionMode) return;
        int selectedCount = adapter.getSelectedItems().size();
        if (selectedCount == 0) {
            titleView.setText(getString(R.string.unselect));
        } else {
            titleView.setText(getResources().getQuantityString(R.plurals.selected_count, selectedCount, selectedCount));
        }
        if (selectedCount > 0) {
            footBar.setItemsEnabled(new boolean[]{true});
        } else {
            footBar.setItemsEnabled(new boolean[]{false});
        }
        if (fromChooseAll) return;
        chooseAllCheckBox.getCheckBox().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The box is checked only when the selected count equals the selectable count, for
                // example 3 of 3 custom entries. It runs 10 ms later, in step with the choose-all
                // click handler.
                boolean isAllSelected = (adapter.getSelectedItems().size() == adapter.getSelectableItems().size());
                if (chooseAllCheckBox.isChecked() != isAllSelected) {
                    chooseAllCheckBox.setChecked(isAllSelected);
                }
            }
        }, 10L);
    }

    private void showAddMessageDialog() {
        // The one-element array holds the typed text so the anonymous listeners can write and read
        // it.
        String[] text = new String[1];
        View view = LayoutInflater.from(FlashMessageSettingActivity.this).inflate(R.layout.input_dialog_layout, null);
        OSMaterialEditField editField = view.findViewById(R.id.oet_edit_filed);
        int inputLimitNumber = 35;
        // Input is capped at 35 characters, and the callback records the current text after each
        // change; the hint shows the same limit.
        editField.setMaxLength(inputLimitNumber, new OSMaterialEditField.a() {
            @Override
            public void a(Editable s, TextView numTipsView) {
                text[0] = s.toString();
            }
        });
        editField.c(DensityUtil.dpToPx(24), 0, DensityUtil.dpToPx(24), 0);
        editField.getEditText().setHint(getString(R.string.input_limit_with_variable, inputLimitNumber));
        new PromptDialog.Builder(FlashMessageSettingActivity.this)
                .setView(view)
                .setTitle(R.string.flash_message_custom_responses_text)
                .setNegativeButton(R.string.os_preference_dialog_negative_string, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.os_preference_dialog_positive_string), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text that is null, empty or only whitespace adds nothing and just closes
                        // the dialog.
                        if (text[0] != null && !text[0].trim().isEmpty()) {
                            // A new custom message gets the list size before it is added as its
                            // id, for example 5 for a list of five entries.
                            FlashMessage newMessage = new FlashMessage(text[0], false, false, messages.size());
                            messages.add(newMessage);
                            saveMessages();
                            adapter.setMessages(messages);
                            // Posting the scroll lets the list lay out the new row first; the
                            // large offset scrolls to the end, where the new entry is.
                            scrollView.post(() -> scrollView.scrollTo(0, 10000));
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
        // The field is focused and the keyboard shown 150 ms later, after the dialog has been
        // shown.
        editField.postDelayed(new Runnable() {
            @Override
            public void run() {
                editField.getEditText().requestFocus();
                KeyboardUtils.showKeyboard(editField.getEditText());
            }
        }, 150);
    }

    private void showDeleteConfirmDialog() {
        PromptDialog dialog = new PromptDialog.Builder(this)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage(R.string.clearCallLogConfirmation_title)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (d, w) -> onDeleteConfirmed(d, w))
                .create();
        dialog.show();
        // The delete button is coloured red only after show(), on the dialog already on screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.dialer_red_basic_color));
    }

    // Removes the selected custom messages; preset messages are always kept
    private void removeSelectedMessages() {
        if (messages == null || messages.isEmpty()) return;
        List<FlashMessage> after = new ArrayList<>();
        for (FlashMessage message : messages) {
            // For example, a selected preset, a selected custom entry and an unselected custom
            // entry leave the preset and the unselected custom entry.
            boolean remove = !message.isPreset() && message.isSelected();
            if (!remove) {
                after.add(message);
            }
        }
        messages.clear();
        messages.addAll(after);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        saveMessages();
        // The list is saved and then the switch is set again from the stored flag.
        refreshFlashSwitch();
    }

    private void refreshFlashSwitch() {
        boolean isAtLeastOneMessageSelected = FlashCallPrefs.isFlashMessageEnabled();
        // setChecked calls the switch's change listener only when the state actually changes, and
        // that listener writes the same value back.
        functionSwitchItem.getSwitch().setChecked(isAtLeastOneMessageSelected);
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves the mode and keeps the screen open.
        if (inSelectionMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    private void exitSelectionMode() {
        inSelectionMode = false;
        // The adapter is told first, so the list has left selection mode before the toolbar and
        // foot bar are reset.
        adapter.setSelectionMode(false);
        updateSelectionUi();
    }

    private void initLottieView() {
        // Picks one of four animation and image asset sets by night mode and by whether the theme
        // type is OS_XOS. Any exception is logged, and the screen then goes on without the
        // animation set.
        try {
            LottieAnimationView lottieView = findViewById(R.id.lottie_view);
            if (ClickGuard.isNightMode()) {
                if (ThemeResolver.OS_XOS.equals(ThemeResolver.osType)) {
                    lottieView.setAnimation("flashCallSetting/xos/dark/data.json");
                    lottieView.setImageAssetsFolder("flashCallSetting/xos/dark/images");
                } else {
                    lottieView.setAnimation("flashCallSetting/hios/dark/data.json");
                    lottieView.setImageAssetsFolder("flashCallSetting/hios/dark/images");
                }
            } else {
                if (ThemeResolver.OS_XOS.equals(ThemeResolver.osType)) {
                    lottieView.setAnimation("flashCallSetting/xos/light/data.json");
                    lottieView.setImageAssetsFolder("flashCallSetting/xos/light/images");
                } else {
                    lottieView.setAnimation("flashCallSetting/hios/light/data.json");
                    lottieView.setImageAssetsFolder("flashCallSetting/hios/light/images");
                }

            }
        } catch (Exception e) {
            LogUtils.e("FlashMessageSettingActivity", "initLottieView : " + e);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_message_setting);

        initToolbar();
        initViews();
        initAdapter();
        bindListeners();
        // Enables over-scroll on the same scroll view that initViews stored in scrollView.
        OverBoundNestedScrollView scrollView = findViewById(tech.palm.cloudsdk.R.id.scrollView);
        scrollView.setUpOverScroll(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            reloadMessages();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button follows the same rule as back: in selection mode it only
            // leaves the mode instead of finishing.
            if (inSelectionMode) {
                exitSelectionMode();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
