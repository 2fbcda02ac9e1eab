/*
 * Declares the app's dependency-injection component tree as Dagger components and subcomponents
 * that also implement Hilt interfaces. SingletonC is the root. Each child is linked by naming it
 * in a builder module's subcomponents attribute and installing that module in the parent. That
 * gives ActivityRetainedC and ServiceC under SingletonC, ViewModelC and ActivityC under
 * ActivityRetainedC, ViewC and FragmentC under ActivityC, and ViewWithFragmentC under FragmentC.
 * Each component's generated class must satisfy every injector or entry-point method it
 * implements, using its own modules plus those of its ancestors, never its descendants.
 */
package com.zaldanor.launcher;

import app.actions.AppSearchDialogFragment_GeneratedInjector;
import app.community.CommunityComponent;
import app.folder.HomeScreenComponent;
import app.jalnezo.JalneZoComponent;
import app.notifications.settings.NotificationFilterComponent;
import app.settings.composables.BackupRestoreComponent;
import app.settings.ui.AppsSettingsComponent;
import com.garberia.launcher.billing.di.HiltWrapper_PurchaseValidatorModule;
import com.garberia.launcher.billing.di.HiltWrapper_RevenueCatModule;
import com.garberia.launcher.common.di.ClockModule;
import com.garberia.launcher.common.di.HiltWrapper_CommonModule;
import com.garberia.launcher.data.di.DataModule;
import com.garberia.launcher.data.di.DatabaseModule;
import com.garberia.launcher.data.di.HiltWrapper_WeatherModule;
import com.garberia.launcher.data.di.PreferencesModule;
import com.garberia.launcher.di.CapabilitiesModule;
import com.garberia.launcher.di.ConcurrencyModule;
import com.garberia.launcher.di.HiltWrapper_DebugModule;
import com.garberia.launcher.di.HiltWrapper_GesturesModule;
import com.garberia.launcher.di.LocationModule;
import com.garberia.launcher.di.NavigationModule;
import com.garberia.launcher.interactors.GetHomeScreenSettingsModule;
import com.garberia.launcher.interactors.GetStylesThemesSettingsModule;
import com.garberia.launcher.interactors.UpdateHomeScreenSettingsModule;
import com.garberia.launcher.interactors.UpdateStylesThemesSettingsModule;
import com.garberia.launcher.interactors.di.InteractorsModule;
import com.garberia.launcher.onboarding.HiltWrapper_OnboardingGuideModule;
import com.garberia.launcher.settings.jalnezo.SettingsJalneZoViewModel_HiltModules;
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity_GeneratedInjector;
import com.garberia.launcher.settings.gestures.SettingsGesturesViewModel_HiltModules;
import com.garberia.launcher.settings.widgets.SettingsWidgetsActivity_GeneratedInjector;
import com.garberia.launcher.widget.ui.WidgetsFragment_GeneratedInjector;
import com.garberia.launcher.widget.ui.WidgetsViewModel_HiltModules;
import com.zaldanor.launcher.activities.LauncherActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.LauncherAppsEditionActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.NotificationTurnOnFlowActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.ProSignUpActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.apps.AppSelectionActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.apps.AppSelectionViewModel_HiltModules;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderNewActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeScreenViewModel_HiltModules;
import com.zaldanor.launcher.activities.settings.notifications.SettingsNotificationFilterViewModel_HiltModules;
import com.zaldanor.launcher.activities.settings.privacy.SettingsPrivacyActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesThemesActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.styles.SettingsThemesList_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.thanks.SettingsAboutActivity_GeneratedInjector;
import com.zaldanor.launcher.activities.settings.thanks.SettingsThanksActivity_GeneratedInjector;
import app.icons.IconStylesComponent;
import com.zaldanor.launcher.di.AppModule;
import com.zaldanor.launcher.di.LegacyModule;
import com.zaldanor.launcher.services.AppChangeJobIntentService_GeneratedInjector;
import com.zaldanor.launcher.services.BeforeAccessibilityService_GeneratedInjector;
import com.zaldanor.launcher.services.BeforeNotificationListenerService_GeneratedInjector;
import com.zaldanor.launcher.services.di.ServiceModule;
import com.zaldanor.launcher.shortcuts.InstallShortcutActivity_GeneratedInjector;
import com.zaldanor.launcher.shortcuts.InstallShortcutJobService_GeneratedInjector;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutActivityModule;
import com.zaldanor.launcher.shortcuts.di.InstallShortcutJobServiceModule;
import com.zaldanor.launcher.viewmodel.AnalyticsViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.FirebasePresetWallpapersViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.FolderAddToActivityViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.LauncherAppsEditionViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.NotificationTurnOnFlowViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.NotificationsFilterExceptionsViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.ProSignUpActivityViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsAppsViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsHideActivityViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsIconPacksViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsStylesCustomizerViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsStylesThemesViewModel_HiltModules;
import com.zaldanor.launcher.viewmodel.SettingsViewModel_HiltModules;
import com.zaldanor.launcher.views.AppSelectionView_GeneratedInjector;

