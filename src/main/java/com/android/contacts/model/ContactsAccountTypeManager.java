package com.android.contacts.model;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.android.contacts.model.account.AccountType;
import com.google.common.base.Predicate;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountDisplayInfo;
import unnamed.AccountFieldType;

/**
 * Knows the account types contacts are stored in. Every account here stores the common data
 * kinds, so one type serves them all.
 */
public class ContactsAccountTypeManager {
    private static ContactsAccountTypeManager instance;
    private final AccountType commonType = new AccountType();
    private final Context context;

    private ContactsAccountTypeManager(Context context) {
        this.context = context.getApplicationContext();
        commonType.addKind(new AccountFieldType(StructuredName.CONTENT_ITEM_TYPE,
                StructuredName.DISPLAY_NAME, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME,
                StructuredName.MIDDLE_NAME, StructuredName.PREFIX, StructuredName.SUFFIX));
        commonType.addKind(new AccountFieldType(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER));
        commonType.addKind(new AccountFieldType(Email.CONTENT_ITEM_TYPE, Email.ADDRESS));
        commonType.addKind(new AccountFieldType(Note.CONTENT_ITEM_TYPE, Note.NOTE));
        commonType.addKind(new AccountFieldType(Organization.CONTENT_ITEM_TYPE,
                Organization.COMPANY, Organization.TITLE));
        commonType.addKind(new AccountFieldType(Nickname.CONTENT_ITEM_TYPE, Nickname.NAME));
        commonType.addKind(new AccountFieldType(Relation.CONTENT_ITEM_TYPE, Relation.NAME));
        commonType.addKind(new AccountFieldType(Event.CONTENT_ITEM_TYPE, Event.START_DATE));
        commonType.addKind(new AccountFieldType(Photo.CONTENT_ITEM_TYPE, Photo.PHOTO));
        commonType.addKind(new AccountFieldType(GroupMembership.CONTENT_ITEM_TYPE,
                GroupMembership.GROUP_ROW_ID));
    }

    public static synchronized ContactsAccountTypeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ContactsAccountTypeManager(context);
        }
        return instance;
    }

    public AccountType getAccountType(String accountType, String dataSet) {
        return commonType;
    }

    /** Every account. */
    public static Predicate<AccountDisplayInfo> defaultAccountFilter() {
        return account -> true;
    }

    /** The device's accounts that pass the filter, each with the type storing its contacts. */
    public ListenableFuture<List<AccountDisplayInfo>> filterAccountsAsync(Predicate<AccountDisplayInfo> filter) {
        List<AccountDisplayInfo> accounts = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            AccountDisplayInfo info = new AccountDisplayInfo(account, getAccountType(account.type, null));
            if (filter.apply(info)) {
                accounts.add(info);
            }
        }
        return Futures.immediateFuture(accounts);
    }
}
