/*
 * Binds the views of a settings layout to typed fields, with no data variables involved. A static
 * table maps view ids to slot indexes. The constructor fills an 18-slot array from the inflated
 * root and passes each slot to the parent constructor. The single dirty flag only records whether
 * one binding pass is still pending: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.zaldanor.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrenex.launcher.R;

public class ActivitySettingsNotificationFilterBindingImpl extends ActivitySettingsNotificationFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 17 belong to views looked up by id. Slot 0 is not in this table and is read
        // by the super call as the layout's ConstraintLayout, which is why mapBindings is told
        // there are 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 1);
        sViewsWithIds.put(R.id.guidelineBottom, 2);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.guidelineStart, 3);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor, 5);
        sViewsWithIds.put(R.id.wallpaperColor, 6);
        sViewsWithIds.put(R.id.wallpaperGradient, 7);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.settingsNotificationFilterToolbar, 8);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.hideScreenNotificationsSwitch, 9);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.view4, 10);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.access_notification_permissions, 11);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.view7, 12);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.settingsNotificationAppPreferences, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.view6ForClicking, 15);
        sViewsWithIds.put(com.zaldanor.launcher.R.id.pushDownModal_notification_filter, 16);
        sViewsWithIds.put(R.id.pushdown_CTA_blocker, 17);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending. invalidateAll narrows it to
     * the single bit 0x1, and executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsNotificationFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsNotificationFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is consistent with
        // onFieldChange never reporting a change. Each cast takes its slot from the id table; for
        // example, slot 9 comes from hideScreenNotificationsSwitch and becomes the Switch
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.Switch) bindings[9]
            , (com.zaldanor.launcher.views.common.PushDownModal) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.settingsNotificationFilterLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there are no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind was requested but
            // executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, so every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so clearing the flag is the whole bind.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
