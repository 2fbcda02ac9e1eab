/*
 * Typed holder for the launcher screen's views. inflate builds the layout and passes it to bind.
 * bind looks up every required child by id in a fixed order and either throws, naming the first id
 * it cannot find, or builds the holder. One child is wrapped by ButtonRowBinding, so that row's
 * own checks run during this bind. The root must be a ConstraintLayout and is exposed both through
 * getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.AppSelectionView;
import com.zaldanor.launcher.views.common.NotificationsDropDownFilterView;
import com.zaldanor.launcher.views.common.PushDownModal;

import viewbinding.BindingViews;
import viewbinding.ViewBinding;

public final class LauncherScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final AppSelectionView appSelectionView;

  /**
   * Nested holder for the view found under R.id.filterBinding; that view must pass
   * ButtonRowBinding.bind, which includes being a ConstraintLayout.
   */
  @NonNull
  public final ButtonRowBinding filterBinding;

  @NonNull
  public final NotificationsDropDownFilterView filterView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Group groupView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final PushDownModal pushDownModal;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout dropdownContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView summaryView;

  /**
   * Found under R.id.headerTitle, and subtitleView under R.id.headerSubtitle; error messages name
   * the ids, not these fields.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View overlayDivider;

  /**
   * Parameter order follows bind's lookup order with the root first, not the field order, so a new
   * view must be added at the same position here and in bind's final call.
   */
  private LauncherScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView summaryView,
      @NonNull LinearLayout headerRow, @NonNull View separator, @NonNull TextView emptyText,
      @NonNull NotificationsDropDownFilterView filterView, @NonNull TextView countView,
      @NonNull RelativeLayout dropdownContainer, @NonNull Group groupView,
      @NonNull View overlayDivider, @NonNull ButtonRowBinding filterBinding,
      @NonNull PushDownModal pushDownModal, @NonNull RecyclerView appList,
      @NonNull ConstraintLayout contentLayout, @NonNull AppSelectionView appSelectionView,
      @NonNull View footerDivider, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.summaryView = summaryView;
    this.headerRow = headerRow;
    this.separator = separator;
    this.emptyText = emptyText;
    this.filterView = filterView;
    this.countView = countView;
    this.dropdownContainer = dropdownContainer;
    this.groupView = groupView;
    this.overlayDivider = overlayDivider;
    this.filterBinding = filterBinding;
    this.pushDownModal = pushDownModal;
    this.appList = appList;
    this.contentLayout = contentLayout;
    this.appSelectionView = appSelectionView;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.launcher_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException; pass false
      // when there is no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherScreenBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that failed, and the
    // message below reports it.
    int id;
    // Each null lookup breaks out to the throw after this block; the return is reached only when
    // every view is present.
    missingId: {
      id = R.id.divider;
      View divider = BindingViews.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView titleView = BindingViews.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView subtitleView = BindingViews.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      TextView summaryView = BindingViews.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = BindingViews.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = BindingViews.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = BindingViews.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterView;
      NotificationsDropDownFilterView filterView = BindingViews.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = BindingViews.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.dropdownContainer;
      RelativeLayout dropdownContainer = BindingViews.findChildViewById(rootView, id);
      if (dropdownContainer == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = BindingViews.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.overlayDivider;
      View overlayDivider = BindingViews.findChildViewById(rootView, id);
      if (overlayDivider == null) {
        break missingId;
      }

      id = R.id.filterBinding;
      View filterBinding = BindingViews.findChildViewById(rootView, id);
      if (filterBinding == null) {
        break missingId;
      }
      // Runs ButtonRowBinding's own lookups on the found view; a child missing there throws that
      // bind's message, not the one below.
      ButtonRowBinding binding_filterBinding = ButtonRowBinding.bind(filterBinding);

      id = R.id.pushDownModal;
      PushDownModal pushDownModal = BindingViews.findChildViewById(rootView, id);
      if (pushDownModal == null) {
        break missingId;
      }

      id = R.id.appList;
      RecyclerView appList = BindingViews.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException before appSelectionView and the later views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.appSelectionView;
      AppSelectionView appSelectionView = BindingViews.findChildViewById(rootView, id);
      if (appSelectionView == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = BindingViews.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = BindingViews.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new LauncherScreenBinding2(contentLayout, divider, titleView,
          subtitleView, summaryView, headerRow, separator, emptyText, filterView, countView,
          dropdownContainer, groupView, overlayDivider, binding_filterBinding, pushDownModal,
          appList, contentLayout, appSelectionView, footerDivider, footerText);
    }
    // getResourceName gives the failed id's full resource name for the message, and throws instead
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
