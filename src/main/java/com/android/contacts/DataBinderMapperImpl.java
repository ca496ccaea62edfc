/*
 * Maps layout resource ids and root-view tags to the binding classes for this module's 21
 * data-bound layouts, and names the two binding-variable ids it knows. A caller holding a layout
 * id calls getDataBinder. It turns the id into a local index 1 to 21 through layoutIndexes, checks
 * the root view's tag against the expected "layout/<name>_0" string, and constructs the matching
 * binding. getLayoutId runs the other way, from such a tag back to the resource id, through
 * InnerLayoutIdLookup. The static tables are filled in static initializers before any method can
 * read them. Layouts from the three libraries returned by collectDependencies are left to their
 * own mappers.
 */
package com.android.contacts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityContactGroupDialogBindingImpl;
import unnamed.ActivityContactMultiSelectLayoutBindingImpl;
import unnamed.ContactBusinessCardDialogBindingImpl;
import unnamed.ContactDupContactGroupFooterBindingImpl;
import unnamed.ContactDupContactGroupHeaderBindingImpl;
import unnamed.ContactGroupCreateFragmentBindingImpl;
import unnamed.ContactGroupListDialogBindingImpl;
import unnamed.ContactGroupListItemBindingImpl;
import unnamed.ContactItemDupContactGroupBindingImpl;
import unnamed.ContactItemDupContactSubItemBindingImpl;
import unnamed.ContactItemNumDupContactGroupBindingImpl;
import unnamed.ContactMergeDupResultActivityBindingImpl;
import unnamed.ContactSelectActionBarBindingImpl;
import unnamed.ContactSplitePlaceHolderActivityBindingImpl;
import unnamed.CustomContactListFilterGroupBindingImpl;
import unnamed.ItemMultiSelectItemBindingImpl;
import unnamed.MergeDupContactsActivityBindingImpl;
import unnamed.SelectMergeContactsActivityBindingImpl;
import unnamed.SelectNameItemLayoutBindingImpl;
import unnamed.SelectNumberDupContactListActivityBindingImpl;
import unnamed.SelectNumberItemLayoutBindingImpl;

