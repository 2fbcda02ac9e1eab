/*
 * Builds ViewMoldelsFactory from a map of ViewModel classes to providers. get() resolves the whole
 * map through creatorsProvider and hands it to the constructor via newInstance.
 */
package com.zaldanor.launcher.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewMoldelsFactory_Factory implements Factory<ViewMoldelsFactory> {
  /**
   * Each map entry pairs a ViewModel class with a Provider, so the ViewModels themselves are
   * created only when their provider is called.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewMoldelsFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewMoldelsFactory get() {
    // A new ViewMoldelsFactory is built on every call, using the map resolved at that moment.
    return newInstance(creatorsProvider.get());
  }

  public static ViewMoldelsFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewMoldelsFactory_Factory(creatorsProvider);
  }

  /**
   * Static so callers holding a map already can construct the factory directly.
   */
  public static ViewMoldelsFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewMoldelsFactory(creators);
  }
}
