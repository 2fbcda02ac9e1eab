/*
 * Registers SettingsStylesThemesActivity with the dagger.android injector map. Its subcomponent
 * factory goes into a map under the activity class. When the activity asks to be injected, the
 * dispatching injector finds the factory by that class and builds a subcomponent to inject the
 * instance.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivitiesModule_ContributeSettingsStylesThemesActivity.SettingsStylesThemesActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsStylesThemesActivity {

    /**
     * Private since Dagger uses the abstract bindings directly and never creates this module.
     */
    private ActivitiesModule_ContributeSettingsStylesThemesActivity() {
    }

    /**
     * The key is the exact class, so a subclass of this activity would not match this entry.
     */
    @ClassKey(SettingsStylesThemesActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsStylesThemesActivitySubcomponent.Factory builder
    );

    @Subcomponent
    public interface SettingsStylesThemesActivitySubcomponent
            extends AndroidInjector<SettingsStylesThemesActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsStylesThemesActivity> {
        }
    }
}
