/*
 * Exposes two view ids from R as static constants.
 */
package app.ids2;

import com.zaldanor.launcher.R;

public abstract class ViewIds {
    public static final int primaryViewId = R.id.primaryViewId;
    public static final int secondaryViewId = R.id.secondaryViewId;
}
