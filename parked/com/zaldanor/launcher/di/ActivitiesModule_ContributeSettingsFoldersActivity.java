/*
 * Registers SettingsFoldersActivity with dagger.android: the nested subcomponent injects that
 * activity, and its factory is placed in the class-keyed map of injector factories.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.apps.SettingsFoldersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeSettingsFoldersActivity.SettingsFoldersActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsFoldersActivity {
  private ActivitiesModule_ContributeSettingsFoldersActivity() {}

  /**
   * Binds the subcomponent factory as the map entry for SettingsFoldersActivity; the class key
   * must not be claimed by any other module.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFoldersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFoldersActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFoldersActivitySubcomponent extends AndroidInjector<SettingsFoldersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFoldersActivity> {}
  }
}
