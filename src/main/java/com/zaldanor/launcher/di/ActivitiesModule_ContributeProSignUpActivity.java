/*
 * Wires ProSignUpActivity into dagger.android by declaring its subcomponent and adding that
 * subcomponent's factory to the class-keyed map of injector factories.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.ProSignUpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeProSignUpActivity.ProSignUpActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeProSignUpActivity {
  private ActivitiesModule_ContributeProSignUpActivity() {}

  /**
   * Maps the ProSignUpActivity class to this factory; duplicate keys across modules are rejected
   * by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(ProSignUpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProSignUpActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProSignUpActivitySubcomponent extends AndroidInjector<ProSignUpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProSignUpActivity> {}
  }
}
