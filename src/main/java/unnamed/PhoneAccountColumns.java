/*
 * Holds two column-name lists, built once when the class loads: eight base columns, and an
 * extended list of those eight plus three more.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneAccountColumns {
    @RequiresApi(24)
    public static final String[] baseColumns = {"source_package", "settings_uri", "voicemail_access_uri", "configuration_state", "data_channel_state", "notification_channel_state", "quota_occupied", "quota_total"};
    @RequiresApi(25)
    public static final String[] extendedColumns;

    static {
        List<String> list = new ArrayList<>(Arrays.asList(baseColumns));
        list.add("phone_account_component_name");
        list.add("phone_account_id");
        list.add("source_type");
        extendedColumns = list.toArray(new String[list.size()]);
    }

    /**
     * Returns the shared array itself, not a copy, so callers must not write to it.
     */
    public static String[] getExtendedColumns() {
        return extendedColumns;
    }
}
