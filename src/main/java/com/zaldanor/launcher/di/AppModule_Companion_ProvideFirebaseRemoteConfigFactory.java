/*
 * Supplies the FirebaseRemoteConfig object to the dependency graph by delegating to
 * AppModule.Companion and rejecting a null result. Because the factory needs no inputs, one shared
 * instance serves every request.
 */
package com.zaldanor.launcher.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static AppModule_Companion_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideFirebaseRemoteConfigFactory INSTANCE = new AppModule_Companion_ProvideFirebaseRemoteConfigFactory();
  }
}
