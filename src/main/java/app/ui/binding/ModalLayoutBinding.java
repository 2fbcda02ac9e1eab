/*
 * Inflates or binds a layout that holds two slider groups, each made of a SeekBar with min and max
 * text views, and exposes every required child as a final public field. inflate() builds the view
 * tree from a layout resource, optionally attaches it to a parent, and then passes the root to
 * bind(). bind() resolves each child by resource id in a fixed order and throws at the first that
 * is absent; otherwise it calls the private constructor. A returned binding therefore has no null
 * field, and contentLayout is the root view itself. Many of the ids looked up here also appear in
 * ImageSheetBinding.bind().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldanor.launcher.views.common.PushDownModal;

/**
 * A view binding for a layout whose root is a constraint layout.
 */
public final class ModalLayoutBinding implements ViewBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final Guideline guidelineBottom;
  @NonNull
  public final Guideline guideline2;
  @NonNull
  public final Guideline guideline3;
  @NonNull
  public final Guideline guideline4;
  @NonNull
  public final Guideline guideline5;
  @NonNull
  public final Guideline guidelineTop;
  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View handle;
  @NonNull
  public final View handleHitbox;
  /**
   * Looked up before labelSize, so if both are absent, only this one is named in the exception.
   */
  @NonNull
  public final TextView labelIconSize;
  @NonNull
  public final TextView labelSize;
  /**
   * Looked up with the PushDownModal type, so a view of another class under this id makes the
   * assignment in bind() throw ClassCastException.
   */
  @NonNull
  public final PushDownModal modal;
  @NonNull
  public final View view3;
  /**
   * Not found by id: bind() casts the root view and passes it here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final Toolbar settingsHomeAppNumberToolbar;
  @NonNull
  public final View settingsSliderFrame;
  @NonNull
  public final View settingsSliderFrameBackground;
  @NonNull
  public final TextView textView4;
  /**
   * The first of the two SeekBars; its min and max labels are TextView fields bound next to it,
   * and nothing in this class connects the label text to the bar's range.
   */
  @NonNull
  public final SeekBar sliderIconSize;
  /**
   * A TextView bound by id; any text it shows is set elsewhere, since this class only stores the
   * reference.
   */
  @NonNull
  public final TextView sliderIconSizeMax;
  @NonNull
  public final TextView sliderIconSizeMin;
  /**
   * The second SeekBar, looked up after the whole icon-size group, so a missing view in that group
   * is reported first.
   */
  @NonNull
  public final SeekBar sliderSize;
  /**
   * A TextView bound by id; any text it shows is set elsewhere, since this class only stores the
   * reference.
   */
  @NonNull
  public final TextView sliderSizeMax;
  @NonNull
  public final TextView sliderSizeMin;
  /**
   * The last child resolved in bind(), reported as missing only if every earlier lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Only stores the references and performs no checks. bind() calls it only after every lookup has
   * returned a view, and passes the root both as rootView and as contentLayout.
   */
  private ModalLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull Guideline guidelineBottom, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guidelineTop, @NonNull View handle, @NonNull View handleHitbox,
      @NonNull TextView labelIconSize, @NonNull TextView labelSize, @NonNull PushDownModal modal,
      @NonNull View view3, @NonNull ConstraintLayout contentLayout, @NonNull Toolbar settingsHomeAppNumberToolbar,
      @NonNull View settingsSliderFrame, @NonNull View settingsSliderFrameBackground, @NonNull TextView textView4,
      @NonNull SeekBar sliderIconSize, @NonNull TextView sliderIconSizeMax, @NonNull TextView sliderIconSizeMin,
      @NonNull SeekBar sliderSize, @NonNull TextView sliderSizeMax, @NonNull TextView sliderSizeMin,
      @NonNull ConstraintLayout footerLayout) {
    // The root must be stored together with the children because getRoot() returns it. It is the
    // same instance as contentLayout, assigned further down.
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.guidelineBottom = guidelineBottom;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineTop = guidelineTop;
    this.handle = handle;
    this.handleHitbox = handleHitbox;
    this.labelIconSize = labelIconSize;
    this.labelSize = labelSize;
    this.modal = modal;
    this.view3 = view3;
    this.contentLayout = contentLayout;
    this.settingsHomeAppNumberToolbar = settingsHomeAppNumberToolbar;
    this.settingsSliderFrame = settingsSliderFrame;
    this.settingsSliderFrameBackground = settingsSliderFrameBackground;
    this.textView4 = textView4;
    this.sliderIconSize = sliderIconSize;
    this.sliderIconSizeMax = sliderIconSizeMax;
    this.sliderIconSizeMin = sliderIconSizeMin;
    this.sliderSize = sliderSize;
    this.sliderSizeMax = sliderSizeMax;
    this.sliderSizeMin = sliderSizeMin;
    this.footerLayout = footerLayout;
  }

  /**
   * Backing field for getRoot(), holding the root that inflate() created or the view the caller
   * passed to bind().
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }


  /**
   * Overload for a detached view: it uses a null parent and attachToParent false, so the root gets
   * no parent layout parameters and the caller must add it to a hierarchy.
   */
  public static ModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so layout parameters can be resolved against it, while
    // attaching is always deferred to the explicit addView below.
    View root = inflater.inflate(2131558434, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() throws if the inflated layout lacks any required child, so returning here means the
    // binding is complete.
    return bind(root);
  }

  /**
   * Turns an existing root into a binding by resolving each child id in order, with one nested
   * null check per lookup. The constructor is reached only when every lookup returns a view. id is
   * reassigned before each lookup, so a null result drops out of the nesting with id naming that
   * view. For example, if all views up to sliderIconSize are found but sliderIconSizeMax is
   * missing, id holds the value assigned right before that lookup and is turned into its resource
   * name. The views after it are never searched.
   */
  @NonNull
  public static ModalLayoutBinding bind(@NonNull View root) {
    // Each required child is looked up in turn; id holds the one that was missing.
    int id;
    id = 2131361886;
    // ViewBindings.findChildViewById returns null when no child under root has the id. The generic
    // result is cast to the declared local type on assignment, so a view of the wrong class raises
    // ClassCastException instead of the missing-view exception.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131361886);
    if (recyclerView != null) {
      id = 2131361975;
      TextView textView1 = ViewBindings.findChildViewById(root, 2131361975);
      if (textView1 != null) {
        id = 2131362107;
        Guideline guidelineBottom = ViewBindings.findChildViewById(root, 2131362107);
        if (guidelineBottom != null) {
          id = 2131362108;
          Guideline guideline2 = ViewBindings.findChildViewById(root, 2131362108);
          if (guideline2 != null) {
            id = 2131362109;
            Guideline guideline3 = ViewBindings.findChildViewById(root, 2131362109);
            if (guideline3 != null) {
              id = 2131362110;
              Guideline guideline4 = ViewBindings.findChildViewById(root, 2131362110);
              if (guideline4 != null) {
                id = 2131362111;
                Guideline guideline5 = ViewBindings.findChildViewById(root, 2131362111);
                if (guideline5 != null) {
                  id = 2131362112;
                  Guideline guidelineTop = ViewBindings.findChildViewById(root, 2131362112);
                  if (guidelineTop != null) {
                    id = 2131362113;
                    View handle = ViewBindings.findChildViewById(root, 2131362113);
                    if (handle != null) {
                      id = 2131362114;
                      View handleHitbox = ViewBindings.findChildViewById(root, 2131362114);
                      if (handleHitbox != null) {
                        id = 2131362170;
                        // Both size labels are required; the icon-size label is checked first, so
                        // its absence is reported even if labelSize is missing too.
                        TextView labelIconSize = ViewBindings.findChildViewById(root, 2131362170);
                        if (labelIconSize != null) {
                          id = 2131362171;
                          TextView labelSize = ViewBindings.findChildViewById(root, 2131362171);
                          if (labelSize != null) {
                            id = 2131362337;
                            PushDownModal modal = ViewBindings.findChildViewById(root, 2131362337);
                            if (modal != null) {
                              id = 2131362341;
                              View view3 = ViewBindings.findChildViewById(root, 2131362341);
                              if (view3 != null) {
                                // The root is cast here, after view3 has been found. A root that
                                // is not a ConstraintLayout fails at this point with
                                // ClassCastException, and this local is what becomes
                                // contentLayout.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                id = 2131362414;
                                Toolbar settingsHomeAppNumberToolbar = ViewBindings.findChildViewById(root, 2131362414);
                                if (settingsHomeAppNumberToolbar != null) {
                                  id = 2131362418;
                                  View settingsSliderFrame = ViewBindings.findChildViewById(root, 2131362418);
                                  if (settingsSliderFrame != null) {
                                    id = 2131362419;
                                    View settingsSliderFrameBackground = ViewBindings.findChildViewById(root, 2131362419);
                                    if (settingsSliderFrameBackground != null) {
                                      id = 2131362427;
                                      TextView textView4 = ViewBindings.findChildViewById(root, 2131362427);
                                      if (textView4 != null) {
                                        id = 2131362435;
                                        // The icon-size group (SeekBar, then max, then min) is
                                        // resolved in full before the size group, which uses the
                                        // same order.
                                        SeekBar sliderIconSize = ViewBindings.findChildViewById(root, 2131362435);
                                        if (sliderIconSize != null) {
                                          id = 2131362436;
                                          TextView sliderIconSizeMax = ViewBindings.findChildViewById(root, 2131362436);
                                          if (sliderIconSizeMax != null) {
                                            id = 2131362437;
                                            TextView sliderIconSizeMin = ViewBindings.findChildViewById(root, 2131362437);
                                            if (sliderIconSizeMin != null) {
                                              id = 2131362438;
                                              SeekBar sliderSize = ViewBindings.findChildViewById(root, 2131362438);
                                              if (sliderSize != null) {
                                                id = 2131362439;
                                                TextView sliderSizeMax = ViewBindings.findChildViewById(root, 2131362439);
                                                if (sliderSizeMax != null) {
                                                  id = 2131362440;
                                                  TextView sliderSizeMin = ViewBindings.findChildViewById(root, 2131362440);
                                                  if (sliderSizeMin != null) {
                                                    id = 2131362473;
                                                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, 2131362473);
                                                    if (footerLayout != null) {
                                                      // The root is cast again for the rootView argument,
                                                      // so rootView and contentLayout reach the
                                                      // constructor as one instance.
                                                      return new ModalLayoutBinding((ConstraintLayout) root, recyclerView, textView1, guidelineBottom, guideline2, guideline3, guideline4, guideline5, guidelineTop, handle, handleHitbox, labelIconSize, labelSize, modal, view3, rootLayout, settingsHomeAppNumberToolbar, settingsSliderFrame, settingsSliderFrameBackground, textView4, sliderIconSize, sliderIconSizeMax, sliderIconSizeMin, sliderSize, sliderSizeMax, sliderSizeMin, footerLayout);
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. The numeric id is converted to its resource name,
    // so the message identifies the absent view by name.
    String missingId = root.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind() and of both
    // inflate() overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
