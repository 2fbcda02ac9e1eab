/*
 * Produces the app's FirestoreManager. Each get() asks the stored provider for a Context, passes
 * it to AppModule.Companion.providesFirestoreManager and returns the result after a null check.
 */
package com.zaldanor.launcher.di;

import android.content.Context;

import com.zaldanor.launcher.managers.FirestoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesFirestoreManagerFactory implements Factory<FirestoreManager> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesFirestoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirestoreManager get() {
    // Every call runs the module method again, because this factory keeps no previous result.
    return providesFirestoreManager(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesFirestoreManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesFirestoreManagerFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static FirestoreManager providesFirestoreManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesFirestoreManager(context));
  }
}
