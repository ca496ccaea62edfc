package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A section header row of the contact search results (layout header_layout). */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
        headerText = view.findViewById(com.android.contacts.R.id.header_text);
    }

    public void setHeaderText(String text) {
        headerText.setText(text);
    }
}
