/*
 * Classifies the screen by its dp size. screenLength reads the Configuration from the composition
 * and passes its width and height to sizeClassOf, which returns SHORT, NORMAL or LONG.
 */
package app.design.theme;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.ranges.RangesKt;

public abstract class ScreenLengthKt {
    public static final ScreenSizeClass screenLength(Composer composer, int changed) {
        // Closed by endReplaceableGroup just before the return; the two calls must stay paired.
        composer.startReplaceableGroup(-2026595727);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2026595727, changed, -1, "com.example.launcher.common.design.screenLength (ScreenLength.kt:40)");
        }

        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        ScreenSizeClass sizeClass = sizeClassOf(configuration.screenWidthDp, configuration.screenHeightDp);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return sizeClass;
    }

    /**
     * A height under 500 returns SHORT before any ratio is computed. For example, 400x900 gives
     * 2.25, which is LONG; 600x1000 gives about 1.67, which is NORMAL; 0x600 divides by 1 and
     * gives LONG.
     */
    public static final ScreenSizeClass sizeClassOf(int width, int height) {
        if (height < 500) {
            return ScreenSizeClass.SHORT;
        }

        // Ratio of the longer side to the shorter one; the divisor is kept at least 1.
        float ratio = (float) Math.max(width, height) / RangesKt.coerceAtLeast(Math.min(width, height), 1);
        return ratio >= 2.0f ? ScreenSizeClass.LONG : ScreenSizeClass.NORMAL;
    }
}
