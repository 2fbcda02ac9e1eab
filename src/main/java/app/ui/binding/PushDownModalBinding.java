/*
 * Gives typed access to the layout_push_down_modal layout: a ConstraintLayout root holding a
 * PushDownModal, a RecyclerView, a Toolbar, two guidelines and four further views. The
 * one-argument inflate delegates with no parent, while the three-argument form builds the tree,
 * may attach it, and passes the root to bind. bind fetches each id in turn through
 * ViewBindings.findChildViewById and throws a NullPointerException naming the first id that yields
 * null. Otherwise it fills the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;

public final class PushDownModalBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Filled from R.id.guide_start; guidelineBottom comes from R.id.guide_bottom.
     */
    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final PushDownModal pushDownModal;

    /**
     * Filled from R.id.modal_divider.
     */
    public final View divider;

    /**
     * Filled from R.id.recycler.
     */
    public final RecyclerView themeList;

    /**
     * Same object as the root: bind passes the root cast to ConstraintLayout, not a looked-up
     * view.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Filled from R.id.toolbar_push_down.
     */
    public final Toolbar themeListToolbar;

    /**
     * Filled from R.id.line_one; the next two fields take R.id.line_two and R.id.line_three, in
     * that order.
     */
    public final View wallpaperColor;

    public final View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;

    public final View wallpaperGradient;

    /**
     * Private, so instances come only from bind. rootPushDownAuto is the root again and is stored
     * as contentLayout, and the three trailing View parameters are assigned by position only.
     */
    private PushDownModalBinding(ConstraintLayout rootView, Guideline guidelineTop, Guideline guidelineBottom,
            PushDownModal pushDownModal, View divider, RecyclerView themeList,
            ConstraintLayout rootPushDownAuto, Toolbar toolbar, View wallpaperColor,
            View wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, View wallpaperGradient) {
        this.root = rootView;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.pushDownModal = pushDownModal;
        this.divider = divider;
        this.themeList = themeList;
        this.contentLayout = rootPushDownAuto;
        this.themeListToolbar = toolbar;
        this.wallpaperColor = wallpaperColor;
        this.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor = wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor;
        this.wallpaperGradient = wallpaperGradient;
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }

    public static PushDownModalBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a root that is neither attached nor given
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    public static PushDownModalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_push_down_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PushDownModalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.guide_start;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when no view carries the id.
            Guideline guideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.push_down_modal;
            PushDownModal pushDownModal = (PushDownModal) ViewBindings.findChildViewById(rootView, id);
            if (pushDownModal == null) {
                break missingId;
            }

            id = R.id.modal_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only after the five lookups above succeed, so their missing-view errors come
            // before any ClassCastException from a root of another type.
            ConstraintLayout rootPushDownAuto = (ConstraintLayout) rootView;

            id = R.id.toolbar_push_down;
            Toolbar toolbarPushDown = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarPushDown == null) {
                break missingId;
            }

            id = R.id.line_one;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.line_three;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            return new PushDownModalBinding((ConstraintLayout) rootView, guideStart, guideEnd, pushDownModal, divider, recycler, rootPushDownAuto, toolbarPushDown, dividerOne, dividerTwo, dividerThree);
        }
        // Example: recycler is found but toolbar_push_down is absent, so id still holds
        // R.id.toolbar_push_down and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
