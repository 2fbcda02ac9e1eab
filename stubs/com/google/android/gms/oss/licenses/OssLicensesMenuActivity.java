/*
 * Stand-in for OssLicensesMenuActivity of com.google.android.gms:play-services-oss-licenses, which
 * no registry here serves. The real screen lists the licences that its Gradle plugin collects into
 * resources; this build has no such plugin, so the screen shows its title only.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
