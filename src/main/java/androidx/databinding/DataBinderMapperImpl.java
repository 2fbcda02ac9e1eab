/*
 * Maps the one data-binding layout, view_launcher_list, to its binding class and its tag back to
 * the layout. Any other layout id or tag gives null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.zaldanor.launcher.R;
import com.zaldanor.launcher.databinding.ViewLauncherListBindingImpl;

/**
 * What the data-binding compiler writes for this app: DataBindingUtil finds the binding class of a
 * data-binding layout here, by layout id and the root's "layout/..." tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String VIEW_LAUNCHER_LIST_TAG = "layout/view_launcher_list_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.view_launcher_list) {
      if (VIEW_LAUNCHER_LIST_TAG.equals(view.getTag())) {
        return new ViewLauncherListBindingImpl(component, view);
      }
      // The layout id matched but the root tag did not, so this throws rather than returning null.
      throw new IllegalArgumentException("The tag for view_launcher_list is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped, so this always gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return VIEW_LAUNCHER_LIST_TAG.equals(tag) ? R.layout.view_launcher_list : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Turns binding variable ids into names; any id other than 0 or 1 gives null.
    switch (id) {
      case 0: return "_all";
      case 1: return "homeScreenAnimationFlag";
      default: return null;
    }
  }
}
