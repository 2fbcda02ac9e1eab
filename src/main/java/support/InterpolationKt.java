/*
 * Linear interpolation from a to b by the fraction p; lerpInt rounds the result, so lerpInt(0, 5,
 * 0.5f) gives 3.
 */
package support;

import kotlin.math.MathKt;

public abstract class InterpolationKt {
    public static final float lerpFloat(float a, float b, float p) {
        return a * (1 - p) + b * p;
    }

    public static final int lerpInt(int a, int b, float p) {
        return a + MathKt.roundToInt((b - a)*(double)p);
    }
}
