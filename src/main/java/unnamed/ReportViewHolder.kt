package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A report-reason row of ReportAdapter. */
class ReportViewHolder(val binding: ItemReportBinding) : RecyclerView.ViewHolder(binding.root)
