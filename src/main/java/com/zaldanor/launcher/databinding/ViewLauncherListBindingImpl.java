/*
 * Implements the data binding for view_launcher_list. The constructor collects the layout's views
 * into an array once through mapBindings, hands them to the parent's fields and schedules a first
 * binding pass. Setting the animation flag marks a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the object's lock and, when either
 * bit is set, applies the flag's LAYOUT_ANIMATE_FLAG to the root's animateLayoutChanges, using
 * false when the flag is null. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and the binding pass, and each of them touches it only inside
 * synchronized(this).
 */
package com.zaldanor.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.LauncherListView;
import com.zaldanor.launcher.views.launcher.LauncherBottomCtaView;

public class ViewLauncherListBindingImpl extends ViewLauncherListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps each view id to its slot in the array that mapBindings fills. The constructor
        // reads the root from slot 0, which is why the array has 9 entries for these 8 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appList, 1);
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.tooltipCta, 3);
        sViewsWithIds.put(R.id.dragActionIcon, 4);
        sViewsWithIds.put(R.id.bannerTextLeft, 5);
        sViewsWithIds.put(R.id.bannerTextRight, 6);
        sViewsWithIds.put(R.id.bannerRectangleFakeButton, 7);
        sViewsWithIds.put(R.id.bannerGroup, 8);
    }

    public ViewLauncherListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings exists only for the private constructor call and is not kept
        // afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewLauncherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (Group) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LauncherBottomCtaView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // The root's tag is cleared after the views are mapped, then setRootTag records this
        // binding on the root view.
        this.launcherListRoot.setTag(null);
        setRootTag(root);
        // This sets the 0x2 bit, so the first pass applies the flag even if the setter is never
        // called; with a null flag, animateLayoutChanges becomes false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so pending bits are replaced. Because
                // 0x2 falls inside the 0x3 mask, the next pass still applies the flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set. The all-ones initial value makes it true before
            // the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            // null passes the cast and later yields false, but a value of another type throws
            // ClassCastException here.
            setHomeScreenAnimationFlag((LauncherListView.Companion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeScreenAnimationFlag(@Nullable LauncherListView.Companion HomeScreenAnimationFlag) {
        this.mHomeScreenAnimationFlag = HomeScreenAnimationFlag;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter call during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LauncherListView.Companion homeScreenAnimationFlag = mHomeScreenAnimationFlag;
        // This stays false when the flag object is null, so animateLayoutChanges is switched off
        // in that case.
        boolean androidXConstraintlayoutWidgetConstraintLayoutAndroidLayoutAnimateLayoutChangesHomeScreenAnimationFlagLAYOUT_ANIMATE_FLAGJavaLangBooleanFalse = false;

        // 0x3 covers both bits. For example, after only invalidateAll, the flags are 0x2 and 0x2 &
        // 0x3 = 2, so the flag is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (homeScreenAnimationFlag != null) {
                    // read homeScreenAnimationFlag.LAYOUT_ANIMATE_FLAG
                    androidXConstraintlayoutWidgetConstraintLayoutAndroidLayoutAnimateLayoutChangesHomeScreenAnimationFlagLAYOUT_ANIMATE_FLAGJavaLangBooleanFalse = homeScreenAnimationFlag.getLAYOUT_ANIMATE_FLAG();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This is written even when the value is false, so a later null flag turns animation
            // off again.
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.launcherListRoot, androidXConstraintlayoutWidgetConstraintLayoutAndroidLayoutAnimateLayoutChangesHomeScreenAnimationFlagLAYOUT_ANIMATE_FLAGJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeScreenAnimationFlag
        flag 1 (0x2L): null
    flag mapping end*/
}
