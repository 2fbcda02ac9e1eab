/*
 * Makes SettingsHiddenAppsActivity injectable through dagger.android by declaring its own
 * subcomponent and contributing that subcomponent's factory under the activity's class key.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.apps.SettingsHiddenAppsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeSettingsHiddenAppsActivity.SettingsHiddenAppsActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsHiddenAppsActivity {
  private ActivitiesModule_ContributeSettingsHiddenAppsActivity() {}

  /**
   * The factory is the value looked up for SettingsHiddenAppsActivity; a duplicate entry for that
   * class key would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsHiddenAppsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsHiddenAppsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsHiddenAppsActivitySubcomponent extends AndroidInjector<SettingsHiddenAppsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsHiddenAppsActivity> {}
  }
}
