/*
 * Binds a list of ContactFilterItem entries into rows inflated from the custom filter-group
 * layout, and gives the last row a different background from the others.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.android.contacts.R$drawable;
import com.android.contacts.util.ThemeUtils;

import java.util.List;

public class FilterItemAdapter extends BindingListAdapter<ContactFilterItem, CustomContactListFilterGroupBinding, AccountFilterViewHolder> {

    public FilterItemAdapter(Context context, List<ContactFilterItem> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountFilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // After the base binding, the last row gets 3 and every other row gets 0. With one item,
        // position 0 is also the last, so it gets 3.
        if (position == getItemCount() - 1){
            holder.setBackgroundDrawable(3);
        }else {
            holder.setBackgroundDrawable(0);
        }

        // Runs after the holder call above, so under the custom theme this drawable replaces the
        // item view's background.
        if (ThemeUtils.isCustomTheme()){
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R$drawable.contact_custon_account_filter_item_bg, null);
            holder.itemView.setBackground(drawable);
        }
    }

    @NonNull
    @Override
    public AccountFilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the base class's inflater. The view is not attached to viewGroup, which only
        // supplies layout parameters.
        CustomContactListFilterGroupBinding binding = CustomContactListFilterGroupBinding.inflate(inflater, viewGroup, false);
        return new AccountFilterViewHolder(binding);
    }
}
