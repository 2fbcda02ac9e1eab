/*
 * Gives typed access to the views of the activity_main layout through public final fields, and
 * instances are built only by the static factories. inflate creates the view tree from
 * R.layout.activity_main, adds it to the parent when asked, and hands the tree's root to bind.
 * bind passes the root and each required id to U1.b_2.a in a fixed order, treats a null result as
 * a missing view, and casts each result to its expected class. Only when every check passes does
 * it call the private constructor. The first missing view ends binding with a NullPointerException
 * that names its id, so a caller gets a fully filled object or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.LoaderModal;
import com.zaldanor.launcher.views.common.ViewPagerSimple;
import com.google.android.material.tabs.TabLayout;

public final class MainBinding implements U1.a_2 {
    /**
     * Set from the view given to bind, which casts it to ConstraintLayout there; getRoot hands it
     * out.
     */
    private final ConstraintLayout root;

    /**
     * Most field names differ from the layout ids: this one is filled from R.id.content_recycler,
     * so trace a field to its id through bind before renaming either.
     */
    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * Filled from R.id.divider_top, not from R.id.divider, which goes to headerDivider.
     */
    public final View divider;

    public final Guideline guideStart;

    public final Guideline guideEnd;

    public final Guideline guideTop;

    public final Guideline guideBottom;

    /**
     * Filled from R.id.main_switch.
     */
    public final Switch toggleFirst;

    public final View separator;

    /**
     * Filled from R.id.fragment_loader.
     */
    public final LoaderModal loaderModal;

    /**
     * Not looked up: bind passes the root view itself, so contentLayout and getRoot() return the
     * same object.
     */
    public final ConstraintLayout contentLayout;

    public final View headerDivider;

    /**
     * Filled from R.id.divider_bottom.
     */
    public final View footerDivider;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * Filled from R.id.pager_two; tabLayout below comes from R.id.tabs_two.
     */
    public final ViewPagerSimple viewPager;

    public final View pageDivider;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final TabLayout tabLayout;

    /**
     * Filled from R.id.line_one; iconFirst, iconSecond and bottomDivider take line_two, line_three
     * and line_four.
     */
    public final View tabDivider;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final Switch toggleSecond;

    public final View bottomDivider;

    /**
     * Private, so instances come only from bind, and every looked-up argument has passed bind's
     * null checks. Parameters are stored by position, and since many share the type View, a swap
     * in bind's call still compiles and binds the wrong view.
     */
    private MainBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            TextView titleText, View divider, Guideline guideStart, Guideline guideEnd,
            Guideline guideTop, Guideline guideBottom, Switch toggleFirst, View separator,
            LoaderModal loaderModal, ConstraintLayout contentLayout, View headerDivider,
            View footerDivider, Toolbar toolbar, TextView toolbarTitle, ViewPagerSimple viewPager,
            View pageDivider, FrameLayout leftContainer, FrameLayout rightContainer,
            TabLayout tabLayout, View tabDivider, ImageView iconFirst, ImageView iconSecond,
            Switch toggleSecond, View bottomDivider) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.toggleFirst = toggleFirst;
        this.separator = separator;
        this.loaderModal = loaderModal;
        this.contentLayout = contentLayout;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
        this.pageDivider = pageDivider;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tabLayout = tabLayout;
        this.tabDivider = tabDivider;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.toggleSecond = toggleSecond;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the layout root that bind received; after inflate with attachToParent true, it is
     * already a child of the parent.
     */
    @Override public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attach: the root gets no layout parameters from a container, and the caller
     * must add it to a hierarchy itself.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent, and bind needs the layout root; passing parent still lets it supply layout
        // parameters. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was missing.
        int id;
        // Labelled block: each break skips the return and lands on the throw below, so lookups
        // stop at the first missing view.
        missingId: {
            id = R.id.content_recycler;
            // A non-null view of another class makes this cast throw ClassCastException rather
            // than the missing-view error.
            RecyclerView contentRecycler = (RecyclerView) U1.b_2.a(rootView, id);
            if (contentRecycler == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) U1.b_2.a(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = U1.b_2.a(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = (Guideline) U1.b_2.a(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guide_end;
            Guideline guideEnd = (Guideline) U1.b_2.a(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = (Guideline) U1.b_2.a(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            Guideline guideBottom = (Guideline) U1.b_2.a(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = R.id.main_switch;
            Switch mainSwitch = (Switch) U1.b_2.a(rootView, id);
            if (mainSwitch == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = U1.b_2.a(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.fragment_loader;
            LoaderModal fragmentLoader = (LoaderModal) U1.b_2.a(rootView, id);
            if (fragmentLoader == null) {
                break missingId;
            }

            // Reached only after the ten lookups above succeed, so a missing view among them is
            // reported before a root of the wrong type raises ClassCastException here.
            ConstraintLayout rootEdgetoEdge = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = U1.b_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = U1.b_2.a(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) U1.b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) U1.b_2.a(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.pager_two;
            ViewPagerSimple pagerTwo = (ViewPagerSimple) U1.b_2.a(rootView, id);
            if (pagerTwo == null) {
                break missingId;
            }

            id = R.id.pager_divider;
            View pagerDivider = U1.b_2.a(rootView, id);
            if (pagerDivider == null) {
                break missingId;
            }

            id = R.id.page_left;
            FrameLayout pageLeft = (FrameLayout) U1.b_2.a(rootView, id);
            if (pageLeft == null) {
                break missingId;
            }

            id = R.id.page_right;
            FrameLayout pageRight = (FrameLayout) U1.b_2.a(rootView, id);
            if (pageRight == null) {
                break missingId;
            }

            id = R.id.tabs_two;
            TabLayout tabsTwo = (TabLayout) U1.b_2.a(rootView, id);
            if (tabsTwo == null) {
                break missingId;
            }

            id = R.id.line_one;
            View lineOne = U1.b_2.a(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            // R.id.line_two and R.id.line_three are cast to ImageView, while line_one and
            // line_four stay plain View.
            ImageView iconFirst = (ImageView) U1.b_2.a(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.line_three;
            ImageView iconSecond = (ImageView) U1.b_2.a(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.toggle_second;
            Switch toggleSecond = (Switch) U1.b_2.a(rootView, id);
            if (toggleSecond == null) {
                break missingId;
            }

            id = R.id.line_four;
            View lineFour = U1.b_2.a(rootView, id);
            if (lineFour == null) {
                break missingId;
            }

            // Positions must match the constructor; the root is passed twice, as root and as
            // contentLayout.
            return new MainBinding((ConstraintLayout) rootView, contentRecycler, dialogTitle,
                    dividerTop, guideStart, guideEnd, guideTop, guideBottom, mainSwitch,
                    separator, fragmentLoader, rootEdgetoEdge, divider, dividerBottom, toolbar,
                    toolbarTitle, pagerTwo, pagerDivider, pageLeft, pageRight, tabsTwo,
                    lineOne, iconFirst, iconSecond, toggleSecond, lineFour);
        }
        // Example: content_recycler is found but dialog_title is absent, so id still holds
        // R.id.dialog_title, and the message ends with the full resource name, of the form
        // package:id/dialog_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
