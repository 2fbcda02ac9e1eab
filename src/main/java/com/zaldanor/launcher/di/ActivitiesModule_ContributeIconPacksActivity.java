/*
 * Lets dagger.android inject SettingsIconPacksActivity by giving it a dedicated subcomponent whose
 * factory is added to the class-keyed injector-factory map.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeIconPacksActivity.SettingsIconPacksActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeIconPacksActivity {
  /**
   * Never instantiated; only the abstract binding is read by Dagger.
   */
  private ActivitiesModule_ContributeIconPacksActivity() {}

  /**
   * Maps the SettingsIconPacksActivity class to this factory; the key must be unique across every
   * contributing module.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsIconPacksActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsIconPacksActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsIconPacksActivitySubcomponent extends AndroidInjector<SettingsIconPacksActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsIconPacksActivity> {}
  }
}
