/*
 * Gives typed access to every view in the view_app_list layout, including several custom view
 * classes, a search field, two recycler lists and the root ConstraintLayout. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind, or from bind
 * directly on an existing root. bind resolves twenty children by id in a fixed order and builds
 * the instance only when all are found. Otherwise it throws a NullPointerException naming the
 * first missing id. The fields never change after construction.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.views.common.AppsDropDownFilterView;
import com.zaldanor.launcher.views.common.PushDownModal;
import com.zaldanor.launcher.views.common.PushDownModalFilter;
import com.zaldanor.launcher.views.launcher.LauncherBottomCtaView;

public final class ViewAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final PushDownModal appPushDown;

  @NonNull
  public final PushDownModalFilter appPushDownFilter;

  /**
   * This is rootView cast to ConstraintLayout, not a separate lookup, so it refers to the same
   * view as getRoot().
   */
  @NonNull
  public final ConstraintLayout appViewListRoot;

  @NonNull
  public final ImageView backSearchButton;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final LauncherBottomCtaView dragActionIcon;

  @NonNull
  public final AppsDropDownFilterView dropDownAppFilter;

  @NonNull
  public final RelativeLayout filterAppDropDown;

  /**
   * The field is typed View, so callers get only View methods without their own cast.
   */
  @NonNull
  public final View locker;

  @NonNull
  public final RelativeLayout noResultsContainer;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final View pushdownCTABlocker;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ConstraintLayout searchBox;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageView searchButtonBg;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView title;

  private ViewAppListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appList,
      @NonNull PushDownModal appPushDown, @NonNull PushDownModalFilter appPushDownFilter,
      @NonNull ConstraintLayout appViewListRoot, @NonNull ImageView backSearchButton,
      @NonNull ImageView clearSearchButton, @NonNull LauncherBottomCtaView dragActionIcon,
      @NonNull AppsDropDownFilterView dropDownAppFilter,
      @NonNull RelativeLayout filterAppDropDown, @NonNull View locker,
      @NonNull RelativeLayout noResultsContainer, @NonNull TextView noResultsText,
      @NonNull View pushdownCTABlocker, @NonNull ImageView refreshButton,
      @NonNull ConstraintLayout searchBox, @NonNull ImageButton searchButton,
      @NonNull ImageView searchButtonBg, @NonNull AppCompatEditText searchField,
      @NonNull RecyclerView searchListView, @NonNull TextView settings, @NonNull TextView title) {
    this.rootView = rootView;
    this.appList = appList;
    this.appPushDown = appPushDown;
    this.appPushDownFilter = appPushDownFilter;
    this.appViewListRoot = appViewListRoot;
    this.backSearchButton = backSearchButton;
    this.clearSearchButton = clearSearchButton;
    this.dragActionIcon = dragActionIcon;
    this.dropDownAppFilter = dropDownAppFilter;
    this.filterAppDropDown = filterAppDropDown;
    this.locker = locker;
    this.noResultsContainer = noResultsContainer;
    this.noResultsText = noResultsText;
    this.pushdownCTABlocker = pushdownCTABlocker;
    this.refreshButton = refreshButton;
    this.searchBox = searchBox;
    this.searchButton = searchButton;
    this.searchButtonBg = searchButtonBg;
    this.searchField = searchField;
    this.searchListView = searchListView;
    this.settings = settings;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not turned into layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // this layout's root, which bind must receive. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are twenty lookups, each storing its id first. A break leaves id on the failing one.
    // For example, if searchField is absent, the sixteen lookups before it succeed and the thrown
    // message names searchField.
    missingId: {
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.appPushDown;
      // findChildViewById is generic, so the declared variable type becomes a cast. A view of an
      // unrelated class under this id throws ClassCastException instead of taking the missing-id
      // path.
      PushDownModal appPushDown = ViewBindings.findChildViewById(rootView, id);
      if (appPushDown == null) {
        break missingId;
      }

      id = R.id.appPushDownFilter;
      PushDownModalFilter appPushDownFilter = ViewBindings.findChildViewById(rootView, id);
      if (appPushDownFilter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the first
      // three lookups pass.
      ConstraintLayout appViewListRoot = (ConstraintLayout) rootView;

      id = R.id.backSearchButton;
      ImageView backSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (backSearchButton == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.dragActionIcon;
      LauncherBottomCtaView dragActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragActionIcon == null) {
        break missingId;
      }

      id = R.id.dropDownAppFilter;
      AppsDropDownFilterView dropDownAppFilter = ViewBindings.findChildViewById(rootView, id);
      if (dropDownAppFilter == null) {
        break missingId;
      }

      id = R.id.filterAppDropDown;
      RelativeLayout filterAppDropDown = ViewBindings.findChildViewById(rootView, id);
      if (filterAppDropDown == null) {
        break missingId;
      }

      id = R.id.locker;
      View locker = ViewBindings.findChildViewById(rootView, id);
      if (locker == null) {
        break missingId;
      }

      id = R.id.noResultsContainer;
      RelativeLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.noResultsText;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      // The resource id is pushdown_CTA_blocker, while the variable and field are
      // pushdownCTABlocker. Look the view up in the layout by the id, not by the field name.
      id = R.id.pushdown_CTA_blocker;
      View pushdownCTABlocker = ViewBindings.findChildViewById(rootView, id);
      if (pushdownCTABlocker == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.searchBox;
      ConstraintLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchButtonBg;
      ImageView searchButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonBg == null) {
        break missingId;
      }

      id = R.id.searchField;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      // The id name settings is also used in settings_activity, where it is a FrameLayout. This
      // lookup searches only under this rootView, and here the view must be a TextView.
      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional and several share a type: four ImageViews, four TextViews and two
      // RecyclerViews. Swapping two of them would still compile and silently point fields at the
      // wrong views, so keep this order matched to the constructor.
      return new ViewAppListBinding((ConstraintLayout) rootView, appList, appPushDown,
          appPushDownFilter, appViewListRoot, backSearchButton, clearSearchButton, dragActionIcon,
          dropDownAppFilter, filterAppDropDown, locker, noResultsContainer, noResultsText,
          pushdownCTABlocker, refreshButton, searchBox, searchButton, searchButtonBg, searchField,
          searchListView, settings, title);
    }
    // Only the id of the first missing view is reported. A layout missing several views needs one
    // fix per run to see each name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
