package com.android.contacts.activities;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Intents.Insert;
import android.provider.ContactsContract.RawContacts;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.contacts.AppCompatContactsActivity;
import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.android.contacts.model.Contact;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.RawContactDeltaList;
import com.android.contacts.model.ValuesDelta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountConstants;
import unnamed.ContactDataLoader;
import unnamed.ContactDetailListener;
import unnamed.ContactGroupData;
import unnamed.ContactCallLogEntry;

/**
 * The contact editor: the name and the phone and email rows of a contact (ACTION_EDIT on its URI)
 * or of a new one (ACTION_INSERT, or ACTION_INSERT_OR_EDIT with another contact's rows as
 * Insert.DATA), saved through ContactSaveService; once saved it finishes with RESULT_OK. The main
 * screen checks whether it stands beside the lists in split mode and in which mode: editing an
 * existing contact (ACTION_EDIT), and within that, picking the contact's fields to keep
 * (ACTION_PICK as the extra "mode").
 */
public class ContactEditorActivity extends AppCompatContactsActivity implements ContactDetailListener {
    /** The action ContactSaveService hands back once the contact is saved. */
    public static final String ACTION_SAVE_COMPLETED = "saveCompleted";
    private static final String[] KINDS = {StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE,
            Email.CONTENT_ITEM_TYPE};

    private final RawContactDeltaList state = new RawContactDeltaList();
    /** Each field with the row it edits; a field without a row adds one to the first raw contact. */
    private final Map<EditText, ValuesDelta> fields = new LinkedHashMap<>();
    private ContactDataLoader loader;

    public boolean isEditMode() {
        return Intent.ACTION_EDIT.equals(getIntent().getAction());
    }

    public boolean isSelectionMode() {
        return Intent.ACTION_PICK.equals(getIntent().getStringExtra("mode"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ContactSaveService.registerListener(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_editor_activity);
        Intent intent = getIntent();
        if (isEditMode()) {
            loader = new ContactDataLoader(this);
            loader.setLookupUri(intent.getData());
            return;
        }
        // A new raw contact: in the account given, else in the phone's own account.
        Account account = intent.getParcelableExtra(Insert.EXTRA_ACCOUNT);
        ContentValues values = new ContentValues();
        values.put(RawContacts.ACCOUNT_NAME, account == null ? "Phone" : account.name);
        values.put(RawContacts.ACCOUNT_TYPE, account == null ? AccountConstants.PHONE_ACCOUNT_TYPE : account.type);
        values.put(RawContacts.DATA_SET, intent.getStringExtra(Insert.EXTRA_DATA_SET));
        RawContactDelta delta = new RawContactDelta(ValuesDelta.fromValues(values));
        if (!TextUtils.isEmpty(intent.getStringExtra(Insert.NAME))) {
            delta.addEntry(newRow(StructuredName.CONTENT_ITEM_TYPE, intent.getStringExtra(Insert.NAME), null));
        }
        ArrayList<ContentValues> rows = intent.getParcelableArrayListExtra(Insert.DATA);
        for (ContentValues row : rows == null ? new ArrayList<ContentValues>() : rows) {
            String mimeType = row.getAsString(Data.MIMETYPE);
            if (Phone.CONTENT_ITEM_TYPE.equals(mimeType) || Email.CONTENT_ITEM_TYPE.equals(mimeType)
                    || StructuredName.CONTENT_ITEM_TYPE.equals(mimeType) && !delta.hasMimeEntries(mimeType)) {
                delta.addEntry(newRow(mimeType, row.getAsString(Data.DATA1), row));
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(Insert.PHONE))) {
            delta.addEntry(newRow(Phone.CONTENT_ITEM_TYPE, intent.getStringExtra(Insert.PHONE), null));
        }
        state.add(delta);
        bind();
    }

    /** A new row of the kind holding value; a phone or email keeps the type of the row it copies. */
    private static ValuesDelta newRow(String mimeType, String value, ContentValues copied) {
        ContentValues values = new ContentValues();
        values.put(Data.MIMETYPE, mimeType);
        values.put(Data.DATA1, value);
        if (!StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            values.put(Data.DATA2, copied == null ? Integer.valueOf(Email.CONTENT_ITEM_TYPE.equals(mimeType)
                    ? Email.TYPE_MOBILE : Phone.TYPE_MOBILE) : copied.getAsInteger(Data.DATA2));
            values.put(Data.DATA3, copied == null ? null : copied.getAsString(Data.DATA3));
        }
        return ValuesDelta.fromValues(values);
    }

    /** Shows the first name row and every phone and email row, with a phone field at least. */
    private void bind() {
        for (RawContactDelta delta : state) {
            for (String mimeType : KINDS) {
                List<ValuesDelta> entries = delta.getMimeEntries(mimeType);
                for (ValuesDelta entry : entries == null ? new ArrayList<ValuesDelta>() : entries) {
                    addField(mimeType, entry);
                }
            }
        }
        addField(StructuredName.CONTENT_ITEM_TYPE, null);
        if (!fields.keySet().stream().anyMatch(field -> Phone.CONTENT_ITEM_TYPE.equals(field.getTag()))) {
            addField(Phone.CONTENT_ITEM_TYPE, null);
        }
        findViewById(R.id.save).setOnClickListener(v -> {
            v.setEnabled(false);
            save();
        });
    }

    private void addField(String mimeType, ValuesDelta entry) {
        EditText field = findViewById(R.id.name);
        if (!StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            boolean phone = Phone.CONTENT_ITEM_TYPE.equals(mimeType);
            field = new EditText(this);
            field.setHint(phone ? R.string.header_phone_entry : R.string.header_email_entry);
            field.setInputType(phone ? InputType.TYPE_CLASS_PHONE
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            ((ViewGroup) findViewById(R.id.kind_editors)).addView(field);
        } else if (fields.containsKey(field)) {
            return;
        }
        field.setTag(mimeType);
        field.setText(entry == null ? null : entry.getAsString(Data.DATA1));
        fields.put(field, entry);
    }

    /** Writes the fields into their rows (an emptied field deletes its row) and saves them. */
    private void save() {
        boolean filled = false;
        for (Map.Entry<EditText, ValuesDelta> field : fields.entrySet()) {
            String value = field.getKey().getText().toString().trim();
            ValuesDelta entry = field.getValue();
            filled |= !value.isEmpty();
            if (entry == null && !value.isEmpty()) {
                state.get(0).addEntry(newRow((String) field.getKey().getTag(), value, null));
            } else if (entry != null && value.isEmpty()) {
                entry.markDeleted();
            } else if (entry != null) {
                entry.put(Data.DATA1, value);
            }
        }
        if (!filled && !isEditMode()) {
            finish();
            return;
        }
        startService(ContactSaveService.createSaveContactIntent(this, state, ContactEditorActivity.class,
                ACTION_SAVE_COMPLETED));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ACTION_SAVE_COMPLETED.equals(intent.getAction())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        ContactSaveService.unregisterListener(this);
        if (loader != null) {
            loader.release();
        }
        super.onDestroy();
    }

    @Override
    public void onContactLoaded(Contact contact) {
        if (contact == null || contact.isReadOnly()) {
            finish();
            return;
        }
        state.addAll(contact.createRawContactDeltaList());
        bind();
    }

    @Override
    public void onEntriesUpdated(List<ContactCallLogEntry> data, boolean theSame) {
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void onAction(ContactGroupData action) {
    }
}
