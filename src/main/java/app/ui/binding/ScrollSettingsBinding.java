/*
 * Binds a settings layout whose root is a ScrollView holding an icon, an EditText, four labels,
 * three seek bars, two dividers, two captions, two guidelines and a ConstraintLayout. Here
 * container is a child found by lookup, while the root itself reappears as scrollView. bind
 * resolves the sixteen children by id in a fixed order and builds the binding only if all of them
 * exist. The first absent one ends the lookups with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollSettingsBinding implements ViewBinding {
  /**
   * The same ScrollView object as scrollView; both come from casting rootView.
   */
  private final ScrollView root;

  public final ImageView icon;

  /**
   * Found by id rather than taken from the root, so it is a different object from getRoot().
   */
  public final ConstraintLayout container;

  /**
   * Required like any other child; a layout without a view at this id makes bind throw.
   */
  public final Guideline startGuide;

  public final Guideline endGuide;

  public final EditText searchField;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  /**
   * Filled from rootView itself, so it always equals getRoot().
   */
  public final ScrollView scrollView;

  public final SeekBar seekBar1;

  public final View divider1;

  public final SeekBar seekBar2;

  public final SeekBar seekBar3;

  public final View divider2;

  public final TextView caption1;

  public final TextView caption2;

  private ScrollSettingsBinding(ScrollView rootView, ImageView icon,
      ConstraintLayout container, Guideline startGuide, Guideline endGuide, EditText searchField,
      TextView label1, TextView label2, TextView label3, TextView label4, ScrollView scrollView,
      SeekBar seekBar1, View divider1, SeekBar seekBar2, SeekBar seekBar3, View divider2,
      TextView caption1, TextView caption2) {
    this.root = rootView;
    this.icon = icon;
    this.container = container;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.searchField = searchField;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.scrollView = scrollView;
    this.seekBar1 = seekBar1;
    this.divider1 = divider1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.divider2 = divider2;
    this.caption1 = caption1;
    this.caption2 = caption2;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Walks the sixteen ids in order. Each step either keeps the view it found or breaks to the
   * throw below, so each failing call reports exactly one id.
   */
  public static ScrollSettingsBinding bind(View rootView) {
    // id holds the view being looked up; a missing view breaks out to be reported.
    int id;
    missingId: {
      id = 2131361965;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361993;
      // Unlike the root, this ConstraintLayout must exist as a view with its own id under the
      // ScrollView, or the lookup returns null and bind throws.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362108;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = 2131362110;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131362159;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = 2131362172;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362173;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131362174;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131362176;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // Cast partway through the lookups: a root that is not a ScrollView fails here after the
      // first nine children have been found.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131362391;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = 2131362393;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131362394;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = 2131362397;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = 2131362399;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131362532;
      TextView caption1 = ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }

      id = 2131362541;
      TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      return new ScrollSettingsBinding((ScrollView) rootView, icon, container, startGuide, endGuide,
          searchField, label1, label2, label3, label4, scrollView, seekBar1, divider1, seekBar2,
          seekBar3, divider2, caption1, caption2);
    }
    // id keeps the value of the failing lookup. For instance, if seekBar2 is missing, id was just
    // set for it, so its name is reported and the caption ids are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
