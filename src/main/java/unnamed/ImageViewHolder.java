/*
 * Wraps the ImageView that the adapter builds, so RecyclerView can recycle it.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(ImageView itemView) {
        super(itemView);
    }
}
