/*
 * Binds one account filter row. The title shows the account's display name or, failing that, the
 * entry label; the subtitle shows the entry's subtitle; and the checkbox mirrors the item's
 * checked state. Outside debug mode, SIM and phone accounts take their label from the account
 * type. When READ_PHONE_STATE is granted, a label containing "SIM" is replaced by the name of the
 * active subscription in that slot. Tapping anywhere on the row flips the checkbox and writes the
 * new state back into the item.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.contacts.model.ContactsAccountTypeManager;
import com.android.contacts.model.account.AccountWithDataSet;

public class AccountFilterViewHolder extends BindingViewHolder<ContactFilterItem, CustomContactListFilterGroupBinding> {

    public AccountFilterViewHolder(CustomContactListFilterGroupBinding binding) {
        super(binding);
    }

    @Override
    public void bind(int index, ContactFilterItem filterItem) {
        Context context = itemView.getContext();

        String accountType = filterItem.accountType;
        String accountName = filterItem.accountName;
        String dataSet = filterItem.dataSet;
        String displayName = AccountNames.getDisplayName(accountType, accountName);

        CharSequence subtitle = filterItem.entry.getSubtitle();

        // Stays the empty string unless debug logging is on, which changes the subtitle comparison
        // further down.
        CharSequence username = "";

        if (MergeFlags.debugLogging) {
            username = filterItem.entry.getLabel();
            ContactsLogger.logDebug(
                    "AccountFilterViewHolder",
                    "[getGroupView] displayName: "
                            + displayName
                            + ", typeLabel: "
                            + subtitle
                            + ", nameLabel: "
                            + username);
        }

        if (!MergeFlags.debugLogging) {
            if (AccountConstants.isSimAccount(accountType)
                    || AccountConstants.isPhoneAccount(accountType)) {
                displayName =
                        ContactsAccountTypeManager.getInstance(context)
                                .getAccountType(accountType, dataSet)
                                .getDisplayLabel(context, new AccountWithDataSet(accountName, accountType, dataSet));
                // Any exception during the subscription lookup is printed and leaves the account
                // type's label in displayName.
                try {
                    // SIM accounts show the name of the subscription in that slot
                    if (displayName != null && displayName.contains("SIM") &&
                            ContextCompat.checkSelfPermission(
                                    context, Manifest.permission.READ_PHONE_STATE) ==
                                    PackageManager.PERMISSION_GRANTED) {
                        SubscriptionInfo subscriptionInfo = SubscriptionManager.from(
                                context).getActiveSubscriptionInfoForSimSlotIndex(
                                SettingsUtils.getSimSlotIndex(accountName)
                        );
                        displayName = subscriptionInfo.getDisplayName().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ContactsLogger.logDebug("AccountFilterViewHolder", "[getGroupView] type = " + accountType + ", name = " + accountName + ", name = " + displayName);
        }

        if (displayName == null) {
            binding.titleView.setText(filterItem.entry.getLabel());
        } else {
            binding.titleView.setText(displayName);
        }

        // The title is hidden only when the entry is visible, writable, and has neither a display
        // name nor a subtitle; every other combination shows it.
        int titleVisibility =
                filterItem.entry.isVisible()
                        && !filterItem.entry.isReadOnly()
                        && displayName == null
                        && subtitle == null
                        ? View.GONE
                        : View.VISIBLE;
        binding.titleView.setVisibility(titleVisibility);
        binding.subtitleView.setVisibility(View.VISIBLE);

        if (displayName != null) {
            if (MergeFlags.debugLogging) {
                binding.titleView.setText(displayName);
            }
            binding.subtitleView.setText(subtitle);
        } else {
            if (MergeFlags.debugLogging) {
                binding.titleView.setText(username);
            }
            // Outside debug mode username is the empty String, so the subtitle is hidden only when
            // it equals that. In debug mode it is hidden when it repeats the entry label.
            if(username != null && username.equals(subtitle)) {
                binding.subtitleView.setVisibility(View.GONE);
            } else {
                binding.subtitleView.setText(subtitle);
            }
        }

        binding.checkBox.setChecked(filterItem.isChecked());

        // The listener is replaced on every bind, so a recycled row always toggles the item it
        // currently shows.
        itemView.setOnClickListener(v -> toggleChecked(filterItem, v));
    }

    /**
     * The checkbox flips first and the item then copies its new state, which keeps the two in
     * step.
     */
    private void toggleChecked(ContactFilterItem filterItem, View view) {
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
        filterItem.setChecked(binding.checkBox.isChecked());
    }

    /**
     * Passes the drawable resource straight to the row's group view.
     */
    public void setBackgroundDrawable(int backgroundDrawable) {
        binding.group.setBgDrawable(backgroundDrawable);
    }
}
