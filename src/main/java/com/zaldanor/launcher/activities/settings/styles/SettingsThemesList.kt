/*
 * Shows the current theme and the preset themes as preview cards on a two-column grid, and opens a
 * customizer for a new or chosen theme. onCreate builds the theme list, sizes the cards from the
 * screen, hands preview bitmaps to ThemeAdapter and installs a GridLayoutManager whose span lookup
 * widens the fixed rows. ThemeAdapter maps each position to a fixed row or a theme and passes the
 * position to ThemeViewHolder.bindTheme as its type. A card tap stores the theme key, sets the
 * previewing flag that makes applyTheme skip restyling, and starts the customizer with request
 * code 10020. onActivityResult then either re-selects a theme through ThemeManager or returns the
 * chosen name and finishes.
 */
package com.zaldanor.launcher.activities.settings.styles

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.launcher.R
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import app.ui.binding.ButtonSeparatorBinding
import app.ui.binding.PushDownModalBinding
import app.util3.applyOrientationBasedContentPadding
import app.util3.applyOrientationPaddings
import model.Theme
import app.remote.ThemeManager
import com.zaldanor.launcher.util.dp
import wallpaper.WallpaperModels

/**
 * Cards are laid out on a two-span grid. Rows 0 and 3 span manager.spanCount columns, while row 1, row
 * 2 and each theme card take one span.
 */
class SettingsThemesList : SettingsThemesListBaseActivity() {

    companion object {

        /**
         * Holds the header label's measured height in pixels once layout has run; 0 means not yet
         * measured. It lives in the companion, so every instance shares it, and onCreate resets it
         * to 0 so each new screen measures again.
         */
        private var themeIndex = 0

        fun getThemeIndex(): Int {
            return themeIndex
        }

        fun setThemeIndex(index: Int) {
            themeIndex = index
        }

    }

    /**
     * Inflated on first access, which is the padding call in onCreate before setContentView; NONE
     * skips locking, so it must only be touched from the main thread.
     */
    private val binding: PushDownModalBinding by lazy(LazyThreadSafetyMode.NONE) {
        PushDownModalBinding.inflate(layoutInflater)
    }

    /**
     * Filled once in onCreate with the current theme first and the presets after it; the adapter
     * receives this same list.
     */
    private val themes = mutableListOf<Theme>()

    class ThemeSpanSizeLookup(
        private val manager: GridLayoutManager
    ) : GridLayoutManager.SpanSizeLookup() {
        // Positions 0 and 3 fill the whole row; every other position takes one of the two columns.
        override fun getSpanSize(position: Int): Int {
            val isHeaderSlot = position == 0 || position == 3
            return if (isHeaderSlot) manager.spanCount else 1
        }
    }

    class ThumbnailSizeProvider(
        private val thumbnailWidth: Int,
        private val thumbnailHeight: Int
    ) : ListPreloader.PreloadSizeProvider<String> {

        /**
         * Returns the same width and height for every item, ignoring the item and both positions.
         */
        override fun getPreloadSize(item: String, adapterPosition: Int, perItemPosition: Int): IntArray {
            return intArrayOf(thumbnailWidth, thumbnailHeight)
        }

    }

