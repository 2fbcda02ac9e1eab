/*
 * Two Dagger modules. One binds NotificationsListViewModel into the ViewModel map under a string
 * key; the other adds that key to a string set.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers NotificationsListViewModel with the Hilt view-model map.
 */
public final class NotificationsListViewModel_HiltModules {
  private NotificationsListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("viewmodel.NotificationsListViewModel")
    public abstract ViewModel binds(NotificationsListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey in BindsModule; the two entries pair by this string.
      return "viewmodel.NotificationsListViewModel";
    }
  }
}
