/*
 * Binds one group row to a list item whose tap toggles the row's checkbox, stores the new state on
 * the item and reports it to an optional group view model. The model receives, in order, a
 * checked-count update, the selection keyed by group id and a request to refresh its all-selected
 * state.
 */
package unnamed;

import android.view.View;

public class ContactGroupViewHolder extends BindingViewHolder<GroupListItem, ContactGroupItemBinding> {
    public GroupViewModel listener;

    public ContactGroupViewHolder(ContactGroupItemBinding binding, GroupViewModel groupViewModel) {
        super(binding);
        this.listener = groupViewModel;
        // The checkbox is made non-clickable so a tap reaches the row's listener, which keeps the
        // item and the view model in step with the box.
        this.binding.checkBox.setClickable(false);
    }

    private void onItemClicked(GroupListItem data,View itemView){
        this.binding.checkBox.setChecked(!this.binding.checkBox.isChecked());
        DebugLogger.error("ContactGroupListViewHolder","点击了: "+data.getTitle());
        // The item is updated as well as the view because bind() restores the checkbox from
        // data.isSelected() when the row is rebound.
        data.setSelected(this.binding.checkBox.isChecked());

        // With no view model, the checkbox and the item still toggle but nothing is notified.
        if (listener!=null){
            listener.updateCheckedCount(binding.checkBox.isChecked());
            // Selection is tracked by the group id.
            listener.setChecked(data.getGroupId(), data.isSelected());
            listener.updateAllSelected();
        }
    }

    @Override
    public void bind(int position, GroupListItem data) {
        this.binding.setItem(data);
        this.binding.checkBox.setChecked(data.isSelected());
        DebugLogger.debug("ContactGroupListViewHolder", data.getTitle() + "的选中状态: " + data.isSelected());

        // The listener is replaced on each bind so a recycled holder acts on the item it now
        // shows.
        itemView.setOnClickListener(v ->onItemClicked(data,v));
    }
}
