/*
 * Puts one string into a text row and shows the row divider only when that string exactly matches
 * the menu_choose_home resource text, which is read once from the item's context.
 */
package com.zaldanor.launcher.adapters.viewholders

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.RowTextBinding
import com.zaldanor.launcher.managers.ThemeManager

/**
 * [RecyclerView.ViewHolder] for a plain text row.
 */
class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = RowTextBinding.bind(itemView)
    private var chooseHomeScreenAppStr = itemView.context.getString(R.string.menu_choose_home)

    fun bind(text: String) {
        binding.textView.text = text
        if (!ThemeManager.isDarkTheme()) binding.textView.setTextColor(Color.WHITE)

        // Show the divider only below the "choose home screen app" row
        if (chooseHomeScreenAppStr == text) {
            binding.rowDivider.setVisibility(View.VISIBLE)
        } else {
            // The divider is hidden explicitly because holders are recycled, so a holder that once
            // showed the "choose home" row would otherwise keep its divider.
            binding.rowDivider.setVisibility(View.GONE)
        }
    }
}
