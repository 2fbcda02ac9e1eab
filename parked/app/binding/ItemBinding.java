/*
 * Binds one list-item layout. bind looks up each named child view by id under a given root, and
 * only when every lookup succeeds does it wrap them with the root in an immutable ItemBinding
 * whose public fields give callers direct access. The lookups run in a fixed order and stop at the
 * first missing view, whose resource name goes into the thrown exception. The root must be a
 * ConstraintLayout, and it is stored both as the private root returned by getRoot and as the
 * public container field.
 */
package app.binding;

import resources.ItemIds;
import viewbinding.BindingViews;
import viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding implements ViewBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    /**
     * This is not a looked-up child: bind passes the root view itself here, so it is the same
     * object that getRoot returns.
     */
    public final ConstraintLayout container;

    public final TextView label;

    public final TextView caption;

    public final TextClock clock;

    public final TextView badge;

    public final View divider;

    public final ImageView image;

    public final Space spacer;

    public final ImageView thumbnail;

    public final TextView note;

    public final LinearLayout leftRow;

    public final ImageView actionIcon;

    public final LinearLayout topRow;

    public final LinearLayout bottomRow;

    /**
     * The layout's top-level view, set from the view given to bind and exposed through getRoot as
     * the ViewBinding contract requires.
     */
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which passes non-null values for every argument.
     */
    private ItemBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle,
            ConstraintLayout container, TextView label, TextView caption, TextClock clock,
            TextView badge, View divider, ImageView image, Space spacer, ImageView thumbnail,
            TextView note, LinearLayout leftRow, ImageView actionIcon, LinearLayout topRow,
            LinearLayout bottomRow) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.label = label;
        this.caption = caption;
        this.clock = clock;
        this.badge = badge;
        this.divider = divider;
        this.image = image;
        this.spacer = spacer;
        this.thumbnail = thumbnail;
        this.note = note;
        this.leftRow = leftRow;
        this.actionIcon = actionIcon;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the inflated item layout itself, because every lookup searches beneath it
     * and it is cast to ConstraintLayout. Each lookup is nested inside the success of the previous
     * one, so the first null skips all later lookups and falls through to the throw at the end.
     */
    public static ItemBinding bind(View rootView) {
        // id always holds the most recently attempted id, so after a failed lookup it names
        // exactly the missing view. For example, if icon and title resolve but subtitle does not,
        // id is SUBTITLE when the error message is built.
        int id = ItemIds.ICON;
        ImageView icon = (ImageView) BindingViews.findChildViewById(rootView, id);
        if (icon != null) {
            id = ItemIds.TITLE;
            TextView title = (TextView) BindingViews.findChildViewById(rootView, id);
            if (title != null) {
                id = ItemIds.SUBTITLE;
                TextView subtitle = (TextView) BindingViews.findChildViewById(rootView, id);
                if (subtitle != null) {
                    // The cast happens only after the first three children are found, so a root of
                    // another type fails here with ClassCastException instead of the missing-view
                    // error.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = ItemIds.LABEL;
                    TextView label = (TextView) BindingViews.findChildViewById(rootView, id);
                    if (label != null) {
                        id = ItemIds.CAPTION;
                        TextView caption = (TextView) BindingViews.findChildViewById(rootView, id);
                        if (caption != null) {
                            id = ItemIds.CLOCK;
                            TextClock clock = (TextClock) BindingViews.findChildViewById(rootView, id);
                            if (clock != null) {
                                id = ItemIds.BADGE;
                                TextView badge = (TextView) BindingViews.findChildViewById(rootView, id);
                                if (badge != null) {
                                    id = ItemIds.DIVIDER;
                                    // Looked up as a plain View with no cast, so a view of any
                                    // type with this id is accepted.
                                    View divider = BindingViews.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        id = ItemIds.IMAGE;
                                        ImageView image = (ImageView) BindingViews.findChildViewById(rootView, id);
                                        if (image != null) {
                                            id = ItemIds.SPACER;
                                            Space spacer = (Space) BindingViews.findChildViewById(rootView, id);
                                            if (spacer != null) {
                                                id = ItemIds.THUMBNAIL;
                                                ImageView thumbnail = (ImageView) BindingViews.findChildViewById(rootView, id);
                                                if (thumbnail != null) {
                                                    id = ItemIds.NOTE;
                                                    TextView note = (TextView) BindingViews.findChildViewById(rootView, id);
                                                    if (note != null) {
                                                        id = ItemIds.LEFT_ROW;
                                                        LinearLayout leftRow = (LinearLayout) BindingViews.findChildViewById(rootView,
                                                                id);
                                                        if (leftRow != null) {
                                                            id = ItemIds.ACTION_ICON;
                                                            ImageView actionIcon = (ImageView) BindingViews.findChildViewById(rootView,
                                                                    id);
                                                            if (actionIcon != null) {
                                                                id = ItemIds.TOP_ROW;
                                                                LinearLayout topRow = (LinearLayout) BindingViews.findChildViewById(rootView,
                                                                        id);
                                                                if (topRow != null) {
                                                                    id = ItemIds.BOTTOM_ROW;
                                                                    LinearLayout bottomRow = (LinearLayout) BindingViews.findChildViewById(rootView,
                                                                            id);
                                                                    if (bottomRow != null) {
                                                                        // root is passed twice: once as the private root and
                                                                        // once as the public container.
                                                                        return new ItemBinding(root, icon, title, subtitle, root,
                                                                                label, caption, clock, badge, divider, image,
                                                                                spacer, thumbnail, note, leftRow, actionIcon,
                                                                                topRow, bottomRow);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last attempted id
        // into its resource name for the message, and it throws Resources.NotFoundException itself
        // if that id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
