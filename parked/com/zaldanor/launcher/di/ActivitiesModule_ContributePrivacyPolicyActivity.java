/*
 * Gives PrivacyPolicyActivity its own Dagger subcomponent and adds that subcomponent's factory to
 * the dagger.android map of injector factories, so the activity can be injected by its class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.PrivacyPolicyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributePrivacyPolicyActivity {
  private ActivitiesModule_ContributePrivacyPolicyActivity() {}

  /**
   * The factory becomes the map value under the PrivacyPolicyActivity class key; Dagger rejects
   * the graph if another module binds the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivacyPolicyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivacyPolicyActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyPolicyActivity> {}
  }
}
