package com.android.contacts.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactDataItem;

/** One raw contact (one account's copy) of an aggregate contact, with its data rows. */
public class RawContact {
    private final long id;
    private final String accountName;
    private final String accountType;
    private final String dataSet;
    private final List<ContactDataItem> dataItems = new ArrayList<>();

    public RawContact(long id, String accountName, String accountType, String dataSet) {
        this.id = id;
        this.accountName = accountName;
        this.accountType = accountType;
        this.dataSet = dataSet;
    }

    public long getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getDataSet() {
        return dataSet;
    }

    public List<ContactDataItem> getDataItems() {
        return dataItems;
    }
}
