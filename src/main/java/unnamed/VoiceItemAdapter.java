package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer voices of the voice selection screen. Tapping a row selects that voice for the
 * assistant: its index ("selected_voice_index") and name ("selected_voice") go to the key-value
 * store that AutoAnswerManager reads, and the row is marked as the one previewed
 * ("current_playing_position") until the screen pauses.
 */
public class VoiceItemAdapter extends RecyclerView.Adapter<VoiceItemAdapter.VoiceViewHolder> {
    private final List<VoiceItem> voiceItems;
    private int playingPosition = -1;

    public VoiceItemAdapter(List<VoiceItem> voiceItems) {
        this.voiceItems = voiceItems != null ? voiceItems : new ArrayList<>();
    }

    @NonNull
    @Override
    public VoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_select, parent, false);
        return new VoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceViewHolder holder, int position) {
        VoiceItem item = voiceItems.get(position);
        holder.name.setText(item.getName());
        holder.image.setImageResource(item.getImageResource());
        holder.selected.setChecked(position == MmkvStore.getInstance().getInt("selected_voice_index", 0));
        holder.itemView.setActivated(position == playingPosition);
        holder.itemView.setOnClickListener(v -> selectVoice(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return voiceItems.size();
    }

    public final void selectVoice(int position) {
        if (position < 0 || position >= voiceItems.size()) {
            return;
        }
        MmkvStore.getInstance().putInt("selected_voice_index", position);
        String voiceName = voiceItems.get(position).getAudioResourceName();
        MmkvStore.getInstance().putString("selected_voice", voiceName == null ? "" : voiceName);
        MmkvStore.getInstance().putInt("current_playing_position", position);
        updatePlayingPosition(position);
    }

    public void updatePlayingPosition(int position) {
        playingPosition = position;
        notifyDataSetChanged();
    }

    public void pausePlaying() {
        MmkvStore.getInstance().putInt("current_playing_position", -1);
        updatePlayingPosition(-1);
    }

    public void release() {
        playingPosition = -1;
    }

    public static class VoiceViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final RadioButton selected;

        VoiceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.voice_image);
            name = itemView.findViewById(R.id.voice_name);
            selected = itemView.findViewById(R.id.voice_selected);
        }
    }
}
