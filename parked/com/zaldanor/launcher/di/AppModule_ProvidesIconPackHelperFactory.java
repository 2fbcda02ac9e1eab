/*
 * Supplies IconPackHelper, which AppModule builds from the Application. get() resolves the
 * Application through appProvider, then the static method calls the module and rejects a null
 * result.
 */
package com.zaldanor.launcher.di;

import android.app.Application;

import com.zaldanor.launcher.helpers.IconPackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesIconPackHelperFactory implements Factory<IconPackHelper> {
  private final AppModule module;

  /**
   * The Application is looked up lazily through this provider each time get() runs.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvidesIconPackHelperFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public IconPackHelper get() {
    // A new call into the module happens on each get(). Sharing one helper would need a caching
    // provider around this factory.
    return providesIconPackHelper(module, appProvider.get());
  }

  public static AppModule_ProvidesIconPackHelperFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesIconPackHelperFactory(module, appProvider);
  }

  /**
   * Callable directly with an Application already in hand. Null from the module throws
   * NullPointerException with this message.
   */
  public static IconPackHelper providesIconPackHelper(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesIconPackHelper(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
