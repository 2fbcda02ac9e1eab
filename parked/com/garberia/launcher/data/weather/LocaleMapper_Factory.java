/*
 * Builds LocaleMapper objects for Dagger: get() takes a LocaleProvider from the injected provider
 * and hands it to newInstance, which calls the LocaleMapper constructor.
 */
package com.garberia.launcher.data.weather;

import com.garberia.launcher.common.utils.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleMapper_Factory implements Factory<LocaleMapper> {
  private final Provider<LocaleProvider> localeProvider;

  public LocaleMapper_Factory(Provider<LocaleProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public LocaleMapper get() {
    // A new LocaleMapper is made on every call, and nothing is cached in this factory.
    return newInstance(localeProvider.get());
  }

  public static LocaleMapper_Factory create(Provider<LocaleProvider> localeProvider) {
    return new LocaleMapper_Factory(localeProvider);
  }

  public static LocaleMapper newInstance(LocaleProvider localeProvider) {
    return new LocaleMapper(localeProvider);
  }
}
