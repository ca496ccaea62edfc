/*
 * Shows each list element in a RecyclerView as an ImageView that fills its parent. A Drawable
 * element is set as the view's drawable and an Integer element as an image resource; any other
 * type leaves the view unchanged. getItemCount follows the list size. An optional click handler,
 * read when a row is bound, receives that row's position when the row is tapped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Nullable
    public CancellationHandler<? super Integer, UnitValue> onItemClick;

    @NotNull
    public final List<T> list;

    public ImageListAdapter(@NotNull List<T> list) {
        super();
        this.list = list;
    }

    public final void setOnItemClick(
            @Nullable CancellationHandler<? super Integer, UnitValue> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Nullable
    public final CancellationHandler<Integer, UnitValue> getOnItemClick() {
        return (CancellationHandler<Integer, UnitValue>) onItemClick;
    }

    @NotNull
    public final List<T> getList() {
        return list;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        final View view = holder.itemView;
        // The handler is copied at bind time, so a later setOnItemClick only reaches rows bound
        // after it; a null handler leaves any listener already on the view in place.
        final CancellationHandler oic = onItemClick;
        if (oic != null) {
            view.setOnClickListener(clicked -> dispatchClick(oic, position, clicked));
        }
        // Skips rows whose position falls outside the list, such as -1, so list.get cannot throw
        // here.
        if (view instanceof ImageView && position >= 0 && position < list.size()) {
            Object item = list.get(position);
            if (item instanceof Drawable) {
                ((ImageView) view).setImageDrawable((Drawable) item);
            }
            // A separate if, not else-if; an element cannot be both types, so at most one branch
            // sets the image.
            if (item instanceof Integer) {
                ((ImageView) view).setImageResource((Integer) item);
            }
        }
    }

    /**
     * Passes the bound position to the handler, which gets the position only and not the view.
     */
    public static final void dispatchClick(CancellationHandler onItemClick, int position, View view) {
        onItemClick.invoke(position);
    }
}
