/*
 * Gives typed access to layout_scroll_content, whose NestedScrollView root holds a
 * ConstraintLayout, an ImageView, two TextViews, an AppCompatButton, an ImageButton, two plain
 * views and a RecyclerView. inflate builds the tree, adds it to the parent only on request, and
 * passes the root to bind. bind fetches each id through ViewBindings.findChildViewById and throws
 * a NullPointerException naming the first id that yields null. Otherwise it stores the views in
 * fields whose names match neither the ids nor the constructor parameters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ScrollContentBinding implements ViewBinding {
    private final NestedScrollView root;

    /**
     * Filled from R.id.content_layout, a looked-up child, not the root itself as in several other
     * bindings here.
     */
    public final ConstraintLayout dialogContainer;

    public final ImageView dialogAppIcon;

    /**
     * Filled from R.id.title_text; leftBarTitle2 below comes from R.id.subtitle_text_scroll.
     */
    public final TextView leftBarTitle;

    /**
     * Filled from R.id.divider_top; dialogDivider comes from R.id.bottom_divider.
     */
    public final View accentBar;

    /**
     * Filled from R.id.action_button.
     */
    public final AppCompatButton leftBarButton3;

    public final TextView leftBarTitle2;

    public final View dialogDivider;

    /**
     * Filled from R.id.scroll_recycler.
     */
    public final RecyclerView dialogList;

    /**
     * Filled from R.id.close_button.
     */
    public final ImageButton quickActionIcon;

    /**
     * Private, so instances come only from bind. Parameter names follow the ids, so closeButton
     * lands in quickActionIcon and actionButton in leftBarButton3.
     */
    private ScrollContentBinding(NestedScrollView rootView, ConstraintLayout contentLayout,
            ImageView iconImage, TextView titleText, View divider, AppCompatButton actionButton,
            TextView subtitleText, View bottomDivider, RecyclerView recyclerView,
            ImageButton closeButton) {
        this.root = rootView;
        this.dialogContainer = contentLayout;
        this.dialogAppIcon = iconImage;
        this.leftBarTitle = titleText;
        this.accentBar = divider;
        this.leftBarButton3 = actionButton;
        this.leftBarTitle2 = subtitleText;
        this.dialogDivider = bottomDivider;
        this.dialogList = recyclerView;
        this.quickActionIcon = closeButton;
    }

    @Override public NestedScrollView getRoot() {
        return root;
    }

    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            // A view under this id whose class is not ConstraintLayout makes the cast throw
            // ClassCastException, not the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.action_button;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text_scroll;
            TextView subtitleTextScroll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextScroll == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.scroll_recycler;
            RecyclerView contentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contentRecycler == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only here, after all nine lookups succeed.
            return new ScrollContentBinding((NestedScrollView) rootView, contentLayout, iconImage, titleText, divider, actionButton, subtitleTextScroll, bottomDivider, contentRecycler, closeButton);
        }
        // Example: content_layout and icon_image are found but title_text is absent, so id holds
        // R.id.title_text and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
