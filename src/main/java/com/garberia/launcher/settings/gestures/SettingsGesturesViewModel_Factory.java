/*
 * Builds SettingsGesturesViewModel instances from three providers, one per constructor argument.
 * The constructor or create only stores the providers. Each get call reads every provider once and
 * forwards the three values to newInstance, which calls the view model constructor. newInstance
 * can be used by itself when the dependencies are already available.
 */
package com.garberia.launcher.settings.gestures;

import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository;
import com.garberia.launcher.interactors.gestures.ObserveGestures;
import com.garberia.launcher.interactors.gestures.UpdateGesture;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsGesturesViewModel_Factory implements Factory<SettingsGesturesViewModel> {
  private final Provider<ObserveGestures> observeGesturesProvider;

  private final Provider<UpdateGesture> updateGestureProvider;

  private final Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved at construction time.
   */
  public SettingsGesturesViewModel_Factory(Provider<ObserveGestures> observeGesturesProvider,
      Provider<UpdateGesture> updateGestureProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    this.observeGesturesProvider = observeGesturesProvider;
    this.updateGestureProvider = updateGestureProvider;
    this.launchAppActionRepositoryProvider = launchAppActionRepositoryProvider;
  }

  @Override
  public SettingsGesturesViewModel get() {
    // Providers are read in constructor order, ObserveGestures first; no result is kept, so each
    // get returns a newly constructed view model.
    return newInstance(observeGesturesProvider.get(), updateGestureProvider.get(), launchAppActionRepositoryProvider.get());
  }

  public static SettingsGesturesViewModel_Factory create(
      Provider<ObserveGestures> observeGesturesProvider,
      Provider<UpdateGesture> updateGestureProvider,
      Provider<LaunchAppActionRepository> launchAppActionRepositoryProvider) {
    // Same effect as the public constructor with these three providers.
    return new SettingsGesturesViewModel_Factory(observeGesturesProvider, updateGestureProvider, launchAppActionRepositoryProvider);
  }

  public static SettingsGesturesViewModel newInstance(ObserveGestures observeGestures,
      UpdateGesture updateGesture, LaunchAppActionRepository launchAppActionRepository) {
    // Arguments are passed straight through without checks.
    return new SettingsGesturesViewModel(observeGestures, updateGesture, launchAppActionRepository);
  }
}
