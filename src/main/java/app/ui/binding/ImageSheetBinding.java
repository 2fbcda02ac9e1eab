/*
 * Inflates or binds a layout and exposes its required child views as final public fields for
 * direct access. inflate() builds the view tree from a layout resource, optionally adds it to a
 * parent, and passes the root to bind(). bind() resolves every child by resource id in a fixed
 * order, throwing at the first that is absent, and only then calls the private constructor. As a
 * result, each field of a returned binding is non-null, and contentLayout is the root view itself
 * instead of a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ImageSheetBinding implements ViewBinding {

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
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View handle;
  @NonNull
  public final View handleHitbox;
  @NonNull
  public final TextView labelSize;
  /**
   * Looked up with the PushDownModal type, so a view of an unrelated class under this id makes the
   * assignment in bind() throw ClassCastException.
   */
  @NonNull
  public final PushDownModal modal;
  @NonNull
  public final View view3;
  /**
   * Not found by id: bind() casts the root and passes it in this position, so this field is the
   * same object that getRoot() returns.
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
  public final TextView textView3;
  /**
   * The only SeekBar in the binding; sliderSizeMin and sliderSizeMax are separate ImageView
   * children, and nothing here links them to the bar.
   */
  @NonNull
  public final SeekBar sliderSize;
  @NonNull
  public final ImageView sliderSizeMax;
  @NonNull
  public final ImageView sliderSizeMin;
  /**
   * Resolved last in bind(), so it is reported as missing only if every earlier view was found.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Only stores the references and checks nothing itself. bind() calls it only after every lookup
   * has succeeded, and passes the root both as rootView and as contentLayout.
   */
  private ImageSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull Guideline guidelineBottom, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guidelineTop, @NonNull View handle, @NonNull View handleHitbox,
      @NonNull TextView labelSize, @NonNull PushDownModal modal, @NonNull View view3,
      @NonNull ConstraintLayout contentLayout, @NonNull Toolbar settingsHomeAppNumberToolbar,
      @NonNull View settingsSliderFrame, @NonNull View settingsSliderFrameBackground, @NonNull TextView textView3,
      @NonNull SeekBar sliderSize, @NonNull ImageView sliderSizeMax, @NonNull ImageView sliderSizeMin,
      @NonNull ConstraintLayout footerLayout) {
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
    this.labelSize = labelSize;
    this.modal = modal;
    this.view3 = view3;
    this.contentLayout = contentLayout;
    this.settingsHomeAppNumberToolbar = settingsHomeAppNumberToolbar;
    this.settingsSliderFrame = settingsSliderFrame;
    this.settingsSliderFrameBackground = settingsSliderFrameBackground;
    this.textView3 = textView3;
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
   * Overload for a detached view: it passes a null parent with attachToParent false, so the root
   * gets no parent layout parameters and must be added to a hierarchy by the caller.
   */
  public static ImageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so layout parameters are resolved against it;
    // attaching is never done by the inflater here, but by the explicit addView below.
    View root = inflater.inflate(2131558435, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() throws if the inflated layout lacks any required child, so a normal return means
    // every field is set.
    return bind(root);
  }

  /**
   * Turns an existing root into a binding by resolving each child id in order, with one nested
   * null check per lookup, so the constructor runs only if all of them succeed. id is set before
   * each lookup, so a null result exits the nesting with id naming that child. For example, if all
   * six guidelines and both handle views are found but labelSize is not, id still holds the value
   * assigned just before the labelSize lookup, and that name goes into the exception. Later views
   * are not checked, so only the first missing one is reported.
   */
  @NonNull
  public static ImageSheetBinding bind(@NonNull View root) {
    // Each required child is looked up in turn; id holds the one that was missing.
    int id;
    id = 2131361886;
    // ViewBindings.findChildViewById returns null when no child under root has the id. The generic
    // result is cast to the declared local type on assignment, so a view of the wrong class fails
    // with ClassCastException, not through the missing-view path.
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
                        id = 2131362171;
                        TextView labelSize = ViewBindings.findChildViewById(root, 2131362171);
                        if (labelSize != null) {
                          id = 2131362337;
                          PushDownModal modal = ViewBindings.findChildViewById(root, 2131362337);
                          if (modal != null) {
                            id = 2131362341;
                            View view3 = ViewBindings.findChildViewById(root, 2131362341);
                            if (view3 != null) {
                              // The root is cast here, only after view3 has been found. A root
                              // that is not a ConstraintLayout fails with ClassCastException at
                              // this point, and this local is what the constructor stores as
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
                                    TextView textView3 = ViewBindings.findChildViewById(root, 2131362427);
                                    if (textView3 != null) {
                                      id = 2131362438;
                                      SeekBar sliderSize = ViewBindings.findChildViewById(root, 2131362438);
                                      if (sliderSize != null) {
                                        id = 2131362439;
                                        ImageView sliderSizeMax = ViewBindings.findChildViewById(root, 2131362439);
                                        if (sliderSizeMax != null) {
                                          id = 2131362440;
                                          ImageView sliderSizeMin = ViewBindings.findChildViewById(root, 2131362440);
                                          if (sliderSizeMin != null) {
                                            id = 2131362473;
                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, 2131362473);
                                            if (footerLayout != null) {
                                              // The root is cast once more for rootView, so
                                              // rootView and contentLayout arrive as the same
                                              // instance.
                                              return new ImageSheetBinding((ConstraintLayout) root, recyclerView, textView1, guidelineBottom, guideline2, guideline3, guideline4, guideline5, guidelineTop, handle, handleHitbox, labelSize, modal, view3, rootLayout, settingsHomeAppNumberToolbar, settingsSliderFrame, settingsSliderFrameBackground, textView3, sliderSize, sliderSizeMax, sliderSizeMin, footerLayout);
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
    // so the message names the absent view.
    String missingId = root.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind() and inflate().
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
