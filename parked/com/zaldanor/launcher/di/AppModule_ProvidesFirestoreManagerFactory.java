/*
 * Supplies FirestoreManager from AppModule without any other dependencies. get() defers to the
 * static method, which calls the module and null-checks the result.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.managers.FirestoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirestoreManagerFactory implements Factory<FirestoreManager> {
  private final AppModule module;

  public AppModule_ProvidesFirestoreManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirestoreManager get() {
    // Every call reaches the module. Nothing is stored between calls in this factory.
    return providesFirestoreManager(module);
  }

  public static AppModule_ProvidesFirestoreManagerFactory create(AppModule module) {
    return new AppModule_ProvidesFirestoreManagerFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException carrying the message below.
   */
  public static FirestoreManager providesFirestoreManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesFirestoreManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
