/*
 * Gives typed access to layout_recycler_list, a LinearLayout root holding one RecyclerView.
 * inflate builds the tree, adds it to the parent only on request, and passes the root to bind,
 * which fetches R.id.main_rv with ViewBindings.findChildViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class RecyclerListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    private RecyclerListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.main_rv;
            RecyclerView mainRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mainRv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after main_rv is found, so a missing list is
            // reported before a wrong root type; a missing list throws a NullPointerException
            // naming R.id.main_rv.
            return new RecyclerListBinding((LinearLayout) rootView, mainRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
