/*
 * Declares a Dagger subcomponent for SettingsActivity and puts its factory into the class-keyed
 * map that dagger.android uses to find an injector for each activity.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsActivity {
  private ActivitiesModule_ContributeSettingsActivity() {}

  /**
   * Maps SettingsActivity to this factory; a second binding for the same class key would fail the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