/**
 * Three places here list the same layouts: layoutIndexes, the switch in getDataBinder and
 * InnerLayoutIdLookup.sKeys. Adding or removing a layout means changing all three, or lookups for
 * it will return null, 0 or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index from 1 to 21. Index 0 is never stored, because
   * SparseIntArray.get returns 0 for a missing key and the methods below read 0 as "not handled
   * here".
   */
  public static final SparseIntArray layoutIndexes;
  
  static  {
    // Capacity 21 matches the number of put calls below, so the array does not grow during setup.
    layoutIndexes = new SparseIntArray(21);
    // The index chosen here must match the case number in getDataBinder. For example,
    // contact_group_list_item is stored as 8 and handled by case 8.
    layoutIndexes.put(R.layout.activity_contact_group_dialog, 1);
    layoutIndexes.put(R.layout.activity_contact_multi_select_layout, 2);
    layoutIndexes.put(R.layout.contact_business_card_dialog, 3);
    layoutIndexes.put(R.layout.contact_dup_contact_group_footer, 4);
    layoutIndexes.put(R.layout.contact_dup_contact_group_header, 5);
    layoutIndexes.put(R.layout.contact_group_create_fragment, 6);
    layoutIndexes.put(R.layout.contact_group_list_dialog, 7);
    layoutIndexes.put(R.layout.contact_group_list_item, 8);
    layoutIndexes.put(R.layout.contact_item_dup_contact_group, 9);
    layoutIndexes.put(R.layout.contact_item_dup_contact_sub_item, 10);
    layoutIndexes.put(R.layout.contact_item_num_dup_contact_group, 11);
    layoutIndexes.put(R.layout.contact_merge_dup_result_activity, 12);
    layoutIndexes.put(R.layout.contact_select_action_bar, 13);
    layoutIndexes.put(R.layout.contact_splite_place_holder_activity, 14);
    layoutIndexes.put(R.layout.custom_contact_list_filter_group, 15);
    layoutIndexes.put(R.layout.item_multi_select_item, 16);
    layoutIndexes.put(R.layout.merge_dup_contacts_activity, 17);
    layoutIndexes.put(R.layout.select_merge_contacts_activity, 18);
    layoutIndexes.put(R.layout.select_name_item_layout, 19);
    layoutIndexes.put(R.layout.select_number_dup_contact_list_activity, 20);
    layoutIndexes.put(R.layout.select_number_item_layout, 21);
  }

  /**
   * Returns new mapper instances for the androidx base adapters library and two other library
   * modules, so bindings for their layouts are resolved by those mappers and not by this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syteno.livecaptionlib.DataBinderMapperImpl());
    result.add(new com.transsion.syteno.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in BrIdMap: 0 gives "_all", 1 gives "label", and any other id gives null,
    // because SparseArray.get returns null for a missing key.
    return BrIdMap.idToName.get(localId);
  }

  /**
   * Builds the binding for a single root view. An unknown layoutId returns null rather than
   * throwing, while a known one with a null or mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout that is not in the table yields 0 and skips straight to the null return at the end.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with a fixed string for each layout, which confirms that the view came
      // from the layout named by layoutId before a binding is built on it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to any layout, so this fails before the switch
        // rather than reporting a wrong-tag error.
        throw new RuntimeException("view must have a tag");
      }
      // Trace: layoutId R.layout.contact_group_list_item maps to 8, so case 8 returns a
      // ContactGroupListItemBindingImpl only if the tag equals "layout/contact_group_list_item_0".
      // Any other tag, such as "layout/contact_group_list_dialog_0", throws
      // IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is on the left of equals, so a tag that is not a String simply fails the
          // check and reaches the throw instead of causing a cast error.
          if ("layout/activity_contact_group_dialog_0".equals(tag)) {
            return new ActivityContactGroupDialogBindingImpl(component, view);
          }
          // The message names both the expected layout and the tag actually received, so a
          // mismatch can be traced to the view that was passed in.
          throw new IllegalArgumentException("The tag for activity_contact_group_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_contact_multi_select_layout_0".equals(tag)) {
            return new ActivityContactMultiSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_multi_select_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/contact_business_card_dialog_0".equals(tag)) {
            return new ContactBusinessCardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_business_card_dialog is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/contact_dup_contact_group_footer_0".equals(tag)) {
            return new ContactDupContactGroupFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_dup_contact_group_footer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/contact_dup_contact_group_header_0".equals(tag)) {
            return new ContactDupContactGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_dup_contact_group_header is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/contact_group_create_fragment_0".equals(tag)) {
            return new ContactGroupCreateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_group_create_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/contact_group_list_dialog_0".equals(tag)) {
            return new ContactGroupListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_group_list_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/contact_group_list_item_0".equals(tag)) {
            return new ContactGroupListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_group_list_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/contact_item_dup_contact_group_0".equals(tag)) {
            return new ContactItemDupContactGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_dup_contact_group is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/contact_item_dup_contact_sub_item_0".equals(tag)) {
            return new ContactItemDupContactSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_dup_contact_sub_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/contact_item_num_dup_contact_group_0".equals(tag)) {
            return new ContactItemNumDupContactGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_num_dup_contact_group is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/contact_merge_dup_result_activity_0".equals(tag)) {
            return new ContactMergeDupResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_merge_dup_result_activity is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/contact_select_action_bar_0".equals(tag)) {
            return new ContactSelectActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_select_action_bar is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/contact_splite_place_holder_activity_0".equals(tag)) {
            return new ContactSplitePlaceHolderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_splite_place_holder_activity is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/custom_contact_list_filter_group_0".equals(tag)) {
            return new CustomContactListFilterGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_contact_list_filter_group is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_multi_select_item_0".equals(tag)) {
            return new ItemMultiSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_select_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/merge_dup_contacts_activity_0".equals(tag)) {
            return new MergeDupContactsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_dup_contacts_activity is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/select_merge_contacts_activity_0".equals(tag)) {
            return new SelectMergeContactsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_merge_contacts_activity is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/select_name_item_layout_0".equals(tag)) {
            return new SelectNameItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_name_item_layout is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/select_number_dup_contact_list_activity_0".equals(tag)) {
            return new SelectNumberDupContactListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_number_dup_contact_list_activity is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/select_number_item_layout_0".equals(tag)) {
            return new SelectNumberItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_number_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in layoutIndexes, since each of the 21 cases above either
    // returns or throws.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: returns the resource id for a known tag and 0 for a
   * null or unknown one.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/select_name_item_layout_0" gives R.layout.select_name_item_layout. The
    // Integer is unboxed only after the null check, so a missing key returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant keyed by the first view's tag when a layout has several root views. It returns null
   * for a null or empty array and for unknown layouts. For a known layout it throws if views[0]
   * has no tag, and otherwise still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot be out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-index lookup as the single-view method, with 0 again meaning the layout
    // is not listed here.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding, so every path that does not throw ends with null.
    return null;
  }

  /**
   * Maps a tag string to a resource id and is read by getLayoutId. Each key is the same literal
   * that getDataBinder compares against, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_contact_group_dialog_0", R.layout.activity_contact_group_dialog);
      sKeys.put("layout/activity_contact_multi_select_layout_0", R.layout.activity_contact_multi_select_layout);
      sKeys.put("layout/contact_business_card_dialog_0", R.layout.contact_business_card_dialog);
      sKeys.put("layout/contact_dup_contact_group_footer_0", R.layout.contact_dup_contact_group_footer);
      sKeys.put("layout/contact_dup_contact_group_header_0", R.layout.contact_dup_contact_group_header);
      sKeys.put("layout/contact_group_create_fragment_0", R.layout.contact_group_create_fragment);
      sKeys.put("layout/contact_group_list_dialog_0", R.layout.contact_group_list_dialog);
      sKeys.put("layout/contact_group_list_item_0", R.layout.contact_group_list_item);
      sKeys.put("layout/contact_item_dup_contact_group_0", R.layout.contact_item_dup_contact_group);
      sKeys.put("layout/contact_item_dup_contact_sub_item_0", R.layout.contact_item_dup_contact_sub_item);
      sKeys.put("layout/contact_item_num_dup_contact_group_0", R.layout.contact_item_num_dup_contact_group);
      sKeys.put("layout/contact_merge_dup_result_activity_0", R.layout.contact_merge_dup_result_activity);
      sKeys.put("layout/contact_select_action_bar_0", R.layout.contact_select_action_bar);
      sKeys.put("layout/contact_splite_place_holder_activity_0", R.layout.contact_splite_place_holder_activity);
      sKeys.put("layout/custom_contact_list_filter_group_0", R.layout.custom_contact_list_filter_group);
      sKeys.put("layout/item_multi_select_item_0", R.layout.item_multi_select_item);
      sKeys.put("layout/merge_dup_contacts_activity_0", R.layout.merge_dup_contacts_activity);
      sKeys.put("layout/select_merge_contacts_activity_0", R.layout.select_merge_contacts_activity);
      sKeys.put("layout/select_name_item_layout_0", R.layout.select_name_item_layout);
      sKeys.put("layout/select_number_dup_contact_list_activity_0", R.layout.select_number_dup_contact_list_activity);
      // Every value is one of the resource ids keyed in layoutIndexes, so a tag found here always
      // leads back to a handled case in getDataBinder.
      sKeys.put("layout/select_number_item_layout_0", R.layout.select_number_item_layout);
    }
  }

  /**
   * Maps a binding-variable id to its name and is read by convertBrIdToString.
   */
  public static class BrIdMap {
    public static final SparseArray<String> idToName = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 are the only entries, so the array's initial capacity of 2 is exactly filled.
      idToName.put(0, "_all");
      idToName.put(1, "label");
    }
  }
}
