/*
 * Registers SettingsStylesCustomizer with the dagger.android injector map through a dedicated
 * subcomponent. The @Binds method stores the subcomponent's factory in a map keyed by the
 * SettingsStylesCustomizer class. Injection of an instance looks up that key and then uses the
 * factory to build a subcomponent for the instance.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ActivitiesModule_ContributeSettingsStylesCustomizer.SettingsStylesCustomizerSubcomponent.class
)
public abstract class ActivitiesModule_ContributeSettingsStylesCustomizer {

    /**
     * Blocks instantiation, since the module consists only of abstract binding declarations.
     */
    private ActivitiesModule_ContributeSettingsStylesCustomizer() {
    }

    @ClassKey(SettingsStylesCustomizer.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsStylesCustomizerSubcomponent.Factory builder
    );

    /**
     * The type argument must match the class key above, or the lookup would hand out an injector
     * for the wrong class.
     */
    @Subcomponent
    public interface SettingsStylesCustomizerSubcomponent
            extends AndroidInjector<SettingsStylesCustomizer> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsStylesCustomizer> {
        }
    }
}
