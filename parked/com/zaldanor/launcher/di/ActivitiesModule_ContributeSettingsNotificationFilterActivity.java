/*
 * Registers SettingsNotificationFilterActivity with the dagger.android injector map, so that
 * injecting that activity goes through its own subcomponent. The @Binds method puts the
 * subcomponent's factory into a map keyed by the activity class. The dispatching injector looks up
 * that key when the activity is injected.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivitiesModule_ContributeSettingsNotificationFilterActivity.SettingsNotificationFilterActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsNotificationFilterActivity {

    /**
     * Private because the module holds only abstract bindings, so Dagger never needs an instance
     * of it.
     */
    private ActivitiesModule_ContributeSettingsNotificationFilterActivity() {
    }

    @ClassKey(SettingsNotificationFilterActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsNotificationFilterActivitySubcomponent.Factory builder
    );

    @Subcomponent
    public interface SettingsNotificationFilterActivitySubcomponent
            extends AndroidInjector<SettingsNotificationFilterActivity> {

        /**
         * Dagger implements this factory; its create call builds the subcomponent for one activity
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsNotificationFilterActivity> {
        }
    }
}
