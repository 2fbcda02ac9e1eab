/*
 * Declares the injector subcomponent for LauncherAppsEditionActivity and contributes its factory
 * to the dagger.android map keyed by activity class, so the activity receives its dependencies.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.LauncherAppsEditionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeLauncherAppsEditionActivity.LauncherAppsEditionActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeLauncherAppsEditionActivity {
  private ActivitiesModule_ContributeLauncherAppsEditionActivity() {}

  /**
   * The subcomponent factory is the map value for LauncherAppsEditionActivity; Dagger rejects the
   * graph if the same class key is bound twice.
   */
  @Binds
  @IntoMap
  @ClassKey(LauncherAppsEditionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LauncherAppsEditionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LauncherAppsEditionActivitySubcomponent extends AndroidInjector<LauncherAppsEditionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LauncherAppsEditionActivity> {}
  }
}
