/*
 * Declares a Dagger subcomponent for SettingsFolderAddToActivity and contributes its factory to
 * the dagger.android map of injector factories, keyed by the activity class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeFolderAddToActivity.SettingsFolderAddToActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeFolderAddToActivity {
  private ActivitiesModule_ContributeFolderAddToActivity() {}

  /**
   * The factory is stored under the SettingsFolderAddToActivity key; Dagger fails the graph if any
   * other module binds an entry with that key.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFolderAddToActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFolderAddToActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFolderAddToActivitySubcomponent extends AndroidInjector<SettingsFolderAddToActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFolderAddToActivity> {}
  }
}
