/*
 * Registers SettingsPrivacyActivity with the dagger.android injector map through its own
 * subcomponent. The subcomponent factory is bound into a map under the activity class. When the
 * activity requests injection, the lookup on its class finds this factory, and the factory creates
 * the injector for that instance.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivitiesModule_ContributeSettingsPrivacyActivity.SettingsPrivacyActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsPrivacyActivity {

    /**
     * Private because Dagger only reads the abstract bindings and never needs an instance of the
     * module.
     */
    private ActivitiesModule_ContributeSettingsPrivacyActivity() {
    }

    @ClassKey(SettingsPrivacyActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsPrivacyActivitySubcomponent.Factory builder
    );

    @Subcomponent
    public interface SettingsPrivacyActivitySubcomponent
            extends AndroidInjector<SettingsPrivacyActivity> {

        /**
         * Dagger supplies the implementation, and the bound map entry refers to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsPrivacyActivity> {
        }
    }
}
