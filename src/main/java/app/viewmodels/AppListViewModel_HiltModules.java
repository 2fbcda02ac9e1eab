/*
 * Registers AppListViewModel with Hilt twice. BindsModule puts the instance into the ViewModel map
 * under its full class name, and KeyModule adds that same name to a string set.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers AppListViewModel with the Hilt view-model map.
 */
public final class AppListViewModel_HiltModules {
  private AppListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string in KeyModule; both name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("app.viewmodels.AppListViewModel")
    public abstract ViewModel binds(AppListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.viewmodels.AppListViewModel";
    }
  }
}
