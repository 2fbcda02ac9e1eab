/*
 * Data-binding holder for the bottom call-to-action layout. The constructor maps the inflated
 * views into slots, passes them to the base class and requests a first bind. Changes are tracked
 * in dirty bits guarded by the instance lock: setViewModel and invalidateAll set bits and request
 * a rebind. executeBindings then clears the bits and passes the view model's enabled flag to the
 * visibility adapter for rootLayout.
 */
package app.ui.binding;

import android.view.View;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.BottomCta;

import adapters.VisibilityAdapters;

public class LauncherBottomCtaBinding extends LauncherBottomCtaBaseBinding {

    /**
     * Maps child view ids to their slot numbers in the array that mapBindings fills; the slots run
     * from 0 to 9.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomCta, 1);
        sViewsWithIds.put(R.id.cta, 2);
        sViewsWithIds.put(R.id.ctaGuide, 3);
        sViewsWithIds.put(R.id.ctaTitle, 4);
        sViewsWithIds.put(R.id.elevation, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guidelineTop, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.title, 9);
    }

    public LauncherBottomCtaBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the slot count, so an id added to sViewsWithIds needs a slot below it and a
        // matching argument in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LauncherBottomCtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included layout's view, wrapped in its own BottomCtaBinding, or null
        // when it is absent; the other slots are cast to their view types.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.zaldanor.launcher.views.launcher.LauncherBottomCtaView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (bindings[1] != null) ? BottomCtaBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on rootLayout, records this binding on root with setRootTag, then
        // invalidateAll schedules the first executeBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
                // either bit alone makes executeBindings read the current model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BottomCta.Model ViewModel) {
        // A null model is accepted; the next executeBindings then passes false for rootLayout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setViewModel that arrives during
            // the bind sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabled = false;
        BottomCta.Model viewModel = mViewModel;

        // Either bit selects the update. Example: flags 0x2 after invalidateAll with no model
        // leave enabled false, so rootLayout receives false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            VisibilityAdapters.setVisible(this.rootLayout, viewModelEnabled);
        }
    }
    /**
     * Starts with every bit set; the invalidateAll in the constructor replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
