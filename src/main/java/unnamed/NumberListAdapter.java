package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the groups of contacts that share a number; each row lists its contacts.
 * The chosen row is the static selectedPosition (the first group until the user picks another).
 */
public class NumberListAdapter extends RecyclerView.Adapter<DupContactGroupHolder> {
    private static final String KEY_SELECTED = "selectedNumberGroup";
    public static int selectedPosition = 0;

    private final Context context;
    private List<DupContactGroup> groups = new ArrayList<>();

    public NumberListAdapter(Context context, NumberDupViewModel viewModel) {
        this.context = context;
    }

    public void setData(List<DupContactGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void saveState(Bundle outState) {
        outState.putInt(KEY_SELECTED, selectedPosition);
    }

    public void restoreState(Bundle savedState) {
        selectedPosition = savedState.getInt(KEY_SELECTED);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DupContactGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DupContactGroupHolder(context, this, ContactItemNumDupGroupBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull DupContactGroupHolder holder, int position) {
        holder.bind(position, groups);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
