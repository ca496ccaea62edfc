package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The app's layout-to-binding table, which the data-binding runtime loads by this name (the
 * build tool generates it from the layouts when there is one). A module adds its layouts here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> binders = new HashMap<>();

    public DataBinderMapperImpl() {
        binders.put(com.transsion.livecaption.R.layout.activity_live_caption,
                com.transsion.livecaption.databinding.ActivitySyteNoBindingImpl::new);
        binders.put(com.transsion.livecaption.R.layout.item_result,
                com.transsion.livecaption.databinding.ItemResultBinding::new);
        binders.put(com.transsion.livecaption.R.layout.popw_incoming_call,
                com.transsion.livecaption.databinding.PopwIncomingCallBinding::new);
        binders.put(com.transsion.livecaption.R.layout.dialog_use_language_view,
                com.transsion.livecaption.databinding.DialogUseLanguageViewBindingImpl::new);
        binders.put(com.transsion.livecaption.R.layout.activity_settings,
                com.transsion.livecaption.databinding.ActivitySettingsBindingImpl::new);
        binders.put(com.transsion.livecaption.R.layout.activity_voice,
                com.transsion.livecaption.databinding.ActivityVoiceBindingImpl::new);
        binders.put(com.transsion.livecaption.R.layout.daownload_language_view,
                com.transsion.livecaption.databinding.DaownloadLanguageViewBindingImpl::new);
        binders.put(com.transsion.livecaption.R.layout.dialog_lang,
                com.transsion.livecaption.databinding.DialogLangBindingImpl::new);
        binders.put(com.transsion.livecaption.R.layout.dialog_target_lan,
                com.transsion.livecaption.databinding.DialogTargetLanBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_business_card_dialog,
                unnamed.ContactBusinessCardDialogBindingImpl::new);
        binders.put(com.android.contacts.R.layout.merge_dup_contacts_activity,
                unnamed.ListContentBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_select_action_bar,
                unnamed.ActionBarBinding::new);
        binders.put(com.android.contacts.R.layout.contact_merge_dup_result_activity,
                unnamed.ToolbarParentBinding::new);
        binders.put(com.android.contacts.R.layout.activity_contact_multi_select_layout,
                unnamed.ListFootBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_group_list_dialog,
                unnamed.ContactGroupListDialogBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_group_create_fragment,
                unnamed.ContactGroupCreateFragmentBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_group_list_item,
                unnamed.ContactGroupItemBinding::new);
        binders.put(com.android.contacts.R.layout.select_number_dup_contact_list_activity,
                unnamed.SelectNumberDupContactListActivityBindingImpl::new);
        binders.put(com.android.contacts.R.layout.select_merge_contacts_activity,
                unnamed.SelectMergeContactsActivityBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_item_num_dup_contact_group,
                unnamed.ContactItemNumDupContactGroupBindingImpl::new);
        binders.put(com.android.contacts.R.layout.contact_dup_contact_group_footer,
                unnamed.ContactDupContactGroupFooterBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = binders.get(layoutId);
        return binder == null ? null : binder.apply(component, view);
    }
}
