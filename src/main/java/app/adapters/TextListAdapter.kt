/*
 * Shows an array of strings as title rows and reports label clicks by position. When dimDisabled
 * is set, any row whose text equals one of four access-related string resources is drawn at half
 * opacity and loses its click listener. All other rows are fully opaque and clickable.
 */
package app.adapters

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.listitem.TitleViewHolder
import com.zaldanor.launcher.R

internal class TextListAdapter(
    private val textList: Array<String>,
    private val dimDisabled: Boolean,
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<TitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_title_type5, parent, false)
        return TitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.setTitle(textList[position])

        // With dimDisabled, these entries are dimmed and not clickable
        if (dimDisabled && (textList[position] == holder.itemView.context.getString(R.string.label_notification_access) ||
            textList[position] == holder.itemView.context.getString(R.string.label_usage_access) ||
            textList[position] == holder.itemView.context.getString(R.string.label_accessibility_access) ||
            textList[position] == holder.itemView.context.getString(R.string.label_ignore_battery_optimization))
        ) {
            // Both branches set alpha and the listener, because a recycled holder may still carry
            // the other state from an earlier row.
            holder.itemView.alpha = 0.5f
            holder.binding.label.setOnClickListener(null)
        } else {
            holder.itemView.alpha = 1f

            holder.binding.label.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so the reported index
                // follows the holder's current position, not the one it was bound at.
                onItemClick(holder.bindingAdapterPosition)
            }
        }
    }
}
