/*
 * Dagger factory for the OnboardingGuide binding. It resolves an OnboardingGuideImpl from its
 * provider and passes it to the providesOnboardingGuide method on OnboardingGuideModule's
 * singleton INSTANCE. Whatever that method returns becomes the OnboardingGuide.
 */
package com.garberia.launcher.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingGuideModule_ProvidesOnboardingGuideFactory implements Factory<OnboardingGuide> {
  private final Provider<OnboardingGuideImpl> onboardingGuideImplProvider;

  public OnboardingGuideModule_ProvidesOnboardingGuideFactory(
      Provider<OnboardingGuideImpl> onboardingGuideImplProvider) {
    this.onboardingGuideImplProvider = onboardingGuideImplProvider;
  }

  @Override
  public OnboardingGuide get() {
    return providesOnboardingGuide(onboardingGuideImplProvider.get());
  }

  public static OnboardingGuideModule_ProvidesOnboardingGuideFactory create(
      Provider<OnboardingGuideImpl> onboardingGuideImplProvider) {
    return new OnboardingGuideModule_ProvidesOnboardingGuideFactory(onboardingGuideImplProvider);
  }

  public static OnboardingGuide providesOnboardingGuide(OnboardingGuideImpl onboardingGuideImpl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here instead of reaching consumers. The module is reached through its static INSTANCE rather
    // than an injected object.
    return Preconditions.checkNotNullFromProvides(OnboardingGuideModule.INSTANCE.providesOnboardingGuide(onboardingGuideImpl));
  }
}
