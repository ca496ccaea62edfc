// Stand-in for the system phone's auto-record list contract (a provider outside this app).
// Rows: contact_id (a contact key, or "autoRecordForAll" for the global switch),
// auto_record_status ("true"/"false"). Callers: unnamed.AutoRecordNumberUtils, AutoRecordNumberStore.
package com.transsion.provider;

import android.net.Uri;

public final class AutoRecordNumberContract {
    public static final String AUTHORITY = "com.transsion.provider.autorecord";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/auto_record");

    private AutoRecordNumberContract() {}
}
