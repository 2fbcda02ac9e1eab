/*
 * Registers NotificationTurnOnFlowActivity with dagger.android through a per-activity
 * subcomponent, whose factory is added to the injector-factory map under the activity's class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.NotificationTurnOnFlowActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeNotificationTurnOnFlowActivity.NotificationTurnOnFlowActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeNotificationTurnOnFlowActivity {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private ActivitiesModule_ContributeNotificationTurnOnFlowActivity() {}

  /**
   * Uses the subcomponent factory as the map entry for NotificationTurnOnFlowActivity; the class
   * key may appear in only one module.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationTurnOnFlowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationTurnOnFlowActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationTurnOnFlowActivitySubcomponent extends AndroidInjector<NotificationTurnOnFlowActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationTurnOnFlowActivity> {}
  }
}
