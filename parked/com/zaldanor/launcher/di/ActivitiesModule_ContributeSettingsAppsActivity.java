/*
 * Wires SettingsAppsActivity into dagger.android by declaring a per-activity subcomponent and
 * contributing its factory to the injector-factory map keyed by activity class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.apps.SettingsAppsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeSettingsAppsActivity.SettingsAppsActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsAppsActivity {
  /**
   * Never instantiated; Dagger only reads the abstract binding below.
   */
  private ActivitiesModule_ContributeSettingsAppsActivity() {}

  /**
   * The SettingsAppsActivity class key must be unique across all modules in the map, or the graph
   * fails to build.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsAppsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsAppsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsAppsActivitySubcomponent extends AndroidInjector<SettingsAppsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsAppsActivity> {}
  }
}
