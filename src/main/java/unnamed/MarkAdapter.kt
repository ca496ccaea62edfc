/*
 * Shows MarkItem rows with single selection: each bind stores the row's item in the view tag, and
 * a click clears every flag, sets the clicked item's flag, rebinds all rows and then passes that
 * item to onSelect.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MarkAdapter(
    private val inflater: LayoutInflater,
    private val items: List<MarkItem>,
    private val onSelect: (MarkItem) -> Unit
) : RecyclerView.Adapter<MarkViewHolder>() {

    private fun handleClick(v: View) {
        val item = v.tag as MarkItem

        // Clicking the row that is already selected does nothing, so onSelect fires only on a
        // change; past this check, checkState is always true.
        if (item.isSelected) return
        val checkState = !item.isSelected

        val index = items.indexOf(item)
        items.forEach { it.isSelected = false }
        items[index].apply { isSelected = checkState }
        // A full rebind is needed so that the previously selected row also loses its highlight.
        notifyDataSetChanged()
        onSelect(items[index])
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder {
        val markListItemBinding = MarkListItemBinding.inflate(inflater, parent, false)
        markListItemBinding.root.setOnClickListener(::handleClick)

        return MarkViewHolder(markListItemBinding)
    }

    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
        val item = items[position]
        // Set on every bind because holders are reused; handleClick reads the item back from this
        // tag.
        holder.binding.root.tag = item
        holder.binding.root.isSelected = item.isSelected
        holder.binding.textView.text = item.name
        holder.binding.textView.isSelected = item.isSelected
    }

    override fun getItemCount() = items.size
}
