/*
 * Gives LauncherActivity a dedicated Dagger subcomponent and places its factory in the map that
 * dagger.android consults to inject activities by class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.LauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeLauncherActivity.LauncherActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeLauncherActivity {
  private ActivitiesModule_ContributeLauncherActivity() {}

  /**
   * Binds the factory as the entry for the LauncherActivity class key; a duplicate key elsewhere
   * breaks the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(LauncherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LauncherActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LauncherActivity> {}
  }
}