    /**
     * Every holder is inflated from the same layout, because the adapter defines no view types, so
     * any holder can be reused for any position.
     */
    class ThemeViewHolder(
        itemView: View,
        private val homescreen: Bitmap,
        private val homescreenText: Bitmap
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = ButtonSeparatorBinding.bind(itemView)

        /**
         * Highest fixed-row position; only position 2 and positions above this one show a theme.
         */
        private val maxHeaderType = 3

        fun getBinding() : ButtonSeparatorBinding {
            return this.binding
        }

        /**
         * type is the adapter position. The first block resets every view, so a holder recycled
         * from another kind of row shows nothing stale before one of the branches below turns its
         * own parts back on.
         */
        fun bindTheme(
            type: Int,
            theme: Theme?,
            itemWidth: Int,
            itemHeight: Int
        ) {

            binding.iconThree.setImageDrawable(null)

            binding.separatorTwo.background = null
            binding.separatorOne.setBackgroundColor(Color.TRANSPARENT)

            binding.label.visibility = View.GONE
            binding.button.visibility = View.GONE
            binding.iconOne.visibility = View.GONE
            binding.iconOne.imageTintList = null
            binding.iconTwo.visibility = View.GONE
            binding.iconTwo.imageTintList = null
            binding.divider.visibility = View.GONE

            // Position 0 is the header label, 3 the thin divider and 1 the button row; each
            // returns before the preview images are set.
            if (type == 0) {
                binding.label.setTextColor(ThemeManager.activeTheme.textColor)
                binding.label.visibility = View.VISIBLE
                binding.label.setTextColor(ThemeManager.activeTheme.textColor)
                return
            }

            if (type == 3) {
                binding.divider.visibility = View.VISIBLE
                return
            }

            if (type == 1) {
                binding.button.visibility = View.VISIBLE
                return
            }

            binding.iconOne.visibility = View.VISIBLE
            binding.iconOne.setImageBitmap(homescreen)
            binding.iconTwo.setImageBitmap(homescreenText)

            // Reached for position 2 and positions above 3. The preview bitmaps are already set,
            // so a null theme still shows the bare preview.
            if (type > maxHeaderType || type == 2) {

                binding.iconThree.setImageDrawable(null)
                binding.separatorOne.setBackgroundColor(Color.TRANSPARENT)

                binding.separatorTwo.background = null

                if (theme == null)
                    return

                binding.separatorOne.setBackgroundColor(theme.backgroundColor)

                binding.iconTwo.visibility = View.VISIBLE
                binding.iconTwo.imageTintList = ColorStateList.valueOf(theme.textColor)

                // The thumbnail path swaps each "wallpapers" segment, so "wallpapers/a.jpg" loads
                // "wallpapers/thumbnails/a.jpg"; a null or blank path leaves the image cleared.
                val wallpaperId = theme.backgroundImageUrl
                if (!wallpaperId.isNullOrBlank()) {
                    Glide.with(itemView.context.applicationContext)
                        .load(WallpaperModels.fromPath(wallpaperId.replace("wallpapers", "wallpapers/thumbnails")))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH)
                        .into(binding.iconThree)
                }

                // Maps opacity from 0..255 to alpha 0..1, so 255 gives 1.0 and 128 about 0.50.
                binding.iconThree.alpha = theme.opacity / 255.0f

                // Without a gradient the card keeps only its solid background colour.
                val gradient = theme.gradient ?: return

                val colors = intArrayOf(gradient.first, gradient.second)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                // The first two values are the colours and a nonzero third picks a radial
                // gradient; its radius is half the card width, so 408 px gives 204 px.
                gradientDrawable.gradientType = if (gradient.third != 0) GradientDrawable.RADIAL_GRADIENT else GradientDrawable.LINEAR_GRADIENT
                gradientDrawable.gradientRadius = 0.5f * itemWidth
                binding.separatorTwo.background = gradientDrawable

            }

        }

    }

    class ThemeAdapter(
        private val activity: Activity,
        private val homescreen: Bitmap,
        private val homescreenText: Bitmap,
        private val itemWidth: Int,
        private val itemHeight: Int
    ) : RecyclerView.Adapter<ThemeViewHolder>(), ListPreloader.PreloadModelProvider<String> {

        /**
         * Counts the three fixed rows at positions 0, 1 and 3. Five themes give 8 items: themes at
         * positions 2, 4, 5, 6 and 7.
         */
        private val offset = 3

        private var themes: List<Theme> = emptyList()

        // Positions 0, 1 and 3 are fixed rows; position 2 shows the first theme, later positions the rest.
        fun getThemeAt(position: Int): Theme? {
            // Needs at least one theme; onCreate always adds the current theme first.
            if (position == 2)
                return themes[0]
            if (position <= offset)
                return null

            return themes[position - offset]
        }

        /**
         * Queues a preload of the full wallpaper into the disk cache as raw data, then returns a
         * high-priority thumbnail request capped at 400 dp high that the preloader runs.
         */
        fun loadThumbnail(item: String): RequestBuilder<*> {
            Glide.with(activity.applicationContext)
                .load(WallpaperModels.fromPath(item))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload()
            val target = Glide.with(activity.applicationContext).load(WallpaperModels.fromPath(item.replace("wallpapers", "wallpapers/thumbnails")))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH)
                .override(Target.SIZE_ORIGINAL, 400.dp)

            return target
        }

        /**
         * Called for every bind. It sets the height and the click behaviour per position on top of
         * what bindTheme drew.
         */
        fun bindThemeRow(holder: ThemeViewHolder, position: Int) {

            val theme = getThemeAt(position)
            holder.bindTheme(position, theme, itemWidth, itemHeight)

            val listWallpaperRoot = holder.getBinding().listWallpaperRoot

            // Both arguments apply and the second wins, so every row starts at the card height
            // before the fixed rows override it.
            setHeight(listWallpaperRoot, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)

            // The header's height follows its label. The first bind waits for layout, stores the
            // measured height in themeIndex and removes its listener so it runs once; later binds
            // reuse the stored value.
            if (position == 0) {
                if (getThemeIndex() == 0) {
                    val viewTreeObserver: ViewTreeObserver =
                        holder.getBinding().label.viewTreeObserver
                    val listener: ViewTreeObserver.OnGlobalLayoutListener =
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                setThemeIndex(holder.getBinding().label.measuredHeight)
                                setHeight(holder.getBinding().listWallpaperRoot, null, getThemeIndex())
                                holder.getBinding().label.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        }

                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                } else {
                    setHeight(holder.getBinding().listWallpaperRoot, null, getThemeIndex())
                }
                // Clears any card or button click handler this recycled holder may still carry.
                holder.itemView.setOnClickListener(null)
                return
            }

            // The button row opens the customizer without a theme key.
            if (position == 1) {
                holder.itemView.setOnClickListener {
                    val intent = Intent(it.context, SettingsStylesCustomizer::class.java)
                    activity.startActivityForResult(intent, 10020)
                }
                return
            }

            // The divider row is squeezed to 10 dp.
            if (position == 3) {
                val root = holder.getBinding().listWallpaperRoot
                setHeight(root, null, 10.dp)
                return
            }

            // A card tap records the theme key and flags previewing before launching the
            // customizer; the key is left unchanged if the card has no theme.
            holder.itemView.setOnClickListener {
                val settingsThemesList = activity as SettingsThemesList

                settingsThemesList.setPreviewing(true)

                theme?.let {
                    settingsThemesList.setSelectedThemeKey(it.key)
                }

                settingsThemesList.launchCustomizer()
            }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ThemeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.button_separator, parent, false)
            return ThemeViewHolder(view, homescreen, homescreenText)
        }

        /**
         * Only swaps the list reference and raises no change notification, which suits onCreate
         * calling it before the adapter is attached.
         */
        fun setThemes(themes: List<Theme>) {
            this.themes = themes
        }

        override fun getItemCount(): Int {
            return offset + themes.size
        }

        override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
            bindThemeRow(holder, position)
        }

        // Both arguments are applied to the height; a non-null second one wins.
        fun setHeight(view: View, baseHeight: Int? = null, height: Int? = null) {
            val layoutParam = view.layoutParams
            if (baseHeight != null) {
                layoutParam.height = baseHeight
            }

            if (height != null) {
                layoutParam.height = height
            }

            // Reassigning the params makes the view lay itself out again with the new height.
            view.layoutParams = layoutParam
        }

        /**
         * Supplies the preloader with one thumbnail path per themed position; fixed rows and
         * themes without a wallpaper give an empty list.
         */
        override fun getPreloadItems(position: Int): List<String> {
            val wallpaper = getThemeAt(position)?.backgroundImageUrl

            if (wallpaper == null)
                return emptyList()

            return listOf(wallpaper.replace("wallpapers", "wallpapers/thumbnails"))
        }

        override fun getPreloadRequestBuilder(item: String): RequestBuilder<*> {
            return loadThumbnail(item)
        }

    }

    /**
     * Empty means no theme was chosen, so launchCustomizer adds no extras.
     */
    private var selectedThemeKey = ""

    /**
     * Set by a card tap and cleared in onStop; while true, applyTheme leaves this screen's styling
     * alone.
     */
    private var isPreviewing = false

    /**
     * Returns the on-screen size of the first visible item, or null when the layout manager is not
     * a grid, nothing is visible, or no view exists yet for that position.
     */
    private fun findFirstItemSize(recyclerView: RecyclerView): Pair<Int, Int>? {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return null
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return null
        }

        val view = layoutManager.findViewByPosition(firstVisiblePosition) ?: return null

        val width = view.width
        val height = view.height

        return width to height
    }

    fun setSelectedThemeKey(key: String) {
        this.selectedThemeKey = key
    }

    /**
     * Uses the same request code 10020 as the button row, so both results reach onActivityResult.
     */
    fun launchCustomizer() {
        val intent = Intent(baseContext, SettingsStylesCustomizer::class.java)

        if (selectedThemeKey.isNotEmpty()) {
            intent.putExtra("key", selectedThemeKey)
            intent.putExtra("collapse", true)
        }

        startActivityForResult(intent, 10020)

    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun applyTheme(theme: Theme) {

        if (isPreviewing)
            return

        bindGuidelines(theme, binding.guidelineTop, binding.guidelineBottom)

        ThemeManager.applyBackgroundColor(binding.wallpaperColor, theme, true)
        ThemeManager.applyThemeImage(binding.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor)

        styleToolbar(theme, binding.themeListToolbar)

    }

    /**
     * Ignores other request codes. A cancelled or failed customizer hands control to
     * ThemeManager.selectTheme; a success passes the returned name on as this screen's own OK
     * result, with an empty string when absent, and closes it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != 10020) {
            return
        }

        if (resultCode != Activity.RESULT_OK) {
            ThemeManager.selectTheme(this, prefs)
        }
        else {

            val name = data?.getStringExtra("name") ?: ""

            val intent = Intent().apply {
                putExtra("name", name)
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.themeListToolbar.applyOrientationPaddings()
        binding.themeList.applyOrientationBasedContentPadding(true)

        setContentView(binding.root)

        setSupportActionBar(binding.themeListToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Shows the preview warning until the user closes it once; closing stores the flag in
        // prefs and hides the divider shown behind the modal.
        if (!prefs.pushdownThemes) {

            val title = getString(R.string.preview_mode_warning_title)
            val message = getString(R.string.preview_mode_warning_message)
            val buttonText = getString(R.string.close)

            binding.divider.visibility = View.VISIBLE
            binding.pushDownModal.show(title, message, buttonText, false) {
                prefs.pushdownThemes = true
                binding.divider.visibility = View.GONE
            }
        }

        // Forces the header height to be measured again for this screen.
        setThemeIndex(0)

        themes.add(ThemeManager.currentTheme)
        themes.addAll(ThemeManager.loadPresets())
        // Each card is half the screen width minus 48 dp, with height in the screen's aspect
        // ratio. For 1080x2400 px at density 2.75: 540 - 132 = 408 wide, 2400 * 408 / 1080 ≈ 906
        // high.
        val cardWidth = (resources.displayMetrics.widthPixels / 2f) - 48.dp
        val cardHeight = (resources.displayMetrics.heightPixels * (cardWidth / resources.displayMetrics.widthPixels))

        // A transparent 1080x1920 bitmap stands in when ThemeManager has no preview or lock
        // bitmap.
        val emptyBitmap = ColorDrawable(Color.TRANSPARENT).toBitmap(1080, 1920)
        val previewBitmap = ThemeManager.previewBitmap ?: emptyBitmap
        val previewTextBitmap = ThemeManager.lockBitmap ?: emptyBitmap

        val adapter = ThemeAdapter(this, previewBitmap, previewTextBitmap, cardWidth.toInt(), cardHeight.toInt())
        adapter.setThemes(themes)

        binding.themeList.setAdapter(adapter)
        // Two spans match the two-column cards; the lookup needs the manager to read its span
        // count.
        val layoutManager = GridLayoutManager(baseContext, 2)
        layoutManager.setSpanSizeLookup(ThemeSpanSizeLookup(layoutManager))
        binding.themeList.setLayoutManager(layoutManager)

        // Scroll-ahead thumbnail loading, up to 10 items, is attached only if a first item view
        // already exists here, since its size becomes the preload size.
        findFirstItemSize(binding.themeList)?.let { (width, height) ->

            val sizeProvider = ThumbnailSizeProvider(width, height)
            val preloader = RecyclerViewPreloader(
                Glide.with(applicationContext), adapter, sizeProvider, 10
            )

            binding.themeList.addOnScrollListener(preloader)

        }

    }

    /**
     * Clears the previewing flag so applyTheme works again once the screen comes back.
     */
    override fun onStop() {
        isPreviewing = false
        super.onStop()
    }

    fun setPreviewing(previewing: Boolean) {
        isPreviewing = previewing
    }

}
