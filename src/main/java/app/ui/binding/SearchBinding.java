/*
 * Gives typed access to a layout with a ConstraintLayout root holding three ImageViews, a
 * TextView, a plain view, an AppCompatEditText and a RecyclerView. Only bind is offered, so the
 * caller supplies the inflated root. bind fetches the seven views in a fixed order through
 * ViewBindings.findChildViewById and throws a NullPointerException naming the first id that yields
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class SearchBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * firstIcon, secondIcon and thirdIcon come from R.id.icon_image_first, icon_image_second and
     * icon_image_third.
     */
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final TextView titleText;

    /**
     * Filled from R.id.divider_search.
     */
    public final View divider;

    /**
     * Filled from R.id.main_edit_text; resultsList comes from R.id.search_rv.
     */
    public final AppCompatEditText searchField;

    public final RecyclerView resultsList;

    /**
     * Private, so instances come only from bind. The three ImageView parameters share a type, so
     * their order in bind's call alone decides which field gets which icon.
     */
    private SearchBinding(ConstraintLayout rootView, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, TextView titleText, View divider, AppCompatEditText searchField,
            RecyclerView resultsList) {
        this.root = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.searchField = searchField;
        this.resultsList = resultsList;
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchBinding bind(View rootView) {
        int id;
        // Each break skips the return and reaches the throw with id still set to the missing
        // view's id.
        missingId: {
            id = R.id.icon_image_first;
            ImageView iconImageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageFirst == null) {
                break missingId;
            }

            id = R.id.icon_image_second;
            ImageView iconImageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageSecond == null) {
                break missingId;
            }

            id = R.id.icon_image_third;
            ImageView iconImageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageThird == null) {
                break missingId;
            }

            id = R.id.search_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_search;
            View dividerSearch = ViewBindings.findChildViewById(rootView, id);
            if (dividerSearch == null) {
                break missingId;
            }

            id = R.id.main_edit_text;
            AppCompatEditText mainEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (mainEditText == null) {
                break missingId;
            }

            id = R.id.search_rv;
            RecyclerView searchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchRv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups succeed; a root of
            // another type throws ClassCastException here.
            return new SearchBinding((ConstraintLayout) rootView, iconImageFirst, iconImageSecond, iconImageThird, titleText, dividerSearch, mainEditText, searchRv);
        }
        // Example: icon_image_first is found but icon_image_second is absent, so the message names
        // R.id.icon_image_second in its full package:id/ form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
