/*
 * Builds RemoteConfigHelperImpl around a FirebaseRemoteConfig: create stores the config provider,
 * and each get() fetches a config and passes it through newInstance to the constructor.
 */
package com.zaldanor.launcher.helpers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteConfigHelperImpl_Factory implements Factory<RemoteConfigHelperImpl> {
  private final Provider<FirebaseRemoteConfig> configProvider;

  public RemoteConfigHelperImpl_Factory(Provider<FirebaseRemoteConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public RemoteConfigHelperImpl get() {
    // A new helper is made on every get(); whether helpers share one FirebaseRemoteConfig depends
    // on the provider.
    return newInstance(configProvider.get());
  }

  public static RemoteConfigHelperImpl_Factory create(
      Provider<FirebaseRemoteConfig> configProvider) {
    return new RemoteConfigHelperImpl_Factory(configProvider);
  }

  public static RemoteConfigHelperImpl newInstance(FirebaseRemoteConfig config) {
    return new RemoteConfigHelperImpl(config);
  }
}
