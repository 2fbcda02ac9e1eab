/*
 * Maps the sign-up screen layout's views to typed fields so callers can reach them without their
 * own ID lookups. The inflate methods build the view tree from
 * R.layout.activity_settings_pro_sign_up and hand its root to bind. bind finds every required
 * descendant by ID and only then calls the private constructor, so each field of a returned
 * instance refers to a view in that tree. A missing view stops bind with a NullPointerException
 * naming the resource, and a root that is not a ConstraintLayout fails on a cast.
 */
package com.zaldanor.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.R;

public final class ActivitySettingsProSignUpBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and settingsProSignUp holds the same object
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView comparisonFreeTitle;

  @NonNull
  public final TextView comparisonProTitle;

  @NonNull
  public final TextView iapEnabledFAQText;

  @NonNull
  public final TextView iapEnabledTermsConditionsHead;

  @NonNull
  public final TextView iapEnabledTermsText;

  @NonNull
  public final TextView iapEthosText;

  @NonNull
  public final LinearLayout iapFooter;

  @NonNull
  public final LinearLayout iapFreeVsProDetails;

  @NonNull
  public final ScrollView iapPreSaleContent;

  @NonNull
  public final ConstraintLayout iapPreSaleHeader;

  @NonNull
  public final TextView iapPriceText;

  @NonNull
  public final TextView iapUpgradeFAQText;

  @NonNull
  public final TextView iapUpgradeTermsConditionsHead;

  @NonNull
  public final TextView iapUpgradeTermsText;

  @NonNull
  public final TextView proSubTitle;

  @NonNull
  public final Button restoreButton;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout settingsProSignUp;

  @NonNull
  public final Button upgradeButton;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; the arguments
   * follow the same order as the fields.
   */
  private ActivitySettingsProSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView comparisonFreeTitle,
      @NonNull TextView comparisonProTitle, @NonNull TextView iapEnabledFAQText,
      @NonNull TextView iapEnabledTermsConditionsHead, @NonNull TextView iapEnabledTermsText,
      @NonNull TextView iapEthosText, @NonNull LinearLayout iapFooter,
      @NonNull LinearLayout iapFreeVsProDetails, @NonNull ScrollView iapPreSaleContent,
      @NonNull ConstraintLayout iapPreSaleHeader, @NonNull TextView iapPriceText,
      @NonNull TextView iapUpgradeFAQText, @NonNull TextView iapUpgradeTermsConditionsHead,
      @NonNull TextView iapUpgradeTermsText, @NonNull TextView proSubTitle,
      @NonNull Button restoreButton, @NonNull ConstraintLayout settingsProSignUp,
      @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.comparisonFreeTitle = comparisonFreeTitle;
    this.comparisonProTitle = comparisonProTitle;
    this.iapEnabledFAQText = iapEnabledFAQText;
    this.iapEnabledTermsConditionsHead = iapEnabledTermsConditionsHead;
    this.iapEnabledTermsText = iapEnabledTermsText;
    this.iapEthosText = iapEthosText;
    this.iapFooter = iapFooter;
    this.iapFreeVsProDetails = iapFreeVsProDetails;
    this.iapPreSaleContent = iapPreSaleContent;
    this.iapPreSaleHeader = iapPreSaleHeader;
    this.iapPriceText = iapPriceText;
    this.iapUpgradeFAQText = iapUpgradeFAQText;
    this.iapUpgradeTermsConditionsHead = iapUpgradeTermsConditionsHead;
    this.iapUpgradeTermsText = iapUpgradeTermsText;
    this.proSubTitle = proSubTitle;
    this.restoreButton = restoreButton;
    this.settingsProSignUp = settingsProSignUp;
    this.upgradeButton = upgradeButton;
  }

  /**
   * Returns the exact view bind received, with no copy; it is the top of the tree that every other
   * field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent are not applied and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySettingsProSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsProSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach; passing
    // parent still lets the inflater build layout params for the root. Attaching separately below
    // keeps the inflated root as what bind receives, whereas inflating with true would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_settings_pro_sign_up, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsProSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the view that was missing. Lookups run in field order, so only
    // the first absent view is reported; for example, if closeButton is found but
    // comparisonFreeTitle is not, the break leaves id = R.id.comparisonFreeTitle.
    missingId: {
      id = R.id.closeButton;
      // Searches rootView's descendants for the ID, giving null if none matches; the generic
      // result is cast to ImageButton on assignment, so a view of another class with this ID
      // throws ClassCastException here rather than breaking.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comparisonFreeTitle;
      TextView comparisonFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (comparisonFreeTitle == null) {
        break missingId;
      }

      id = R.id.comparisonProTitle;
      TextView comparisonProTitle = ViewBindings.findChildViewById(rootView, id);
      if (comparisonProTitle == null) {
        break missingId;
      }

      id = R.id.iapEnabledFAQText;
      TextView iapEnabledFAQText = ViewBindings.findChildViewById(rootView, id);
      if (iapEnabledFAQText == null) {
        break missingId;
      }

      id = R.id.iapEnabledTermsConditionsHead;
      TextView iapEnabledTermsConditionsHead = ViewBindings.findChildViewById(rootView, id);
      if (iapEnabledTermsConditionsHead == null) {
        break missingId;
      }

      id = R.id.iapEnabledTermsText;
      TextView iapEnabledTermsText = ViewBindings.findChildViewById(rootView, id);
      if (iapEnabledTermsText == null) {
        break missingId;
      }

      id = R.id.iapEthosText;
      TextView iapEthosText = ViewBindings.findChildViewById(rootView, id);
      if (iapEthosText == null) {
        break missingId;
      }

      id = R.id.iapFooter;
      LinearLayout iapFooter = ViewBindings.findChildViewById(rootView, id);
      if (iapFooter == null) {
        break missingId;
      }

      id = R.id.iapFreeVsProDetails;
      LinearLayout iapFreeVsProDetails = ViewBindings.findChildViewById(rootView, id);
      if (iapFreeVsProDetails == null) {
        break missingId;
      }

      id = R.id.iapPreSaleContent;
      ScrollView iapPreSaleContent = ViewBindings.findChildViewById(rootView, id);
      if (iapPreSaleContent == null) {
        break missingId;
      }

      id = R.id.iapPreSaleHeader;
      ConstraintLayout iapPreSaleHeader = ViewBindings.findChildViewById(rootView, id);
      if (iapPreSaleHeader == null) {
        break missingId;
      }

      id = R.id.iapPriceText;
      TextView iapPriceText = ViewBindings.findChildViewById(rootView, id);
      if (iapPriceText == null) {
        break missingId;
      }

      id = R.id.iapUpgradeFAQText;
      TextView iapUpgradeFAQText = ViewBindings.findChildViewById(rootView, id);
      if (iapUpgradeFAQText == null) {
        break missingId;
      }

      id = R.id.iapUpgradeTermsConditionsHead;
      TextView iapUpgradeTermsConditionsHead = ViewBindings.findChildViewById(rootView, id);
      if (iapUpgradeTermsConditionsHead == null) {
        break missingId;
      }

      id = R.id.iapUpgradeTermsText;
      TextView iapUpgradeTermsText = ViewBindings.findChildViewById(rootView, id);
      if (iapUpgradeTermsText == null) {
        break missingId;
      }

      id = R.id.proSubTitle;
      TextView proSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (proSubTitle == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // The root is cast, not searched by ID; a root that is not a ConstraintLayout throws
      // ClassCastException here, but only once all earlier lookups have succeeded.
      ConstraintLayout settingsProSignUp = (ConstraintLayout) rootView;

      id = R.id.upgradeButton;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the rootView parameter,
      // so rootView and settingsProSignUp are the same object.
      return new ActivitySettingsProSignUpBinding((ConstraintLayout) rootView, closeButton,
          comparisonFreeTitle, comparisonProTitle, iapEnabledFAQText,
          iapEnabledTermsConditionsHead, iapEnabledTermsText, iapEthosText, iapFooter,
          iapFreeVsProDetails, iapPreSaleContent, iapPreSaleHeader, iapPriceText, iapUpgradeFAQText,
          iapUpgradeTermsConditionsHead, iapUpgradeTermsText, proSubTitle, restoreButton,
          settingsProSignUp, upgradeButton);
    }
    // Reached only through a break, so id holds the ID of the first missing view; getResourceName
    // turns that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
