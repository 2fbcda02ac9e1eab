/*
 * Gives typed access to the layout_edit_text_back layout: its ConstraintLayout root and one
 * EditTextBackListener view. inflate builds the tree, adds it to the parent only on request, and
 * passes the root to bind. bind fetches the view with ViewBindings.findChildViewById and throws a
 * NullPointerException naming R.id.edit_text_back_listener when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.EditTextBackListener;

public final class EditTextBackBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final EditTextBackListener dialogEditText;

    /**
     * Same object as the root: bind casts rootView rather than looking this up.
     */
    public final ConstraintLayout contentLayout;

    private EditTextBackBinding(ConstraintLayout rootView,
            EditTextBackListener editTextBackListener, ConstraintLayout contentLayout) {
        this.root = rootView;
        this.dialogEditText = editTextBackListener;
        this.contentLayout = contentLayout;
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }

    public static EditTextBackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root, not the parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_edit_text_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextBackBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.edit_text_back_listener;
            EditTextBackListener editTextBackListener = (EditTextBackListener) ViewBindings.findChildViewById(rootView, id);
            if (editTextBackListener == null) {
                break missingId;
            }

            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new EditTextBackBinding((ConstraintLayout) rootView, editTextBackListener, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
