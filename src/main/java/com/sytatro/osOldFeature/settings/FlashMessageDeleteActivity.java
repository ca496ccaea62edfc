/*
 * Lets the user pick custom flash messages and delete them from the JSON list stored under
 * "flash_messages_list" in preferences. On a fresh start the list is read from preferences with
 * preset messages left out; after recreation it comes back through the ViewModel, which is handed
 * the list in onSaveInstanceState. Row taps and the select-all checkbox set each message's
 * selectedDelete flag on the list shared with the adapter, and updateSelectionState then refreshes
 * the title, the delete button and the checkbox. Confirming the dialog writes back the presets
 * plus every unselected custom message, sets RESULT_OK and finishes.
 */
package com.sytatro.osOldFeature.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.smart.caller.R;
import com.torsario.base.flashcall.FlashMessage;
import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.CheckBoxLayout;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.widget.FootOperationBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtil;
import unnamed.DensityUtil;
import unnamed.DimenUtils;
import unnamed.FlashMessageViewModel;
import unnamed.PreferenceHelper;
import unnamed.ScreenUtils;
import unnamed.ToolbarStyler;

public class FlashMessageDeleteActivity extends TransactionSafeActivity {
    public RecyclerView recyclerView;
    public FlashMessageDeleteAdapter adapter;
    public FootOperationBar footOperationBar;
    public Toolbar toolbar;
    public TextView titleView;
    public CheckBoxLayout chooseAllCheckBox;
    /**
     * Custom messages on screen; the adapter is given this same list object, so a flag set here is
     * what a row shows on its next bind.
     */
    public List<FlashMessage> flashMessages;
    public FlashMessageViewModel viewModel;
    public static final Gson gson = new Gson();

    @Override
    public boolean needSetWindowInsets() {
        // Top and side padding comes from this listener; the bottom is left to the foot bar, which
        // pads itself by the navigation bar height in initViews.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> applySystemBarPadding(v, insets));
        return false;
    }