import dagger.Binds;
import homescreeninjectors.SettingsHomeVerticalSpacingComponent;
import searchsettings.AppsSearchEntryPoint;
import settings.privacy.PrivacyComponent;
import settings.privacy.PrivacyPolicyComponent;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only nested types. Dagger reads their annotations at compile time and generates the
 * component implementations from them.
 */
public final class App_HiltComponents {
  /**
   * The private constructor stops the outer class from being instantiated, since it only groups
   * the components and modules below.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CapabilitiesModule.class,
          ClockModule.class,
          ConcurrencyModule.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_CommonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_GesturesModule.class,
          HiltWrapper_PurchaseValidatorModule.class,
          HiltWrapper_RevenueCatModule.class,
          HiltWrapper_WeatherModule.class,
          InteractorsModule.class,
          LegacyModule.class,
          LocationModule.class,
          PreferencesModule.class,
          UpdateHomeScreenSettingsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC and parent of ViewModelC and ActivityC, through the two builder modules
   * listed here. It carries a KeyModule for each of the same twenty ViewModel classes whose
   * BindsModule is installed in ViewModelC, so the two lists must change together. The lifecycle
   * and SavedStateHandle wrapper modules supply bindings that ViewModelC, as a descendant, can
   * inject.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          AnalyticsViewModel_HiltModules.KeyModule.class,
          AppSelectionViewModel_HiltModules.KeyModule.class,
          FirebasePresetWallpapersViewModel_HiltModules.KeyModule.class,
          FolderAddToActivityViewModel_HiltModules.KeyModule.class,
          LauncherAppsEditionViewModel_HiltModules.KeyModule.class,
          NotificationTurnOnFlowViewModel_HiltModules.KeyModule.class,
          NotificationsFilterExceptionsViewModel_HiltModules.KeyModule.class,
          ProSignUpActivityViewModel_HiltModules.KeyModule.class,
          SettingsAppsViewModel_HiltModules.KeyModule.class,
          SettingsJalneZoViewModel_HiltModules.KeyModule.class,
          SettingsGesturesViewModel_HiltModules.KeyModule.class,
          SettingsHideActivityViewModel_HiltModules.KeyModule.class,
          SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules.KeyModule.class,
          SettingsHomeScreenViewModel_HiltModules.KeyModule.class,
          SettingsIconPacksViewModel_HiltModules.KeyModule.class,
          SettingsNotificationFilterViewModel_HiltModules.KeyModule.class,
          SettingsStylesCustomizerViewModel_HiltModules.KeyModule.class,
          SettingsStylesThemesViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          WidgetsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // An empty builder whose methods all come from ActivityRetainedComponentBuilder.
    // ActivityRetainedCBuilderModule exposes it under that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, so a ViewModel built here sees its own modules, ActivityRetainedC
   * and SingletonC, but nothing from ActivityC or below. GetHomeScreenSettingsModule,
   * GetStylesThemesSettingsModule and UpdateStylesThemesSettingsModule are installed only here, so
   * activities, fragments, views and services cannot inject their bindings. HiltViewModelFactory
   * reads the ViewModel bindings out of a built instance through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          AnalyticsViewModel_HiltModules.BindsModule.class,
          AppSelectionViewModel_HiltModules.BindsModule.class,
          FirebasePresetWallpapersViewModel_HiltModules.BindsModule.class,
          FolderAddToActivityViewModel_HiltModules.BindsModule.class,
          GetHomeScreenSettingsModule.class,
          GetStylesThemesSettingsModule.class,
          LauncherAppsEditionViewModel_HiltModules.BindsModule.class,
          NotificationTurnOnFlowViewModel_HiltModules.BindsModule.class,
          NotificationsFilterExceptionsViewModel_HiltModules.BindsModule.class,
          ProSignUpActivityViewModel_HiltModules.BindsModule.class,
          SettingsAppsViewModel_HiltModules.BindsModule.class,
          SettingsJalneZoViewModel_HiltModules.BindsModule.class,
          SettingsGesturesViewModel_HiltModules.BindsModule.class,
          SettingsHideActivityViewModel_HiltModules.BindsModule.class,
          SettingsHomeAppNumberFontSizeActivityViewModel_HiltModules.BindsModule.class,
          SettingsHomeScreenViewModel_HiltModules.BindsModule.class,
          SettingsIconPacksViewModel_HiltModules.BindsModule.class,
          SettingsNotificationFilterViewModel_HiltModules.BindsModule.class,
          SettingsStylesCustomizerViewModel_HiltModules.BindsModule.class,
          SettingsStylesThemesViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          UpdateStylesThemesSettingsModule.class,
          WidgetsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits every builder method from ViewModelComponentBuilder, which ViewModelCBuilderModule
    // binds it to.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of ViewC and FragmentC. Each implemented interface adds
   * abstract methods, and the generated class must satisfy all of them from these eight modules
   * plus those of ActivityRetainedC and SingletonC. For example, LauncherActivity's injector
   * resolves each dependency here first, then in ActivityRetainedC, then in SingletonC. A binding
   * found only in ViewModelC or lower fails the build. The last two builder entry points let
   * FragmentComponentManager and ViewComponentManager obtain the FragmentC and ViewC builders.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DebugModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_OnboardingGuideModule.class,
          InstallShortcutActivityModule.class,
          NavigationModule.class
      }
  )
  public abstract static class ActivityC implements JalneZoComponent,
      SettingsGesturesActivity_GeneratedInjector,
      SettingsWidgetsActivity_GeneratedInjector,
      LauncherActivity_GeneratedInjector,
      LauncherAppsEditionActivity_GeneratedInjector,
      NotificationTurnOnFlowActivity_GeneratedInjector,
      NotificationsPrioritizedActivity_GeneratedInjector,
      PrivacyPolicyComponent,
      ProSignUpActivity_GeneratedInjector,
      AppSelectionActivity_GeneratedInjector,
      AppsSettingsComponent,
      SettingsFolderAddToActivity_GeneratedInjector,
      SettingsFolderNewActivity_GeneratedInjector,
      SettingsHideActivity_GeneratedInjector,
      SettingsHomeAppNumberFontSizeActivity_GeneratedInjector,
      SettingsHomeScreenActivity_GeneratedInjector,
      NotificationFilterComponent,
      SettingsPrivacyActivity_GeneratedInjector,
      SettingsIconPacksActivity_GeneratedInjector,
      SettingsStylesCustomizer_GeneratedInjector,
      SettingsStylesThemesActivity_GeneratedInjector,
      SettingsThemesList_GeneratedInjector,
      SettingsAboutActivity_GeneratedInjector,
      SettingsThanksActivity_GeneratedInjector,
      IconStylesComponent,
      InstallShortcutActivity_GeneratedInjector,
      CommunityComponent,
      HomeScreenComponent,
      AppsSearchEntryPoint,
      PrivacyComponent,
      BackupRestoreComponent,
      SettingsHomeVerticalSpacingComponent,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Gets its methods from ActivityComponentBuilder. ActivityCBuilderModule binds it inside
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules of its own, so AppSelectionView's injector uses only
   * bindings from ActivityC, ActivityRetainedC and SingletonC. As a sibling of FragmentC, it
   * cannot reach fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements AppSelectionView_GeneratedInjector, ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, whose single module makes ViewWithFragmentC its child. The
   * AppSearchDialogFragment and WidgetsFragment injectors must be satisfied from ancestor bindings
   * alone, since this component installs nothing else. The two entry points let Hilt's fragment
   * factory code and ViewComponentManager reach into a built fragment component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AppSearchDialogFragment_GeneratedInjector,
      WidgetsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Takes its methods from FragmentComponentBuilder, which FragmentCBuilderModule binds it to.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Deepest component: a child of FragmentC with no modules or injectors, so everything resolves
   * against FragmentC, ActivityC, ActivityRetainedC and SingletonC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule inside
     * FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A direct child of SingletonC, outside the activity branch. Its four service injectors
   * therefore see only these two modules and the singleton ones, and nothing from NavigationModule
   * or other activity-level modules.
   */
  @Subcomponent(
      modules = {
          InstallShortcutJobServiceModule.class,
          ServiceModule.class
      }
  )
  public abstract static class ServiceC implements AppChangeJobIntentService_GeneratedInjector,
      BeforeAccessibilityService_GeneratedInjector,
      BeforeNotificationListenerService_GeneratedInjector,
      InstallShortcutJobService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    // Inherits its methods from ServiceComponentBuilder. ServiceCBuilderModule binds it inside
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Naming ViewModelC in subcomponents makes it a child of whichever component installs this
   * module, here ActivityRetainedC. Moving the module moves ViewModelC in the tree and changes
   * which bindings its ViewModels can reach.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Supplies the generic builder that SingletonC's retained-component builder entry point
     * returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, placing ActivityC two levels below SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sits under the activity component and not under FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, putting ViewWithFragmentC at the bottom of the activity branch.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC is a sibling of ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
