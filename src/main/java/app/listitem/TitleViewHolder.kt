/*
 * Binds a section header row: it sets the label text, forces white text when the active theme is
 * not dark, and shows the divider only when the title equals the title_with_divider string.
 */
package app.listitem

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.remote.ThemeManager
import app.ui.binding.DividerRowBinding
import com.garberia.launcher.R

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: DividerRowBinding
    private var defaultTitle: String = ""

    init {
        binding = DividerRowBinding.bind(itemView)
        defaultTitle = itemView.context.getString(R.string.title_with_divider)
    }

    fun setTitle(title: String?) {
        binding.label.text = title
        if (!ThemeManager.isActiveDark) {
            binding.label.setTextColor(Color.WHITE)
        }
        // Exact match only; a null title never matches, so the divider is hidden.
        if (defaultTitle == title) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }
}
