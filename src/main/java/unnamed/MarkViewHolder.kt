package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A tag cell of MarkAdapter. */
class MarkViewHolder(val binding: MarkListItemBinding) : RecyclerView.ViewHolder(binding.root)
