/*
 * Gives SettingsHideActivity its own Dagger subcomponent and contributes its factory to the
 * injector-factory map that dagger.android looks up by activity class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeSettingsHideActivity.SettingsHideActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsHideActivity {
  private ActivitiesModule_ContributeSettingsHideActivity() {}

  /**
   * The factory is the entry for the SettingsHideActivity key; Dagger fails the build if another
   * module binds the same class key.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsHideActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsHideActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsHideActivitySubcomponent extends AndroidInjector<SettingsHideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsHideActivity> {}
  }
}
