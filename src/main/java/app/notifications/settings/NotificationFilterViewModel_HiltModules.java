/*
 * Two modules register the view model. BindsModule puts it into a map under its fully qualified
 * class name, and KeyModule adds that same name to a set of keys. Both strings must equal each
 * other and the class's full name.
 */
package app.notifications.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers NotificationFilterViewModel with the Hilt view-model map.
 */
public final class NotificationFilterViewModel_HiltModules {
  private NotificationFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.notifications.settings.NotificationFilterViewModel")
    public abstract ViewModel binds(NotificationFilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.notifications.settings.NotificationFilterViewModel";
    }
  }
}