    // Pad the view by the system bar insets, except at the bottom
    public static WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                0
        );

        // Consuming the insets keeps child views from applying them a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_flash_message_delete);

        viewModel = new ViewModelProvider(this).get(FlashMessageViewModel.class);
        // LiveData delivers only once the activity is started, so by the time this runs initViews
        // has already found the views that setupAdapter touches.
        viewModel.getMessages().observe(this, messages -> {
            flashMessages = messages;
            setupAdapter(false);
        });

        // Both must run before any setupAdapter call, which uses the list view, title, foot bar
        // and checkbox.
        initToolbar();
        initViews();
        // After recreation the list is not reloaded from preferences, so selections made before
        // the restart survive through the ViewModel observer.
        if (savedInstanceState == null) {
            setupAdapter(true); // reload messages & create adapter
        }
        setupListeners();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current selection flags so the observer can rebuild the adapter from them
        // after recreation.
        viewModel.saveMessages(flashMessages);
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.base_toolbar);
        titleView = findViewById(R.id.tv_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.os_ic_close_hios);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);
        // Nothing is selected yet, so the title starts as the unselected text.
        titleView.setText(getString(R.string.unselect));
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.rv_custom_messages);
        footOperationBar = findViewById(R.id.footOperationBar);
        chooseAllCheckBox = findViewById(R.id.choose_all_checkbox);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chooseAllCheckBox.setVisibility(View.VISIBLE);
        footOperationBar.setVisibility(View.VISIBLE);
        // Lifts the foot bar above the navigation bar, since the insets listener leaves the bottom
        // at 0.
        footOperationBar.setPadding(0, 0, 0, DimenUtils.getNavigationBarHeight());
        // Set overscroll
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 0, true);

        // End margin of the select-all checkbox: 16 dp on wide layouts, else 8 dp
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) chooseAllCheckBox.getLayoutParams();
        if (ScreenUtils.isWideLayout()) {
            params.setMarginEnd(DensityUtil.dpToPx(16));
        } else {
            params.setMarginEnd(DensityUtil.dpToPx(8));
        }
        chooseAllCheckBox.setLayoutParams(params);
    }

    public final void setupListeners() {
        // Delete button listener
        footOperationBar.setOnFootOptBarClickListener(new FootOperationBar.OnFootOptBarClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
                // Taps that isFastClick flags within its 1000 ms window are dropped, so a quick
                // double tap does not stack two dialogs.
                if (ClickUtil.isFastClick(1000)) {
                    return;
                }
                showDeleteDialog();
            }
        });

        // Select all checkbox listener
        chooseAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read now, before the delayed toggle, so the runnable flips from
                // what the user saw when tapping.
                final boolean isChecked = chooseAllCheckBox.isChecked();
                // Apply the toggle after a 10 ms delay
                chooseAllCheckBox.getCheckBox().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Drops any still-pending copy of this runnable from the checkbox's queue.
                        chooseAllCheckBox.getCheckBox().removeCallbacks(this);
                        chooseAllCheckBox.setChecked(!isChecked);
                        setAllSelected(!isChecked);
                        if (adapter != null) {
                            // Every row's flag may have changed, so the whole list is rebound
                            // rather than single items.
                            adapter.notifyDataSetChanged();
                        }
                        updateSelectionState();
                    }
                }, 10);
            }
        });
    }

    /**
     * true starts a new list and fills it from preferences; false reuses flashMessages as already
     * set, from the ViewModel observer.
     */
    public final void setupAdapter(boolean input) {
        if (input) {
            flashMessages = new ArrayList<>();
            loadMessages();
        }
        adapter = new FlashMessageDeleteAdapter(flashMessages, new FlashMessageDeleteAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                // The position indexes flashMessages directly, which works because the adapter
                // holds this same list.
                flashMessages.get(position).setSelectedDelete(isChecked);
                updateSelectionState();
            }
        });
        recyclerView.setAdapter(adapter);
        updateSelectionState();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The close icon finishes without setting a result, so the caller gets the default
            // canceled result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showDeleteDialog() {
        // Cancel only dismisses; Delete runs onDeleteConfirmed, and the positive button is then
        // colored red.
        PromptDialog alertDialog = new PromptDialog.Builder(this)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage(R.string.flash_message_delete_quick)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, this::onDeleteConfirmed)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(this, R.color.dialer_red_basic_color));
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteSelectedMessages();
    }

    // Delete selected messages: only keep preset messages and unselected custom messages
    public final void deleteSelectedMessages() {
        String jsonList = PreferenceHelper.getInstance().getString("flash_messages_list", "");
        // With nothing stored, or JSON that parses to null, it returns without finishing and the
        // screen stays open.
        if (jsonList.isEmpty()) {
            return;
        }
        Type type = new TypeToken<List<FlashMessage>>() {
        }.getType();
        List<FlashMessage> messages = gson.fromJson(jsonList, type);
        if (messages == null) {
            return;
        }

        // Presets go first, then kept custom messages in on-screen order; e.g. stored [P1, C1, P2,
        // C2] with C1 selected becomes [P1, P2, C2].
        List<FlashMessage> updatedList = new ArrayList<>();
        // keep preset message
        for (FlashMessage msg : messages) {
            if (msg.isPreset()) {
                updatedList.add(msg);
            }
        }
        // keep unselected custom message (from current list)
        for (FlashMessage msg : flashMessages) {
            // Custom messages come from the on-screen list, not the stored one, so their selection
            // flags are the current ones.
            if (!msg.isSelectedDelete()) {
                updatedList.add(msg);
            }
        }

        String json = gson.toJson(updatedList);
        PreferenceHelper.getInstance().putString("flash_messages_list", json);
        // The result is set only on this path, so the caller can tell an actual delete from a
        // plain close.
        setResult(RESULT_OK);
        finish();
    }

    public final void loadMessages() {
        String json = PreferenceHelper.getInstance().getString("flash_messages_list", "");
        if (json.isEmpty()) {
            return;
        }
        Type type = new TypeToken<List<FlashMessage>>() {
        }.getType();
        List<FlashMessage> messages = gson.fromJson(json, type);
        if (messages == null) {
            return;
        }
        // Clears only after a successful parse; with nothing stored the list stays empty.
        flashMessages.clear();
        for (FlashMessage msg : messages) {
            if (!msg.isPreset()) {
                // Stored flags are reset so no message opens preselected.
                msg.setSelectedDelete(false);
                flashMessages.add(msg);
            }
        }
    }

    public final void updateSelectionState() {
        // With 3 messages and 2 selected the title shows the plural form for 2 and the delete item
        // is enabled; with 0 it shows the unselected text and delete is disabled.
        int selectedCount = 0;
        for (FlashMessage msg : flashMessages) {
            if (msg.isSelectedDelete()) selectedCount++;
        }

        // 更新标题
        if (selectedCount == 0) {
            titleView.setText(getString(R.string.unselect));
        } else {
            titleView.setText(getResources().getQuantityString(R.plurals.selected_count, selectedCount, selectedCount));
        }

        // 更新删除按钮状态
        footOperationBar.setItemsEnabled(new boolean[]{selectedCount > 0});

        final int count = selectedCount;
        // 更新全选复选框状态
        chooseAllCheckBox.getCheckBox().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked only when every message is selected and the list is not empty, so an
                // empty list never shows select-all checked; the 10 ms delay matches the toggle in
                // setupListeners.
                boolean shouldAllBeSelected = (count == flashMessages.size() && flashMessages.size() > 0);
                if (chooseAllCheckBox.isChecked() != shouldAllBeSelected) {
                    chooseAllCheckBox.setChecked(shouldAllBeSelected);
                }
            }
        }, 10);
    }

    /**
     * Flags are changed on the shared list only; the caller must notify the adapter and call
     * updateSelectionState.
     */
    public final void setAllSelected(boolean selected) {
        for (FlashMessage msg : flashMessages) {
            msg.setSelectedDelete(selected);
        }
    }
}
