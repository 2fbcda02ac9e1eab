/*
 * Returns a RetryPolicy and FeatureCheck whose lambdas always yield true, and hands a
 * HardwareDecoderCheck back unchanged as a DecoderCheck.
 */
package app.sleep

import app.decoder.DecoderCheck
import app.onboarding2.HardwareDecoderCheck
import app.features.FeatureCheck
import app.retry.RetryPolicy

internal object SleepStrategies {
    fun accessibilityStrategy(): RetryPolicy = RetryPolicy { true }

    fun deviceAdminStrategy(): FeatureCheck = FeatureCheck { true }

    fun bindDecoderCheck(implementation: HardwareDecoderCheck): DecoderCheck = implementation
}
