/*
 * Drives an account header view: it looks up the type label, name label, type icon and expander
 * icon once, then shows the selected account's label and icon. The accounts list and
 * selectedAccount are the shared state; setAccounts and setSelectedAccount update them, notify the
 * listener and call refresh. refresh shows a clickable selector when there is more than one
 * account, a plain single account otherwise, and nothing when either piece of state is missing. A
 * click opens a ListPopupWindow of the accounts, and picking an item goes back through
 * setSelectedAccount. saveState and restoreState carry the selection across a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.android.contacts.R;
import com.android.contacts.model.account.AccountWithDataSet;

import java.util.List;

public class AccountHeaderController {

    public final Context context;
    public final View rootView;

    public TextView accountTypeView;
    public TextView accountNameView;
    public ImageView expanderIcon;
    public ImageView accountTypeIcon;

    /**
     * Null until setAccounts is called; refresh leaves the header hidden while it is null.
     */
    public List<AccountEntry> accounts;
    /**
     * Can be set before the list arrives, for example from restoreState.
     */
    public AccountWithDataSet selectedAccount;
    /**
     * Starts as the no-op NONE, so setAccounts can notify before any listener has been registered.
     */
    public AccountChangedListener listener = AccountChangedListener.NONE;

    /**
     * Title text shown in the type view and appended to the header's content description.
     */
    @StringRes
    public int titleRes = R.string.editor_account_selector_title;

    public AccountHeaderController(View rootView) {
        context = rootView.getContext();
        this.rootView = rootView;
        accountTypeView = rootView.findViewById(R.id.account_type);
        accountNameView = rootView.findViewById(R.id.account_name);
        accountTypeIcon = rootView.findViewById(R.id.account_type_icon);
        expanderIcon = rootView.findViewById(R.id.account_expander_icon);
    }

    /**
     * 显示单个账号
     */
    public final void showSingleAccount(String accountLabel) {
        rootView.setVisibility(View.VISIBLE);
        accountNameView.setVisibility(View.VISIBLE);
        accountNameView.setText(accountLabel);

        final String accountsLabel = context.getResources().getString(titleRes);

        // findViewById returns null when the layout has no view with this id, so the type view is
        // optional.
        if (accountTypeView != null) {
            accountTypeView.setText(accountsLabel);
        }

        // The icon comes from the entry that matches selectedAccount, not from the label passed
        // in.
        AccountEntry account = AccountEntry.findEntry(accounts, selectedAccount);
        accountTypeIcon.setImageDrawable(account.getIcon());
        // Screen readers announce the account label together with the title.
        rootView.setContentDescription(AccessibilityTextUtils.concat(accountLabel, accountsLabel));
    }

    /**
     * 展示账号选择
     */
    public final void showAccountSelector(CharSequence accountLabel) {
        // A null label becomes the empty string so the toString call below has an object to work
        // on.
        accountLabel = accountLabel == null ? "" : accountLabel;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderClicked(AccountHeaderController.this);
            }
        };

        showClickableAccount(accountLabel.toString(), onClickListener);
    }

    /**
     * 获取账号对应的label
     */
    public final String getAccountLabel(AccountWithDataSet account) {
        AccountEntry entry = AccountEntry.findEntry(accounts, account);
        // Returns null when the account is not in the current list.
        return entry != null ? entry.getLabel().toString() : null;
    }

    public AccountWithDataSet getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * 恢复状态
     * @param savedInstanceState 保存的数据
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // A selection made before the restore, for example by setAccounts, takes priority over the
        // saved one.
        if (selectedAccount == null) {
            selectedAccount = savedInstanceState.getParcelable("accountHeaderSelectedAccount");
        }
        refresh();
    }

    /**
     * 保存状态
     * @param outState 将选中状态的account保存
     */
    public void saveState(Bundle outState) {
        // Uses the same key that restoreState reads.
        outState.putParcelable("accountHeaderSelectedAccount", selectedAccount);
    }

    /**
     * 保存账号的集合到当前对象
     */
    public void setAccounts(List<AccountEntry> accounts) {
        this.accounts = accounts;

        //比较新账号中是否包含选中账号，不包含时
        boolean selectedAccountFiltered =
                selectedAccount != null && !AccountEntry.containsAccount(accounts, selectedAccount);
        // Example: with A selected and a new list of [B, C], A has been filtered out, so B becomes
        // selected and the listener is told. With an empty list the selection becomes null and
        // refresh hides the header. The list must not be null here.
        if (selectedAccount == null || selectedAccountFiltered) {
            selectedAccount = this.accounts.isEmpty() ? null : accounts.get(0).getAccount();
            listener.onAccountChanged(this);
        }
        refresh();
    }

    public void setSelectedAccount(@NonNull AccountWithDataSet account) {
        // Choosing the account that is already selected changes nothing: there is no callback and
        // no refresh.
        if (selectedAccount == null || !selectedAccount.equals(account)) {
            selectedAccount = account;
            if (listener != null) {
                listener.onAccountChanged(this);
            }
            refresh();
        }
    }

    public void setOnAccountChangedListener(AccountChangedListener listener) {
        this.listener = listener;
    }

    public final void showClickableAccount(String accountLabel, View.OnClickListener onClickListener) {
        showSingleAccount(accountLabel);

        expanderIcon.setVisibility(View.VISIBLE);
        expanderIcon.setOnClickListener(onClickListener);
        // Both the expander icon and the whole header open the popup.
        rootView.setOnClickListener(onClickListener);
    }

    public static void onHeaderClicked(AccountHeaderController controller) {
        controller.showAccountPopup();
    }
    public static View getRootView(AccountHeaderController controller) {
        return controller.rootView;
    }

    /**
     * 展示账号选择的pop.windows
     */
    public final void showAccountPopup() {
        //ListPopupWindow是用来显示小窗口的，根据当前控件和屏幕的位置自动调整显示的位置。适配器包含所有可选项
        //这里创建两个对象1.显示的窗体，2.窗体内的适配器数据
        final ListPopupWindow popup = new ListPopupWindow(context);
        // The adapter is built from the list and selection as they are at click time.
        final AccountsAdapter adapter = new AccountsAdapter(context, accounts, selectedAccount);
        //设置popup.windows的宽度
        popup.setWidth(rootView.getWidth());
        //设置popup.windows绑定的视图
        popup.setAnchorView(rootView);
        //设置显示的数据
        popup.setAdapter(adapter);
        //设置模拟，点击外面是否会消失
        popup.setModal(true);
        //INPUT_METHOD_NOT_NEEDED,不需要输入法
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);

        //选中后的处理
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the selection changes, and the change then
                // refreshes the header.
                PopupDismisser.dismiss(popup);
                AccountWithDataSet item = adapter.getItem(position);
                setSelectedAccount(item);

                // A polite live region makes accessibility services announce the refreshed header
                // text.
                getRootView(AccountHeaderController.this).setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
            }
        });

        // Showing the popup is deferred to the root view's message queue, so it runs after the
        // current click handling.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                popup.show();
            }
        });
    }

    public final void refresh() {
        // The header is hidden first, so it stays gone when the selection or the list is missing.
        rootView.setVisibility(View.GONE);

        if (selectedAccount == null) {
            return;
        }

        if (accounts == null) {
            return;
        }
        String accountLabel = getAccountLabel(selectedAccount);
        // Example: two accounts give the clickable selector with the expander; one account gives
        // the plain label.
        if (accounts.size() > 1) {
            showAccountSelector(accountLabel);
        } else {
            showSingleAccount(accountLabel);
        }
    }
    /**
     * Interface used to notify that the user has switched accounts.
     */
    public interface AccountChangedListener {
        /**
         * 当所选的账号改变时，会调用该方法
         */
        void onAccountChanged(AccountHeaderController view);

        AccountHeaderController.AccountChangedListener NONE =
                new AccountHeaderController.AccountChangedListener() {
                    @Override
                    public void onAccountChanged(AccountHeaderController view) {
                    }
                };
    }
}
