/*
 * Shows one contact as a fixed three-row list. getItemCount reports three rows, and
 * getItemViewType maps positions 0, 1 and 2 to view types 2, 3 and 4. onCreateViewHolder builds a
 * different layout for each type, wrapping each in the same holder class. onBindViewHolder then
 * binds the same contactInfo to every row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.model.ContactInfo;

public class ContactAdapter extends RecyclerView.Adapter {

    public Context context;
    public final ContactInfo contactInfo;
    public int mode;


    public ContactAdapter(Context context, ContactInfo contactInfo, int mode) {
        this.context = context;
        this.contactInfo = contactInfo;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own type, so the RecyclerView never reuses one row's layout for
        // another; positions past 2 fall back to the base type.
        switch (position) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * The cast relies on onCreateViewHolder, which wraps each of the three layouts in
     * BusinessCardStyle1ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BusinessCardStyle1ViewHolder) holder).bindStyle(contactInfo);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BusinessCardStyle1ViewHolder viewHolder = null;
        ContactCardLayout layoutview = null;
        boolean showDetails;
        showDetails = false;
        // For example, mode 2 turns details on in all three layouts, while mode 3 or higher turns
        // them off.
        if (mode < 3)
            showDetails = true;
        switch (viewType) {
            case 2:
                layoutview = new ContactCardView(context, showDetails);
                viewHolder = new BusinessCardStyle1ViewHolder(layoutview);
                break;
            case 3:
                layoutview = new ContactCardItemAdapter(context, showDetails);
                viewHolder = new BusinessCardStyle1ViewHolder(layoutview);
                break;
            case 4:
                layoutview = new ContactActionsView(context, showDetails);
                viewHolder = new BusinessCardStyle1ViewHolder(layoutview);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return 3;
    }


}
