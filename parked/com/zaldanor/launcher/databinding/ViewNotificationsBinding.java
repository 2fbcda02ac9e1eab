/*
 * Keeps typed references to the views of the notifications screen layout, including custom views
 * from the app's views packages and a nested binding for the not-perfect onboarding modal. The
 * three-argument inflate builds the layout and calls bind. bind runs eighteen id lookups in a
 * fixed order, hands the modal's children to ViewNotificationsOnboardingNotPerfectBinding.bind,
 * casts the root and builds the instance through the private constructor. Any missing required
 * view stops binding with a NullPointerException, so an instance exists only when every listed
 * view was found.
 */
package com.zaldanor.launcher.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.AppSelectionView;
import com.zaldanor.launcher.views.common.NotificationsDropDownFilterView;
import com.zaldanor.launcher.views.common.PushDownModal;

public final class ViewNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View boxDivider;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final TextView disabledDescription;

  @NonNull
  public final TextView disabledDescription2;

  @NonNull
  public final LinearLayout disabledLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView done;

  @NonNull
  public final NotificationsDropDownFilterView dropDownFilter;

  @NonNull
  public final TextView emptyNotifications;

  @NonNull
  public final RelativeLayout filterModeDropDown;

  @NonNull
  public final Group groupEnabled;

  @NonNull
  public final View locker;

  /**
   * Not a view but the binding for the included modal; its own getRoot() is the view found under
   * R.id.notPerfectModal.
   */
  @NonNull
  public final ViewNotificationsOnboardingNotPerfectBinding notPerfectModal;

  @NonNull
  public final PushDownModal notificationPushDown;

  @NonNull
  public final RecyclerView notificationsList;

  /**
   * Filled by casting the root, so it is the same ConstraintLayout getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout notificationsRootLayout;

  @NonNull
  public final AppSelectionView onBoardingEdition;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the one place instances are made, and it calls this only after every
   * lookup returned non-null.
   */
  private ViewNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull View boxDivider,
      @NonNull TextView clearAll, @NonNull TextView disabledDescription,
      @NonNull TextView disabledDescription2, @NonNull LinearLayout disabledLayout,
      @NonNull View divider2, @NonNull TextView done,
      @NonNull NotificationsDropDownFilterView dropDownFilter,
      @NonNull TextView emptyNotifications, @NonNull RelativeLayout filterModeDropDown,
      @NonNull Group groupEnabled, @NonNull View locker,
      @NonNull ViewNotificationsOnboardingNotPerfectBinding notPerfectModal,
      @NonNull PushDownModal notificationPushDown, @NonNull RecyclerView notificationsList,
      @NonNull ConstraintLayout notificationsRootLayout,
      @NonNull AppSelectionView onBoardingEdition, @NonNull View pushdownCTABlocker,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.boxDivider = boxDivider;
    this.clearAll = clearAll;
    this.disabledDescription = disabledDescription;
    this.disabledDescription2 = disabledDescription2;
    this.disabledLayout = disabledLayout;
    this.divider2 = divider2;
    this.done = done;
    this.dropDownFilter = dropDownFilter;
    this.emptyNotifications = emptyNotifications;
    this.filterModeDropDown = filterModeDropDown;
    this.groupEnabled = groupEnabled;
    this.locker = locker;
    this.notPerfectModal = notPerfectModal;
    this.notificationPushDown = notificationPushDown;
    this.notificationsList = notificationsList;
    this.notificationsRootLayout = notificationsRootLayout;
    this.onBoardingEdition = onBoardingEdition;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below when attachToParent
    // is true, and then a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.boxDivider;
      View boxDivider = ViewBindings.findChildViewById(rootView, id);
      if (boxDivider == null) {
        break missingId;
      }

      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.disabledDescription;
      TextView disabledDescription = ViewBindings.findChildViewById(rootView, id);
      if (disabledDescription == null) {
        break missingId;
      }

      id = R.id.disabledDescription2;
      TextView disabledDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (disabledDescription2 == null) {
        break missingId;
      }

      id = R.id.disabledLayout;
      LinearLayout disabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledLayout == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dropDownFilter;
      // findChildViewById returns whatever type the variable asks for, so if the view under this
      // id is not a NotificationsDropDownFilterView the assignment throws ClassCastException
      // rather than giving null.
      NotificationsDropDownFilterView dropDownFilter = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFilter == null) {
        break missingId;
      }

      id = R.id.emptyNotifications;
      TextView emptyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotifications == null) {
        break missingId;
      }

      id = R.id.filterModeDropDown;
      RelativeLayout filterModeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (filterModeDropDown == null) {
        break missingId;
      }

      id = R.id.groupEnabled;
      Group groupEnabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEnabled == null) {
        break missingId;
      }

      id = R.id.locker;
      View locker = ViewBindings.findChildViewById(rootView, id);
      if (locker == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of the included layout; the nested bind below
      // checks its children and casts it.
      id = R.id.notPerfectModal;
      View notPerfectModal = ViewBindings.findChildViewById(rootView, id);
      if (notPerfectModal == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing child of the modal,
      // before notificationPushDown and later views are checked; a modal root that is not a
      // ConstraintLayout fails there with ClassCastException.
      ViewNotificationsOnboardingNotPerfectBinding binding_notPerfectModal = ViewNotificationsOnboardingNotPerfectBinding.bind(notPerfectModal);

      id = R.id.notificationPushDown;
      PushDownModal notificationPushDown = ViewBindings.findChildViewById(rootView, id);
      if (notificationPushDown == null) {
        break missingId;
      }

      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a ConstraintLayout fails here with
      // ClassCastException once the list is found, before onBoardingEdition is checked.
      ConstraintLayout notificationsRootLayout = (ConstraintLayout) rootView;

      id = R.id.onBoardingEdition;
      AppSelectionView onBoardingEdition = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingEdition == null) {
        break missingId;
      }

      // The resource id is pushdown_CTA_blocker while the field is pushdownCTABlocker, so an error
      // for this view shows the resource name, not the field name.
      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; adjacent ones of the same type, such
      // as disabledDescription and disabledDescription2, would still compile if swapped, so keep
      // the order matched.
      return new ViewNotificationsBinding((ConstraintLayout) rootView, boxDivider, clearAll,
          disabledDescription, disabledDescription2, disabledLayout, divider2, done, dropDownFilter,
          emptyNotifications, filterModeDropDown, groupEnabled, locker, binding_notPerfectModal,
          notificationPushDown, notificationsList, notificationsRootLayout, onBoardingEdition,
          pushdownCTABlocker, title);
    }
    // Example: if clearAll exists but disabledDescription does not, id holds
    // R.id.disabledDescription at the break and the message names it; views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
