/*
 * Registers SettingsHomeAppNumberFontSizeActivity with the dagger.android injector map, so that
 * injecting this activity is handled by a dedicated subcomponent. The @Binds method adds the
 * subcomponent factory under the activity's class key. At injection time that key selects the
 * factory, which builds the subcomponent that fills the activity's fields.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity.SettingsHomeAppNumberFontSizeActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity {

    /**
     * Never instantiated, because every binding in the module is abstract.
     */
    private ActivitiesModule_ContributeSettingsHomeAppNumberFontSizeActivity() {
    }

    /**
     * If a second map entry used the same class key, Dagger would report a duplicate binding
     * instead of choosing one.
     */
    @ClassKey(SettingsHomeAppNumberFontSizeActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsHomeAppNumberFontSizeActivitySubcomponent.Factory builder
    );

    @Subcomponent
    public interface SettingsHomeAppNumberFontSizeActivitySubcomponent
            extends AndroidInjector<SettingsHomeAppNumberFontSizeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsHomeAppNumberFontSizeActivity> {
        }
    }
}
