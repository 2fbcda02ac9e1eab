/*
 * Holds typed references to the views of one inflated screen layout, so callers reach them without
 * repeated id lookups. inflate builds the view tree from a layout resource and hands its root to
 * bind. bind resolves each required child by id in a fixed order, wraps the scroller child in its
 * own FastScrollerBinding, and only then calls the private constructor. Every field is final and
 * set once. If any lookup returns null, bind throws a NullPointerException naming the missing
 * resource instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.views.common.AppsDropDownFilterView;
import com.zaldanor.launcher.views.common.PushDownModal;
import com.zaldanor.launcher.views.launcher.LauncherBottomCtaView;

public final class LauncherScreenBinding implements ViewBinding {
  /**
   * Same object as container; it is typed as ConstraintLayout because bind casts the root view to
   * that class.
   */
  private final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final PushDownModal pushDownModal;

  /**
   * Not found by lookup: bind fills it with the root view itself, so this field and getRoot()
   * return the same instance.
   */
  public final ConstraintLayout container;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final LauncherBottomCtaView bottomCta;

  public final AppsDropDownFilterView filterView;

  /**
   * A nested binding rather than a view; its getRoot() gives the scroller view found under this
   * screen's root.
   */
  public final FastScrollerBinding scroller;

  public final RelativeLayout layoutOne;

  public final View divider;

  public final RelativeLayout layoutTwo;

  public final TextView labelOne;

  public final View separator;

  public final ImageView iconOne;

  public final ConstraintLayout layoutThree;

  public final ImageButton button;

  public final ImageView iconTwo;

  public final AppCompatEditText searchField;

  public final RecyclerView recyclerViewTwo;

  public final TextView labelTwo;

  public final TextView labelThree;

  /**
   * Only bind calls this, after every view has been checked for null, so none of the fields ever
   * holds null.
   */
  private LauncherScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      PushDownModal pushDownModal, ConstraintLayout container, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, LauncherBottomCtaView bottomCta,
      AppsDropDownFilterView filterView, FastScrollerBinding scroller, RelativeLayout layoutOne,
      View divider, RelativeLayout layoutTwo, TextView labelOne, View separator, ImageView iconOne,
      ConstraintLayout layoutThree, ImageButton button, ImageView iconTwo,
      AppCompatEditText searchField, RecyclerView recyclerViewTwo, TextView labelTwo,
      TextView labelThree) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.pushDownModal = pushDownModal;
    this.container = container;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.bottomCta = bottomCta;
    this.filterView = filterView;
    this.scroller = scroller;
    this.layoutOne = layoutOne;
    this.divider = divider;
    this.layoutTwo = layoutTwo;
    this.labelOne = labelOne;
    this.separator = separator;
    this.iconOne = iconOne;
    this.layoutThree = layoutThree;
    this.button = button;
    this.iconTwo = iconTwo;
    this.searchField = searchField;
    this.recyclerViewTwo = recyclerViewTwo;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true; in that case parent must be non-null or addView
   * fails. Either way the result goes through bind, so a layout missing a required view throws
   * here.
   */
  public static LauncherScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558566, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is present. Lookups run in field order, and
   * the first null skips both the remaining lookups and the return.
   */
  public static LauncherScreenBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131361886;
      // findChildViewById returns null when no view under rootView carries the id, and that is the
      // only case that breaks out here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131361889;
      PushDownModal pushDownModal = ViewBindings.findChildViewById(rootView, id);
      if (pushDownModal == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another class fails here with
      // ClassCastException, after the first two lookups have already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131361899;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131361954;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131361996;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362036;
      LauncherBottomCtaView bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }

      id = 2131362046;
      AppsDropDownFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = 2131362069;
      View scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }
      // Binding the child here also checks its own two required views. If one is missing,
      // FastScrollerBinding.bind throws with that inner id, not through this method's missingId
      // path.
      FastScrollerBinding binding_scroller = FastScrollerBinding.bind(scroller);

      id = 2131362076;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362215;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362280;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362281;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362341;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362348;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362374;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362375;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362376;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362377;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = 2131362378;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = 2131362409;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362528;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and container end up as the same
      // object.
      return new LauncherScreenBinding((ConstraintLayout) rootView, recyclerView, pushDownModal,
          container, imageOne, imageTwo, imageThree, bottomCta, filterView, binding_scroller,
          layoutOne, divider, layoutTwo, labelOne, separator, iconOne, layoutThree, button, iconTwo,
          searchField, recyclerViewTwo, labelTwo, labelThree);
    }
    // Reached only by a break, so id still holds the value set just before the failing lookup. For
    // example, if the PushDownModal lookup returns null, the message names that second id rather
    // than the RecyclerView's.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a mismatch between the layout and this class
    // show up at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
