/*
 * Registers BeforeNotificationListenerService with the dagger.android injector map so that
 * injecting the service goes through a dedicated subcomponent. The subcomponent's factory is bound
 * into a map keyed by the service class. At injection time the lookup on that class finds the
 * factory, and the factory creates the injector used for the service instance.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.services.BeforeNotificationListenerService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ServiceBuildersModule_ContributeBeforeNotificationListenerService.BeforeNotificationListenerServiceSubcomponent.class
)
public abstract class ServiceBuildersModule_ContributeBeforeNotificationListenerService {

    /**
     * No instance is ever needed, since every binding here is abstract.
     */
    private ServiceBuildersModule_ContributeBeforeNotificationListenerService() {
    }

    /**
     * The class key must be exactly the service type being injected for the lookup to find this
     * entry.
     */
    @ClassKey(BeforeNotificationListenerService.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BeforeNotificationListenerServiceSubcomponent.Factory builder
    );

    @Subcomponent
    public interface BeforeNotificationListenerServiceSubcomponent
            extends AndroidInjector<BeforeNotificationListenerService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BeforeNotificationListenerService> {
        }
    }
}
