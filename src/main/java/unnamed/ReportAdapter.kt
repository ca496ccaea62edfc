/*
 * Shows ReportItem rows with a checkbox and leaves only the clicked row checked: each bind puts
 * the item in the view tag, and a click clears every flag, sets the clicked one and rebinds all
 * rows.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ReportAdapter(
    private val inflater: LayoutInflater,
    private val items: List<ReportItem>
) : RecyclerView.Adapter<ReportViewHolder>() {
    private fun handleClick(v: View) {
        val item = v.tag as ReportItem

        val index = items.indexOf(item)
        // Unlike MarkAdapter, this has no early return and no callback, so clicking the checked
        // row just rebinds again.
        items.forEach { it.isSelected = false }
        items[index].isSelected = true
        // A full rebind is needed so that the box on the previously checked row also clears.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val itemReportBinding = ItemReportBinding.inflate(inflater, parent, false)
        itemReportBinding.root.setOnClickListener(::handleClick)
        return ReportViewHolder(itemReportBinding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val item = items[position]
        holder.binding.root.tag = item
        holder.binding.textView.text = item.name
        holder.binding.checkBox.isChecked = item.isSelected
    }

    override fun getItemCount() = items.size
}
