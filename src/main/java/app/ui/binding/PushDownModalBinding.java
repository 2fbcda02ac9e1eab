package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.PushDownModal;

/**
 * Holds the views of R.layout.layout_push_down_modal. All fields are non-null once bind() returns.
 */
public final class PushDownModalBinding implements U1.a_2 {
    private final ConstraintLayout root;

    public final Guideline startGuide;

    public final Guideline endGuide;

    public final PushDownModal pushDownModal;

    public final View divider;

    public final RecyclerView recyclerView;

    public final ConstraintLayout contentLayout;

    public final Toolbar toolbar;

    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    /**
     * The rootPushDownAuto argument is stored as contentLayout. bind() passes the root view for
     * it, so contentLayout and getRoot() are the same object.
     */
    private PushDownModalBinding(ConstraintLayout rootView, Guideline startGuide, Guideline endGuide,
            PushDownModal pushDownModal, View divider, RecyclerView recyclerView,
            ConstraintLayout rootPushDownAuto, Toolbar toolbar, View firstDivider,
            View secondDivider, View thirdDivider) {
        this.root = rootView;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.pushDownModal = pushDownModal;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.contentLayout = rootPushDownAuto;
        this.toolbar = toolbar;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }

    public static PushDownModalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching, then adds the root manually when attachToParent is true.
     * That case requires a non-null parent.
     */
    public static PushDownModalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_push_down_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Child lookups run in a fixed order, and the first null aborts the whole binding. Only that
     * first missing id is reported.
     */
    public static PushDownModalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.guide_start;
            Guideline guideStart = (Guideline) U1.b_2.a(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            Guideline guideEnd = (Guideline) U1.b_2.a(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.push_down_modal;
            PushDownModal pushDownModal = (PushDownModal) U1.b_2.a(rootView, id);
            if (pushDownModal == null) {
                break missingId;
            }

            id = R.id.modal_divider;
            View divider = U1.b_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) U1.b_2.a(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root doubles as contentLayout. A root of any other type throws a
            // ClassCastException here, before the remaining lookups run.
            ConstraintLayout rootPushDownAuto = (ConstraintLayout) rootView;

            id = R.id.toolbar_push_down;
            Toolbar toolbarPushDown = (Toolbar) U1.b_2.a(rootView, id);
            if (toolbarPushDown == null) {
                break missingId;
            }

            id = R.id.line_one;
            View dividerOne = U1.b_2.a(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            View dividerTwo = U1.b_2.a(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.line_three;
            View dividerThree = U1.b_2.a(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            return new PushDownModalBinding((ConstraintLayout) rootView, guideStart, guideEnd, pushDownModal, divider, recycler, rootPushDownAuto, toolbarPushDown, dividerOne, dividerTwo, dividerThree);
        }
        // id still names the lookup that broke out of the block above. That id is what appears in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
