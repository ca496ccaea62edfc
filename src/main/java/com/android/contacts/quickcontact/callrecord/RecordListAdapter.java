package com.android.contacts.quickcontact.callrecord;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.contacts.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The rows of the call recordings screen. Mode 101 is the plain list, 100 the selection mode
 * (a check box per row); the selection is kept by file path, so it survives a reload of the list.
 * The row at the playing position shows its player; the screen drives it through RecordViewHolder.
 */
public class RecordListAdapter extends BaseAdapter {

    /** What a row's own controls ask of the screen. */
    public interface RecordListListener {
        void onPlayClick(int position);

        void onSeekBarChanged(int progress);
    }

    public static class RecordViewHolder {
        public TextView nameView;
        public TextView dateView;
        public TextView durationView;
        public CheckBox checkBox;
        public View playingLayout;
        public TextView playButton;
        public SeekBar seekBar;
        public TextView progressTimeView;
    }

    private final Context context;
    private final List<RecorderModel> models;
    private final LinkedHashSet<String> selectedPaths = new LinkedHashSet<>();
    private RecordListListener listener;
    private int mode = 101;
    private int playingPosition = -1;

    /** The adapter shows the given list itself; the screen refills it and notifies. */
    public RecordListAdapter(Context context, List<RecorderModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setListener(RecordListListener listener) {
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    /** Switching the mode starts with nothing selected. */
    public void setMode(int mode) {
        if (this.mode != mode) {
            selectedPaths.clear();
        }
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setPlayingPosition(int position) {
        playingPosition = position;
    }

    public Collection<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void toggleSelection(String path) {
        if (!selectedPaths.remove(path)) {
            selectedPaths.add(path);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (RecorderModel model : models) {
            selectedPaths.add(model.getFilePath());
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPaths.clear();
        notifyDataSetChanged();
    }

    /** Drops selected paths whose recording is no longer in the list. */
    public void syncSelection() {
        List<String> paths = new ArrayList<>();
        for (RecorderModel model : models) {
            paths.add(model.getFilePath());
        }
        selectedPaths.retainAll(paths);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.record_list_item, parent, false);
            holder = new RecordViewHolder();
            holder.nameView = convertView.findViewById(R.id.record_name);
            holder.dateView = convertView.findViewById(R.id.record_date);
            holder.durationView = convertView.findViewById(R.id.record_duration);
            holder.checkBox = convertView.findViewById(R.id.record_check);
            holder.playingLayout = convertView.findViewById(R.id.record_playing_layout);
            holder.playButton = convertView.findViewById(R.id.record_play_button);
            holder.seekBar = convertView.findViewById(R.id.record_seek_bar);
            holder.progressTimeView = convertView.findViewById(R.id.record_progress_time);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        RecorderModel model = models.get(position);
        holder.nameView.setText(model.getDisplayName());
        // DATE_ADDED is in seconds.
        holder.dateView.setText(DateUtils.formatDateTime(context, model.getCreateDate() * 1000L,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        holder.durationView.setText(DateUtils.formatElapsedTime(model.getDuration() / 1000L));
        boolean selecting = mode != 101;
        holder.checkBox.setVisibility(selecting ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selectedPaths.contains(model.getFilePath()));
        boolean playing = !selecting && position == playingPosition;
        int playerVisibility = playing ? View.VISIBLE : View.GONE;
        holder.playingLayout.setVisibility(playerVisibility);
        holder.playButton.setVisibility(playerVisibility);
        holder.seekBar.setVisibility(playerVisibility);
        holder.progressTimeView.setVisibility(playerVisibility);
        holder.playButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayClick(position);
            }
        });
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onSeekBarChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return convertView;
    }
}
