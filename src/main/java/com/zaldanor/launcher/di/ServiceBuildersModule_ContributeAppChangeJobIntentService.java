/*
 * Registers AppChangeJobIntentService with the dagger.android injector map so the service is
 * injected through its own subcomponent. The @Binds method adds the subcomponent factory under the
 * service class. When the service requests injection, that class key selects the factory, which
 * builds the subcomponent that fills the service's fields.
 */
package com.zaldanor.launcher.di;

import com.zaldanor.launcher.services.AppChangeJobIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ServiceBuildersModule_ContributeAppChangeJobIntentService.AppChangeJobIntentServiceSubcomponent.class
)
public abstract class ServiceBuildersModule_ContributeAppChangeJobIntentService {

    /**
     * Private because the module has only abstract bindings and is never instantiated.
     */
    private ServiceBuildersModule_ContributeAppChangeJobIntentService() {
    }

    @ClassKey(AppChangeJobIntentService.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppChangeJobIntentServiceSubcomponent.Factory builder
    );

    @Subcomponent
    public interface AppChangeJobIntentServiceSubcomponent
            extends AndroidInjector<AppChangeJobIntentService> {

        /**
         * Dagger implements this factory and creates one subcomponent per injected service
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppChangeJobIntentService> {
        }
    }
}
