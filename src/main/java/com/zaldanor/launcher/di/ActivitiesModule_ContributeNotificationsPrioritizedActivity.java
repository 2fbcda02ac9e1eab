/*
 * Makes NotificationsPrioritizedActivity injectable: the nested subcomponent performs the
 * injection, and its factory is contributed to the dagger.android map keyed by activity class.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivitiesModule_ContributeNotificationsPrioritizedActivity.NotificationsPrioritizedActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeNotificationsPrioritizedActivity {
  private ActivitiesModule_ContributeNotificationsPrioritizedActivity() {}

  /**
   * Stores this factory under the NotificationsPrioritizedActivity class key; a second binding for
   * that key would make Dagger fail the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationsPrioritizedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsPrioritizedActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsPrioritizedActivitySubcomponent extends AndroidInjector<NotificationsPrioritizedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsPrioritizedActivity> {}
  }
}
