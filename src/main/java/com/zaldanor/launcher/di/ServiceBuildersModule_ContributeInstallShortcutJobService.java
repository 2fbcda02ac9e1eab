/*
 * Registers InstallShortcutJobService with dagger.android injection by binding its subcomponent
 * Factory into a map keyed by the InstallShortcutJobService class. An injector looking up that
 * class gets this factory, which builds a subcomponent with InstallShortcutJobServiceModule to
 * inject the service. The nested subcomponent is listed in the module annotation so the parent
 * component can create it.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.shortcuts.InstallShortcutJobService;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutJobServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A module to wire up the Android Injector for the {@link InstallShortcutJobService}
 */
@dagger.Module(subcomponents = ServiceBuildersModule_ContributeInstallShortcutJobService.InstallShortcutJobServiceSubcomponent.class)
public abstract class ServiceBuildersModule_ContributeInstallShortcutJobService {

    /**
     * The private constructor keeps this abstract class from being instantiated, since it only
     * carries binding declarations.
     */
    private ServiceBuildersModule_ContributeInstallShortcutJobService() {
    }

    /**
     * @param factory an {@link AndroidInjector.Factory}
     * @return an {@link AndroidInjector.Factory}
     */
    @Binds
    @IntoMap
    @ClassKey(InstallShortcutJobService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstallShortcutJobServiceSubcomponent.Factory factory);

    /**
     * The {@link InstallShortcutJobService} subcomponent
     */
    @Subcomponent(modules = InstallShortcutJobServiceModule.class)
    public interface InstallShortcutJobServiceSubcomponent extends AndroidInjector<InstallShortcutJobService> {

        /**
         * This Factory serves only as the type bound into the map and adds nothing to
         * AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InstallShortcutJobService> {
        }
    }
}
