/*
 * Inflates or binds a fixed layout and exposes its required child views as final public fields.
 * inflate() builds the view tree from a layout resource, optionally attaches it to a parent, and
 * then passes the root to bind(). bind() looks up every child by resource id and stops with an
 * exception at the first one that is absent. The private constructor is called only from bind(),
 * so a binding exists only when every field holds a non-null view. getRoot() returns the root,
 * which is the same object stored in containerLayout.
 */
package app.ui.binding;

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

/**
 * A view binding for a layout whose root is a constraint layout.
 */
public final class ButtonsLayoutBinding implements ViewBinding {

  @NonNull
  public final ImageButton imageButton;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final LinearLayout linearLayout1;
  @NonNull
  public final LinearLayout linearLayout2;
  @NonNull
  public final ScrollView scrollView;
  /**
   * Found by an id lookup under the root, whereas containerLayout is the root view itself cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView textView10;
  @NonNull
  public final TextView textView11;
  @NonNull
  public final Button button1;
  /**
   * Not looked up by id: bind() casts the root view, so this field and getRoot() refer to the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout containerLayout;
  @NonNull
  public final Button button2;

  /**
   * Only stores the references and does no checking of its own. It relies on bind() having
   * verified that each argument is non-null, and bind() passes the same root object both as
   * rootView and as containerLayout.
   */
  private ButtonsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull Button button1,
      @NonNull ConstraintLayout containerLayout, @NonNull Button button2) {
    this.rootLayout = rootView;
    this.imageButton = imageButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.button1 = button1;
    this.containerLayout = containerLayout;
    this.button2 = button2;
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
   * gets no layout parameters from a parent and the caller must add it to a hierarchy.
   */
  public static ButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root's layout parameters are resolved against
    // it, but attaching is always false here. Attaching is done separately below, so bind()
    // receives the same root in both cases.
    View root = inflater.inflate(2131558436, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() throws if the inflated layout lacks any required child, so a normal return means
    // every field is filled.
    return bind(root);
  }

  /**
   * Turns an existing root view into a binding by resolving each child id in a fixed order, with
   * one nested null check per view, so the constructor is reached only when all lookups succeed.
   * Before each lookup, id is set to the value being searched, so a null result falls out of the
   * nesting with id naming that view. For example, if the image button and the first text view are
   * found but the second is missing, id holds the third value assigned, and only that first
   * missing view is reported.
   */
  @NonNull
  public static ButtonsLayoutBinding bind(@NonNull View root) {
    // Each required child is looked up in turn; id holds the one that was missing.
    int id;
    id = 2131361959;
    // ViewBindings.findChildViewById returns null, not an exception, when no child under root has
    // the id, and that null result is what drives the nested checks below.
    ImageButton imageButton = ViewBindings.findChildViewById(root, 2131361959);
    if (imageButton != null) {
      id = 2131361969;
      TextView textView1 = ViewBindings.findChildViewById(root, 2131361969);
      if (textView1 != null) {
        id = 2131361972;
        TextView textView2 = ViewBindings.findChildViewById(root, 2131361972);
        if (textView2 != null) {
          id = 2131362132;
          TextView textView3 = ViewBindings.findChildViewById(root, 2131362132);
          if (textView3 != null) {
            id = 2131362133;
            TextView textView4 = ViewBindings.findChildViewById(root, 2131362133);
            if (textView4 != null) {
              id = 2131362134;
              TextView textView5 = ViewBindings.findChildViewById(root, 2131362134);
              if (textView5 != null) {
                id = 2131362135;
                TextView textView6 = ViewBindings.findChildViewById(root, 2131362135);
                if (textView6 != null) {
                  id = 2131362136;
                  LinearLayout linearLayout1 = ViewBindings.findChildViewById(root, 2131362136);
                  if (linearLayout1 != null) {
                    id = 2131362137;
                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(root, 2131362137);
                    if (linearLayout2 != null) {
                      id = 2131362138;
                      ScrollView scrollView = ViewBindings.findChildViewById(root, 2131362138);
                      if (scrollView != null) {
                        id = 2131362139;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131362139);
                        if (contentLayout != null) {
                          id = 2131362140;
                          TextView textView7 = ViewBindings.findChildViewById(root, 2131362140);
                          if (textView7 != null) {
                            id = 2131362141;
                            TextView textView8 = ViewBindings.findChildViewById(root, 2131362141);
                            if (textView8 != null) {
                              id = 2131362142;
                              TextView textView9 = ViewBindings.findChildViewById(root, 2131362142);
                              if (textView9 != null) {
                                id = 2131362143;
                                TextView textView10 = ViewBindings.findChildViewById(root, 2131362143);
                                if (textView10 != null) {
                                  id = 2131362328;
                                  TextView textView11 = ViewBindings.findChildViewById(root, 2131362328);
                                  if (textView11 != null) {
                                    id = 2131362350;
                                    Button button1 = ViewBindings.findChildViewById(root, 2131362350);
                                    if (button1 != null) {
                                      // The root itself is cast here, after button1 has been
                                      // found. If root is not a ConstraintLayout, this throws
                                      // ClassCastException instead of the missing-view exception.
                                      ConstraintLayout containerLayout = (ConstraintLayout) root;
                                      id = 2131362568;
                                      Button button2 = ViewBindings.findChildViewById(root, 2131362568);
                                      if (button2 != null) {
                                        // The root is cast again for the rootView argument, so
                                        // rootView, containerLayout and getRoot() all refer to one
                                        // object.
                                        return new ButtonsLayoutBinding((ConstraintLayout) root, imageButton, textView1, textView2, textView3, textView4, textView5, textView6, linearLayout1, linearLayout2, scrollView, contentLayout, textView7, textView8, textView9, textView10, textView11, button1, containerLayout, button2);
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
    // Reached only when some lookup returned null. The numeric id is converted to its resource
    // name, so the message names the view instead of giving a bare number.
    String missingId = root.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, which keeps the @NonNull contract of
    // bind() and of both inflate() overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
