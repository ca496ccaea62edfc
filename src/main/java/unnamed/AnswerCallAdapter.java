package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** The AI answer screen's transcript: one row per turn the session recorded. */
public class AnswerCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<ValueHolder> items;

  public AnswerCallAdapter(List<ValueHolder> items) {
    this.items = items;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    TextView row = new TextView(parent.getContext());
    row.setPadding(0, 12, 0, 12);
    return new RecyclerView.ViewHolder(row) {};
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(items.get(position).label);
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }
}
