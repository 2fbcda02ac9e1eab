package com.zaldanor.launcher.di;

import com.zaldanor.launcher.shortcuts.InstallShortcutActivity;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A module to wire up the Android Injector for the {@link InstallShortcutActivity}
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeShortcutActivity.InstallShortcutActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeShortcutActivity {

    /**
     * The private constructor keeps this module from being instantiated; Dagger uses only its
     * abstract bindings and subcomponent declaration.
     */
    private ActivitiesModule_ContributeShortcutActivity() {
    }

    /**
     * @param factory an {@link AndroidInjector.Factory}
     * @return an {@link AndroidInjector.Factory}
     */
    @Binds
    @IntoMap
    @ClassKey(InstallShortcutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstallShortcutActivitySubcomponent.Factory factory);

    /**
     * The {@link InstallShortcutActivity} subcomponent
     */
    @Subcomponent(modules = InstallShortcutActivityModule.class)
    public interface InstallShortcutActivitySubcomponent extends AndroidInjector<InstallShortcutActivity> {

        /**
         * Dagger generates the factory that builds the InstallShortcutActivitySubcomponent; the
         * binding above maps it into the injector map under the InstallShortcutActivity class key.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstallShortcutActivity> {
        }
    }
}
