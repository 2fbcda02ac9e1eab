/*
 * Dagger module with no bindings of its own; it only brings in OnboardingGuideModule through its
 * includes list.
 */
package com.garberia.launcher.onboarding;

@dagger.Module(
    includes = OnboardingGuideModule.class
)
public final class HiltWrapper_OnboardingGuideModule {
}
