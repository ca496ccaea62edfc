package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The traffic screen's rows: each app of one SIM slot with its data use, in the map's order. */
public class TrafficDetailAdapter extends RecyclerView.Adapter<TrafficDetailAdapter.TrafficViewHolder> {
  public final Context context;
  public final List<AppUsageEntry> items = new ArrayList<>();

  public TrafficDetailAdapter(Context context) {
    this.context = context;
  }

  public void setTrafficItems(Map<String, AppUsageEntry> entries) {
    items.clear();
    items.addAll(entries.values());
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public TrafficViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new TrafficViewHolder(
        LayoutInflater.from(context).inflate(R.layout.traffic_detail_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull TrafficViewHolder holder, int position) {
    AppUsageEntry entry = items.get(position);
    holder.icon.setImageDrawable(entry.icon);
    holder.name.setText(entry.packageName);
    holder.usage.setText(DisplayUtils.formatFileSize(entry.count));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class TrafficViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final TextView usage;

    public TrafficViewHolder(@NonNull View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.app_icon);
      name = itemView.findViewById(R.id.app_name);
      usage = itemView.findViewById(R.id.app_traffic);
    }
  }
}
