/*
 * Dagger factory for OnboardingGuideImpl that holds a Context provider. Each get() resolves the
 * Context and passes it to newInstance, which builds a new instance, so this factory does no
 * caching.
 */
package com.garberia.launcher.onboarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingGuideImpl_Factory implements Factory<OnboardingGuideImpl> {
  private final Provider<Context> contextProvider;

  public OnboardingGuideImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingGuideImpl get() {
    return newInstance(contextProvider.get());
  }

  public static OnboardingGuideImpl_Factory create(Provider<Context> contextProvider) {
    return new OnboardingGuideImpl_Factory(contextProvider);
  }

  public static OnboardingGuideImpl newInstance(Context context) {
    return new OnboardingGuideImpl(context);
  }
}
