/*
 * Column projections for contact queries. The phone, contact and alternate-name arrays each have
 * two variants, picked once at class load by isMtk(). When it is true, each array gains an
 * is_sdn_contact column. Code that reads cursor columns by index must therefore follow the same
 * branch, because column positions can shift between the variants.
 */
package unnamed;

public class ContactProjections {
    /**
     * display_name_alt sits at index 16 when isMtk() is true and at 15 otherwise, since
     * is_sdn_contact takes index 15 in the first list.
     */
    public static final String[] PHONE_PROJECTION = TranssionPlatform.isMtk()
            ? new String[]{"phone_id", "phone_type", "phone_label", "phone", "display_name", "photo_id",
            "photo_thumb_uri", "lookup", "carrier_presence", "view_raw_entities_id", "sort_key", "sort_key_alt",
            "photo_file_id", "snippet", "normalized_phone", "is_sdn_contact", "display_name_alt"}
            : new String[]{"phone_id", "phone_type", "phone_label", "phone", "display_name", "photo_id",
            "photo_thumb_uri", "lookup", "carrier_presence", "view_raw_entities_id", "sort_key", "sort_key_alt",
            "photo_file_id", "snippet", "normalized_phone", "display_name_alt"};

    /**
     * The two variants share their first 13 columns; the first list adds is_sdn_contact at index
     * 13.
     */
    public static final String[] CONTACT_PROJECTION = TranssionPlatform.isMtk()
            ? new String[]{"_id", "data2", "data3", "data1", "display_name", "photo_id", "photo_thumb_uri", "lookup",
            "carrier_presence", "contact_id", "sort_key", "sort_key_alt", "photo_file_id", "is_sdn_contact"}
            : new String[]{"_id", "data2", "data3", "data1", "display_name", "photo_id", "photo_thumb_uri", "lookup",
            "carrier_presence", "contact_id", "sort_key", "sort_key_alt", "photo_file_id"};

    /**
     * Matches CONTACT_PROJECTION except that index 4 holds display_name_alt instead of
     * display_name.
     */
    public static final String[] ALT_NAME_PROJECTION = TranssionPlatform.isMtk()
            ? new String[]{"_id", "data2", "data3", "data1", "display_name_alt", "photo_id", "photo_thumb_uri",
            "lookup", "carrier_presence", "contact_id", "sort_key", "sort_key_alt", "photo_file_id", "is_sdn_contact"}
            : new String[]{"_id", "data2", "data3", "data1", "display_name_alt", "photo_id", "photo_thumb_uri",
            "lookup", "carrier_presence", "contact_id", "sort_key", "sort_key_alt", "photo_file_id"};

    /**
     * A single variant with no platform check; mimetype is at index 10, before sort_key at 11.
     */
    public static final String[] DATA_PROJECTION = {"_id", "data2", "data3", "data1", "display_name", "photo_id", "photo_thumb_uri",
            "lookup", "carrier_presence", "contact_id", "mimetype", "sort_key"};
}
