/*
 * Picks the layout resource ID to inflate for each screen or list item, based on the two OS flags
 * held in ULifeUtil. Callers get the one shared instance through getULifeOSFactory and then call a
 * getter. Each getter checks isXOS first, then isHIOS, then falls back to a default, so if both
 * flags were true the XOS layout would win. The factory keeps no state of its own, so its results
 * change only when those flags change.
 */
package com.torsario.ULife.OS;

import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;

/**
 * DESC: layout工厂 根据不同的OS呈现不同的控件
 */
public class ULifeOSFactory {
    public final static String TAG = "ULifeOSFactory";
    /**
     * Created once when the class loads, so the synchronized getter only ever returns it and never
     * constructs anything.
     */
    private static ULifeOSFactory ULifeOSFactory = new ULifeOSFactory();

    /**
     * Private so that no other code can make a second instance.
     */
    private ULifeOSFactory() {

    }

    public static synchronized ULifeOSFactory getULifeOSFactory() {
        return ULifeOSFactory;
    }

    //Switch layout
    public int get_ulife_main_list_title_item() {
        if (ULifeUtil.isXOS) {
            return R.layout.ulife_main_list_title_item_xos;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.ulife_main_list_title_item_hios;
        } else {
            // Other OSes get the XOS main list title layout.
            return R.layout.ulife_main_list_title_item_xos;
        }
    }

    //Switch layout
    public int get_ulife_list_title_item() {
        // Unlike the main list title and bill item getters, this one falls back to a plain layout
        // rather than the XOS variant.
        if (ULifeUtil.isXOS) {
            return R.layout.ulife_list_title_item_xos;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.ulife_list_title_item_hios;
        } else {
            return R.layout.ulife_list_title_item;
        }
    }

    //Switch layout
    public int get_ulife_bill_list_item() {
        // Devices that are neither XOS nor HIOS share the XOS bill row.
        if (ULifeUtil.isXOS) {
            return R.layout.bill_list_item_xos;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.bill_list_item_hios;
        } else {
            return R.layout.bill_list_item_xos;
        }
    }

    //Switch layout
    public int get_top_up_input_layout() {
        // Only HIOS gets its own variant here; XOS and every other system share the base layout,
        // and the getters below follow the same pattern.
        if (ULifeUtil.isXOS) {
            return R.layout.top_up_input_layout;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.top_up_input_layout_hios;
        } else {
            return R.layout.top_up_input_layout;
        }
    }


    //Switch layout
    public int get_ulife_fragment2() {
        if (ULifeUtil.isXOS) {
            return R.layout.ulife_fragment2;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.ulife_fragment2_hios;
        } else {
            return R.layout.ulife_fragment2;
        }
    }

    //Switch layout
    public int get_more_ulife_add_ussd_type() {
        if (ULifeUtil.isXOS) {
            return R.layout.more_ulife_add_ussd_type;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.more_ulife_add_ussd_type_hios;
        } else {
            return R.layout.more_ulife_add_ussd_type;
        }
    }

    //Switch layout
    public int get_ulife_merchant_main_activity() {
        if (ULifeUtil.isXOS) {
            return R.layout.ulife_merchant_main_activity;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.ulife_merchant_main_activity_hios;
        } else {
            return R.layout.ulife_merchant_main_activity;
        }
    }

    //Switch layout
    public int get_ulife_merchant_safe_tip_layout() {
        if (ULifeUtil.isXOS) {
            return R.layout.ulife_merchant_safe_tip_layout;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.ulife_merchant_safe_tip_layout_hios;
        } else {
            return R.layout.ulife_merchant_safe_tip_layout;
        }
    }

    //Switch layout
    public int get_ulife_modify_or_delete_dialog_view() {
        // All three branches return the same layout, so the OS flags make no difference to this
        // result.
        if (ULifeUtil.isXOS) {
            return R.layout.ulife_modify_or_delete_dialog_view;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.ulife_modify_or_delete_dialog_view;
        } else {
            return R.layout.ulife_modify_or_delete_dialog_view;
        }
    }

    //Switch layout
    public int get_more_ulife_item() {
        if (ULifeUtil.isXOS) {
            return R.layout.more_ulife_item;
        } else if (ULifeUtil.isHIOS) {
            return R.layout.more_ulife_item_hios;
        } else {
            return R.layout.more_ulife_item;
        }
    }

}
