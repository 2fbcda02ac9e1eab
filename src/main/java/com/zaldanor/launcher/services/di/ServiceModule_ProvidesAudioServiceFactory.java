/*
 * Hands Dagger the AudioManager that ServiceModule builds from a Context, resolving the Context
 * only when get() runs.
 */
package com.zaldanor.launcher.services.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesAudioServiceFactory implements Factory<AudioManager> {
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidesAudioServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // No instance is cached here; each get() repeats the lookup.
    return providesAudioService(contextProvider.get());
  }

  public static ServiceModule_ProvidesAudioServiceFactory create(
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidesAudioServiceFactory(contextProvider);
  }

  public static AudioManager providesAudioService(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null AudioManager.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providesAudioService(context));
  }
}
