/*
 * Shows an array of menu option strings in a RecyclerView, one row_text row per entry, and reports
 * taps as positions through onItemClick. When soloReorder is true, entries matching any of four
 * reorder strings get no click handler.
 */
package com.zaldanor.launcher.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.viewholders.TextViewHolder

class OptionMenuAdapter(val textList: Array<String>, val soloReorder: Boolean, val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<TextViewHolder>() {
    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(textList[position])
        // With soloReorder, the reorder entries are dimmed and not clickable
        if (!soloReorder || (textList[position] != holder.itemView.context.getString(R.string.menu_reorder) &&
                    textList[position] != holder.itemView.context.getString(R.string.menu_pins_reorder) &&
                    textList[position] != holder.itemView.context.getString(R.string.menu_folder_reorder) &&
                    textList[position] != holder.itemView.context.getString(R.string.menu_folder_apps_reorder))) {
            // Alpha and listener are set in both branches because holders are recycled, so a row
            // dimmed for a reorder entry must be restored when it is reused.
            holder.itemView.alpha = 1.0f
            holder.binding.textView.setOnClickListener {
                // Position is read at click time rather than captured, so it reflects later
                // changes to the list.
                onItemClick(holder.adapterPosition)
            }
        } else {
            holder.itemView.alpha = 0.5f
            holder.binding.textView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_text, parent, false)
        )
    }
}
