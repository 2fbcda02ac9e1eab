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

import com.zaldanor.launcher.R;

/**
 * Holds the views of R.layout.layout_scroll_content, whose root is a NestedScrollView. All fields
 * are non-null once bind() returns.
 */
public final class ScrollContentBinding implements U1.a_2 {
    private final NestedScrollView root;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final View divider;

    public final AppCompatButton actionButton;

    public final TextView subtitleText;

    public final View bottomDivider;

    public final RecyclerView recyclerView;

    public final ImageButton closeButton;

    private ScrollContentBinding(NestedScrollView rootView, ConstraintLayout contentLayout,
            ImageView iconImage, TextView titleText, View divider, AppCompatButton actionButton,
            TextView subtitleText, View bottomDivider, RecyclerView recyclerView,
            ImageButton closeButton) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
    }

    /**
     * Returns the NestedScrollView root. Callers add this view to a hierarchy, not contentLayout.
     */
    @Override public NestedScrollView getRoot() {
        return root;
    }

    /**
     * There is no single-argument overload for this layout. A parent is expected here, and it must
     * be non-null when attachToParent is true, or addView throws.
     */
    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is required, and the checks run in the order written. The first null stops
     * binding and reports that id. A wrong view type throws a ClassCastException instead.
     */
    public static ScrollContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) U1.b_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) U1.b_2.a(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) U1.b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View divider = U1.b_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.action_button;
            AppCompatButton actionButton = (AppCompatButton) U1.b_2.a(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text_scroll;
            TextView subtitleTextScroll = (TextView) U1.b_2.a(rootView, id);
            if (subtitleTextScroll == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = U1.b_2.a(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.scroll_recycler;
            RecyclerView contentRecycler = (RecyclerView) U1.b_2.a(rootView, id);
            if (contentRecycler == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = (ImageButton) U1.b_2.a(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a NestedScrollView. Any other root
            // type throws a ClassCastException here.
            return new ScrollContentBinding((NestedScrollView) rootView, contentLayout, iconImage, titleText, divider, actionButton, subtitleTextScroll, bottomDivider, contentRecycler, closeButton);
        }
        // Reached only via break, so id holds the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
