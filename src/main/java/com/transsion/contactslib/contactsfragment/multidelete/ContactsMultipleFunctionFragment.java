/*
 * Shows the device's contacts as a multi-select list where the user can share or delete the
 * selected entries. onCreateView builds the list, footer bar, select-all box, letter index and
 * empty view, and starts loader 0 when contacts permission is held. Each finished load goes
 * through onLoadFinished, which swaps the cursor into the adapter, switches the empty view,
 * scrolls once to the passed position and refreshes the letter index. A footer action opens a
 * prompt, then shows a progress dialog and hands the selected ids to VCardExporter or
 * MultiDeleteTask, whose callbacks dismiss that dialog. A successful delete reloads the list and
 * leaves the page if nothing remains.
 */
package com.transsion.contactslib.contactsfragment.multidelete;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.base.widget.EmptyContentView;
import com.trans.phone.extuitls.util.PermissionUtils;
import com.transsion.contactslib.R;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.dialog.ProgressDialogBuilder;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.view.letter.LetterSelectorLayout;
import com.transsion.widgetslib.widget.FootOperationBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.CallLogPermissions;
import unnamed.ClickUtil;
import unnamed.ContactsMultipleAdapter;
import unnamed.AppLogger;
import unnamed.MultiDeleteTask;
import unnamed.PhoneContactLoader;
import unnamed.SimStateHandler;
import unnamed.ThemeResolver;
import unnamed.VCardExporter;

/**
 * 批量删除联系人页面
 */
public class ContactsMultipleFunctionFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, ContactsMultipleAdapter.OnCallback,
        VCardExporter.Callback, MultiDeleteTask.Callback {

    public RecyclerView recyclerView;
    public ContactsMultipleAdapter adapter;
    public ProgressDialogBuilder loadingDialog;
    public FootOperationBar footBar;
    public TextView countView;
    public CheckBox selectAllBox;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the dialog returned by showLoadingDialog, not the share or delete prompts, so every
     * callback that dismisses it closes the progress dialog.
     */
    public PromptDialog confirmDialog;
    public LetterSelectorLayout letterLayout;
    public LetterSelectorLayout.LetterSelectorConfig letterConfig;
    public LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener letterListener;
    public Handler letterHandler;
    /**
     * Stays true until the first non-empty load has done its one-time scroll; it is saved and
     * restored so a recreated fragment does not scroll again.
     */
    public boolean scrollToTop = true;

    /**
     * Subtracted from the adapter's item count when deciding whether everything is selected;
     * starts from the intent extra and follows onFavoriteCountChanged.
     */
    public int favoriteCount;

    public ViewStub emptyStub;
    /**
     * Set by the stub's inflate listener, so setEmptyViewVisible inflates the stub at most once.
     */
    public boolean emptyInflated;
    public EmptyContentView emptyView;
    public int emptyImageRes;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so the value is shared by every instance of this fragment rather than kept per
     * instance.
     */
    public static String selectedContactId;
    /**
     * -1 means no row to scroll to; onCreateView overwrites it from the intent with a default of
     * 0.
     */
    public static int selectedPosition = -1;
    /**
     * Cleared while a letter in the index is being touched, so scroll events caused by the jump do
     * not replace the touched letter; the letter handler sets it again when it gets a message with
     * no letter.
     */
    public boolean scrollListenerEnabled = true;
    public final SubscriptionManager.OnSubscriptionsChangedListener subscriptionListener =
            new SubscriptionManager.OnSubscriptionsChangedListener() {
                @Override
                public void onSubscriptionsChanged() {
                    AppLogger.e("Dialer",
                            "isFirst : " + isFirst + "----mSimNums : " + simCount);
                    // The first callback only records the SIM count; a later callback clears the
                    // selection when the count differs, e.g. 2 recorded and 1 now.
                    if (!isFirst && (simCount
                            != SimStateHandler.getSimCount()) && adapter != null) {
                        adapter.clearSelection();
                    }
                    simCount = SimStateHandler.getSimCount();
                    isFirst = false;
                }
            };
    public SubscriptionManager subscriptionManager;
    public boolean isFirst = true;
    public int simCount;
    /**
     * Set by onDeleteSuccess so that the reload it triggers leaves the page if it returns no rows.
     */
    public boolean backOnEmpty = false;
    public final List<String> letterList = Lists.newArrayList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.contacts_muti_delete_fragment, container,
                false);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The contact id is taken from the intent only on a fresh start; after recreation it is
        // null, while position and favorite count are read again each time.
        Intent intent = requireActivity().getIntent();
        if (intent != null) {
            if (savedInstanceState == null) {
                selectedContactId = intent.getStringExtra("select_contact_id");
            } else {
                selectedContactId = null;
            }
            selectedPosition = intent.getIntExtra("select_contact_position", 0);
            favoriteCount = intent.getIntExtra("favorite_count", 0);
        }
        letterLayout = root.findViewById(R.id.os_letter_layout);
        adapter = new ContactsMultipleAdapter(requireContext(), selectedContactId);
        adapter.setCallback(this);
        adapter.setLetterSelectorLayout(letterLayout);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        OverScrollDecorHelper.setUpOverScroll(recyclerView, 0);
        footBar = root.findViewById(R.id.bottomOptions);
        footBar.clearItems();
        footBar.setMenu(R.menu.os_multi_delete_menu);
        footBar.setOnFootOptBarClickListener(new FootOperationBar.OnFootOptBarClickListener() {

            @SuppressLint("StringFormatMatches")
            @Override
            public void onItemClick(int i) {
                // The 1000-item limit is checked before the fast-click filter, so the limit toast
                // appears on every tap and no dialog opens.
                if (adapter.getSelectedCount() > 1000) {
                    Toast.makeText(requireContext(),
                                    requireContext().getString(R.string.multichoice_contacts_limit, 1000),
                                    Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // Taps that ClickUtil.isFastClick(1000L) reports as fast are dropped, so one
                // dialog opens per burst of taps.
                if (ClickUtil.isFastClick(1000L)) return;
                if (i == 0) {
                    // Share

                    showShareDialog();

                } else if (i == 1) {
                    // Delete

                    showDeleteDialog();
                }
            }
        });

        ImageView cancelImg = root.findViewById(R.id.choose_cancel);
        countView = root.findViewById(R.id.choose_count);
        selectAllBox = root.findViewById(R.id.select_all);

        cancelImg.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);
        // Without permission no loader starts, so no cursor arrives and the empty view below shows
        // the permission text instead.
        if (PermissionUtils.isGranted("android.permission-group.CONTACTS")) {
            initLoader();
        }
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!scrollListenerEnabled) return;
                // Picks the letter to highlight from the fully visible rows. If the last row is
                // fully visible its letter wins, so with 50 rows and rows 42 to 49 on screen the
                // letter of row 49 is used; otherwise the first fully visible row decides. -1
                // means no row is fully visible, and nothing changes.
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (firstPosition == -1)
                    return;
                String letter = "";
                if (lastPosition == adapter.getItemCount() - 1) {
                    letter = adapter.getLetterAt(lastPosition);
                } else if (firstPosition == 0) {
                    letter = adapter.getLetterAt(0);
                } else {
                    letter = adapter.getLetterAt(firstPosition);
                }
                letterLayout.invalidate();
                letterConfig.setSelectorSelectedLetter(letter);
            }
        });

        emptyImageRes = ThemeResolver.resolveAttr(R.attr.os_tab_contact_empty,
                getContext());

        emptyStub = root.findViewById(R.id.viewstub_empty_multi_view);
        // The listener runs inside inflate(), before setEmptyViewVisible has assigned emptyView,
        // so its nested hide call returns early and the outer call then applies the requested
        // visibility.
        emptyStub.setOnInflateListener(
                new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        emptyInflated = true;
                        setEmptyViewVisible(false);
                    }
                });
        // Without contacts permission the empty view is shown at once, with the permission
        // description.
        if (!CallLogPermissions.hasContactsPermission(getContext())) {
            setEmptyViewVisible(true);
        }
        // Runs last because the scroll listener and updateLetters use letterConfig, which this
        // call creates.
        initLetterSelector();
        return root;
    }

    public final void initLetterSelector() {
        letterConfig = letterLayout.getLetterSelectorConfig(true, false);
        letterConfig.initConfig(requireContext());
        letterConfig.setSelectorLetterIndicatorStart(107 - 40);
        letterListener = new LetterSelectorLayout.LetterSelectorConfig.LetterSelectorListener() {
            @Override
            public void onTouchLetter(String s, int x, int y, boolean touch) {
                // A touch with y of 1 or 3 turns off the scroll listener, highlights the letter
                // and queues a message whose what is y and whose obj is the letter, which makes
                // the handler jump. Any other event drops pending messages with that what and
                // sends an empty one 500 ms later, which turns the scroll listener back on.
                if (touch && (y == 1 || y == 3)) {
                    scrollListenerEnabled = false;
                    letterConfig.setSelectorSelectedLetter(s);
                    letterHandler.obtainMessage(y, s).sendToTarget();
                } else {
                    letterHandler.removeMessages(y);
                    letterHandler.sendEmptyMessageDelayed(y, 500);
                }
            }

            @Override
            public boolean enabledDrawLetters() {
                return true;
            }

        };
        letterConfig.registerLetterSelectorListener(letterListener);
        // Posted so the layout request runs after the letter layout has been attached and
        // measured.
        letterLayout.post(new Runnable() {
            @Override
            public void run() {
                letterConfig.requestSelectorLayout();
            }
        });
        // Assigned after the listener is registered; the listener reads the field only when a
        // touch arrives. onCreateView runs on the main thread, so this handler uses the main
        // looper.
        letterHandler =
                new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        if (msg.obj != null) {
                            String letter = (String) msg.obj;
                            // A negative position means no row has that letter, and the list stays
                            // where it is.
                            int position = adapter.getPositionForLetter(letter);
                            if (position >= 0) {
                                layoutManager.scrollToPositionWithOffset(position, 0);
                            }
                        } else {
                            // msg.obj 为空才真正启用滚动监听
                            scrollListenerEnabled = true;
                        }
                    }
                };
    }

    public final void initLoader() {
        // With id 0, a recreated fragment reconnects to an existing loader and receives its last
        // cursor. onDeleteSuccess restarts id 1, and both ids report to onLoadFinished.
        LoaderManager.getInstance(this)
                .initLoader(0, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Both loader ids create the same query with an empty filter.
        PhoneContactLoader loader = new PhoneContactLoader(requireContext(), false);
        loader.setQueryString("");
        return loader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A result arriving while the fragment is detached is dropped.
        if (!isAdded()) return;
        adapter.swapCursor(data);

        // With no rows the select-all box is cleared and disabled, and the count is reset to 0,
        // which also disables both footer items.
        if (data.getCount() == 0) {
            selectAllBox.setChecked(false);
            selectAllBox.setEnabled(false);
            onSelectedCountChanged(0);
            setEmptyViewVisible(true);
            // Only a reload started by a successful delete leaves the page here; the flag is
            // cleared first.
            if (backOnEmpty) {
                backOnEmpty = false;
                requireActivity().onBackPressed();
            }
        } else {
            selectAllBox.setEnabled(true);
            setEmptyViewVisible(false);
            // Runs once. A list more than 5 rows from the top is smooth-scrolled up, and then a
            // posted task puts the passed position at the top, after the adapter has laid out the
            // new cursor.
            if (scrollToTop) {
                if (layoutManager.findFirstVisibleItemPosition() > 5) {
                    recyclerView.smoothScrollToPosition(0);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            if (!getActivity().isFinishing() && selectedPosition != -1) {
                                layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                            }
                        }
                    }
                });
                scrollToTop = false;
            }
            // A non-empty reload clears backOnEmpty, so the page stays open.
            if (backOnEmpty) {
                if (data.getCount() == 0) {
                    requireActivity().onBackPressed();
                }
                backOnEmpty = false;
            }
        }
        // The letter index is rebuilt after every load, empty or not.
        updateLetters();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Removing the adapter stops the list from binding rows from the cursor the loader is
        // releasing.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * Delete failure, delete cancel and export failure all end in onCancelled, which only closes
     * the progress dialog and keeps the selection.
     */
    @Override
    public void onDeleteFail() {
        onCancelled();
    }

    @Override
    public void onDeleteCancel() {
        onCancelled();
    }

    @Override
    public void onFailed(Throwable t) {
        onCancelled();
    }

    @Override
    public void onCancelled() {
        // A detached fragment leaves the dialog untouched.
        if (isAdded() && confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (!isAdded()) return;
        // Restarting with id 1 forces a new query whose result also goes through onLoadFinished;
        // backOnEmpty makes that result close the page if every contact was deleted.
        LoaderManager.getInstance(this).restartLoader(1, null, this);
        backOnEmpty = true;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        if (!isAdded()) return;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (requestId == 0) {

            String phone = (String) result;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, phone);
            // NEW_TASK lets the chooser start from the context returned by getContext().
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(Intent.createChooser(intent, "share"));
            } catch (ActivityNotFoundException e) {
                // No applications can handle it.
            }
        } else if (requestId == 1) {
            Uri uri = (Uri) result;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/x-vcard");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("CALLING_ACTIVITY",
                    ContactsMultipleFunctionActivity.class.getName());
            try {
                getContext().startActivity(Intent.createChooser(intent, "share"));
            } catch (ActivityNotFoundException e) {
                // No applications can handle it.
            }
        }
    }

    public final void showShareDialog() {
        PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
        builder.setTitle(R.string.menu_share);
        // The index of the tapped choice is passed to VCardExporter unchanged. The progress dialog
        // is shown first, so the exporter's onSuccess or onFailed has a dialog to close.
        builder.setItems(R.array.share_contact_choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog(requireContext().getString(R.string.please_wait));
                ArrayList<String> ids = adapter.getSelectedIds();
                VCardExporter.getInstance(requireContext(), which, ids, ContactsMultipleFunctionFragment.this);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.os_preference_dialog_negative_string, null);
        builder.show();
    }

    public final void showDeleteDialog() {
        PromptDialog.Builder builder = new PromptDialog.Builder(requireContext());
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        // The plural form is picked from the selected count, e.g. 3 selects the plural message
        // with 3 filled in.
        builder.setMessage(getResources().getQuantityString(R.plurals.delete_multi_dialog_msg,
                adapter.getSelectedCount(), adapter.getSelectedCount()));
        builder.setPositiveButton(R.string.menu_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog(requireContext().getString(R.string.please_wait));
                ArrayList<String> ids = adapter.getSelectedIds();
                // The selected ids go to MultiDeleteTask together with a SubscriptionManager; it
                // reports back through onDeleteSuccess, onDeleteFail or onDeleteCancel.
                MultiDeleteTask.start(ids,
                        ContactsMultipleFunctionFragment.this, SubscriptionManager.from(getContext()));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.os_preference_dialog_negative_string, null);
        PromptDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.os_red_basic_color));

    }

    @Override
    public void onClick(View v) {
        // The cancel icon behaves like the back key.
        if (v.getId() == R.id.choose_cancel) {
            requireActivity().onBackPressed();
        } else if (v.getId() == R.id.select_all) {
            // The check box has already toggled itself on click
            boolean selected = selectAllBox.isChecked();
            selectAllBox.setChecked(selected);
            if (adapter != null) {
                // Selecting or clearing every row goes through the adapter.
                adapter.selectAll(selected);
            }
        }
    }

    /**
     * Updates the count text, the select-all box and the footer for a new selected count.
     */
    @Override
    public void onSelectedCountChanged(int count) {
        String string;
        // For Spanish with nothing selected a fixed text is used; every other case takes the
        // plural resource.
        if (Locale.getDefault().getLanguage().equals("es") && count == 0) {
            string = "Sin seleccionar";
        } else {
            string = getResources().getQuantityString(R.plurals.selected_items_count_os, count, count);
        }
        countView.setText(string);
        // The box is checked only when count equals item count minus favorites: with 20 rows and 3
        // favorites, 17 checks it and 16 clears it. With no rows the box is left as onLoadFinished
        // set it.
        if (adapter.getItemCount() > 0) {
            selectAllBox.setEnabled(true);
            if (count != adapter.getItemCount() - favoriteCount) {
                selectAllBox.setChecked(false);
            } else if (count == adapter.getItemCount() - favoriteCount) {
                selectAllBox.setChecked(true);
            }
        }

        // Share and delete are enabled together, and only when at least one row is selected.
        if (count == 0) {
            footBar.setItemsEnabled(new boolean[]{false, false});
        } else {
            footBar.setItemsEnabled(new boolean[]{true, true});
        }
    }

    @Override
    public void onItemsChanged(View visibleItem) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        onSelectedCountChanged(adapter.getSelectedCount());
    }

    @Override
    public void onFavoriteCountChanged(int count) {
        // Changes the count used by the select-all check in onSelectedCountChanged.
        if (this.favoriteCount != count) {
            this.favoriteCount = count;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void showLoadingDialog(String message) {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        // A new builder is made for each call, and the dialog it shows replaces the one
        // confirmDialog held before.
        loadingDialog = new ProgressDialogBuilder(requireActivity());
        loadingDialog.setMessage(message);
        // confirmDialog now refers to the loading dialog. That is the one onDeleteSuccess,
        // onSuccess, onCancelled and onHiddenChanged dismiss.
        confirmDialog = loadingDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.e("ContactsMultipleFunctionFragment", "onStop:");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener that onViewCreated registered.
        subscriptionManager.removeOnSubscriptionsChangedListener(
                subscriptionListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.e("ContactsMultipleFunctionFragment", "onHiddenChanged:" + hidden);
        // Hiding the fragment closes a showing progress dialog and drops the builder reference.
        if (hidden && confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The adapter saves its own state. The three fields go under the keys that onViewCreated
        // reads back, so the keys in both places must match.
        if (adapter != null) {
            adapter.saveInstanceState(outState);
        }
        outState.putInt("SIMNUMS", simCount);
        outState.putBoolean("ISFIRST", isFirst);
        outState.putBoolean("SCROLLTOTOP", scrollToTop);
        super.onSaveInstanceState(outState);
    }

    public final void setEmptyViewVisible(boolean visible) {
        // The first call inflates the stub. Later calls only change visibility, and if the stub
        // produced no view with that id the call does nothing.
        if (emptyStub != null && !emptyInflated) {
            View view = emptyStub.inflate();
            emptyView = view.findViewById(R.id.empty_contact_view);
        }
        if (emptyView == null) {
            return;
        }

        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setImage(emptyImageRes);
            // The description follows the current permission: no rows with permission, or no
            // permission at all.
            if (CallLogPermissions.hasContactsPermission(getContext())) {
                emptyView.setDescription(R.string.all_contacts_empty);
            } else {
                emptyView.setDescription(R.string.permission_no_contacts);
            }
            emptyView.setActionLabel(0);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the adapter's letters into letterList and the selector config. The selector is shown
     * only for 8 or more rows, so 7 rows hide it, and the layout request is posted to run after
     * the new letters are set.
     */
    public final void updateLetters() {
        letterList.clear();
        List<String> letters = Arrays.asList(adapter.getLetters());
        letterList.addAll(letters);
        letterConfig.setSelectorLettersAll(adapter.getLetters());
        letterConfig.showSelector(adapter.getItemCount() >= 8);
        letterLayout.post(new Runnable() {
            @Override
            public void run() {
                letterConfig.requestSelectorLayout();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs even when there is no saved state; the saved SIM count, first-run flag and scroll
        // flag are read back only after a recreation.
        adapter.restoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            simCount = savedInstanceState.getInt("SIMNUMS");
            isFirst = savedInstanceState.getBoolean("ISFIRST");
            scrollToTop = savedInstanceState.getBoolean("SCROLLTOTOP");
        }
        subscriptionManager = (SubscriptionManager) getContext()
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Registered here and removed in onDestroy; the listener's first callback only records the
        // SIM count.
        subscriptionManager.addOnSubscriptionsChangedListener(subscriptionListener);
    }
}
