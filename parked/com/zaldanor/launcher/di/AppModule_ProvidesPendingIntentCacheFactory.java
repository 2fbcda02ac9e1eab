/*
 * Supplies PendingIntentCache from AppModule, with no other inputs. get() calls the static method,
 * which asks the module and null-checks the cache.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.helpers.PendingIntentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPendingIntentCacheFactory implements Factory<PendingIntentCache> {
  private final AppModule module;

  public AppModule_ProvidesPendingIntentCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PendingIntentCache get() {
    // The module is invoked on every call. Keeping one shared cache depends on how this factory is
    // wrapped.
    return providesPendingIntentCache(module);
  }

  public static AppModule_ProvidesPendingIntentCacheFactory create(AppModule module) {
    return new AppModule_ProvidesPendingIntentCacheFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static PendingIntentCache providesPendingIntentCache(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesPendingIntentCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
