package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

/** Footer row of a cut-short list: tells how many entries are not shown. */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private final ContactDupGroupFooterBinding binding;
    private final int hiddenCount;

    public EmptyViewHolder(ContactDupGroupFooterBinding binding, int hiddenCount) {
        super(binding.getRoot());
        this.binding = binding;
        this.hiddenCount = hiddenCount;
    }

    public void bind() {
        binding.footerText.setText(itemView.getResources()
                .getString(R.string.dup_contact_footer_tip, hiddenCount));
    }
}
