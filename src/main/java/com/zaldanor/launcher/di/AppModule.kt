/*
 * Builds the app-wide Hilt singleton graph. Abstract @Binds methods map concrete classes to the
 * interfaces other code injects, and companion @Provides methods create platform services,
 * Firebase clients, Moshi and preferences from the application context. Everything is installed in
 * SingletonComponent, so scoped objects are created once on first request and shared for the life
 * of the process. Two set contributions, an analytics logger and a Timber tree, let consumers
 * collect several implementations through Set injection.
 */
package com.zaldanor.launcher.di

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.service.notification.NotificationListenerService

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.utils.IsOnline
import com.zaldanor.launcher.R
import com.zaldanor.launcher.analytics.AppAnalyticsLogger
import com.zaldanor.launcher.analytics.FirebaseAnalyticsLogger
import com.zaldanor.launcher.helpers.RemoteConfigHelper
import com.zaldanor.launcher.helpers.RemoteConfigHelperImpl
import com.zaldanor.launcher.managers.FirestoreManager
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.zaldanor.launcher.util.IsOnlineImpl
import com.garberia.launcher.reporting.CrashlyticsTree
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

import javax.inject.Provider
import javax.inject.Singleton

import timber.log.Timber

@InstallIn(SingletonComponent::class)
@Module
abstract class AppModule {

    @Binds
    @Singleton
    internal abstract fun providesAnalyticsLogger(impl: AppAnalyticsLogger): AnalyticsLogger

    @Binds
    @Singleton
    internal abstract fun bindsRemoteConfigHelper(impl: RemoteConfigHelperImpl): RemoteConfigHelper

    /**
     * Adds FirebaseAnalyticsLogger to Set<AnalyticsLogger> and leaves the single AnalyticsLogger
     * binding above unchanged, so both kinds of request can be resolved.
     */
    @Binds
    @IntoSet
    @Singleton
    internal abstract fun providesFirebaseAnalyticsLogger(impl: FirebaseAnalyticsLogger): AnalyticsLogger

    @Binds
    @Singleton
    abstract fun bindsIsOnline(impl: IsOnlineImpl): IsOnline

    companion object {
        @Provides
        @Singleton
        fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Getters return the defaults from this XML resource until a fetched value has been
            // activated.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

            // Fetches are throttled to once per 86400 seconds (24 hours). A fetch inside that
            // window is answered from cached values.
            val configSettings = FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(86400)
                .build()

            remoteConfig.setConfigSettingsAsync(configSettings)

            // The fetch-and-activate task is not awaited, so the instance is returned at once and
            // early readers may still see default or previously activated values.
            remoteConfig.fetchAndActivate()
            return remoteConfig
        }

        @Provides
        @Singleton
        fun providesActivityManager(
            @ApplicationContext context: Context,
        ): ActivityManager {
            // If the service lookup returns null, the non-null cast throws at injection time
            // rather than leaving a null to fail later.
            return ContextCompat.getSystemService(context, ActivityManager::class.java) as ActivityManager
        }

        @Provides
        @Singleton
        fun providesConnectivityManager(
            @ApplicationContext context: Context,
        ): ConnectivityManager {
            return ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
        }

        @Provides
        @Singleton
        fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(context)
        }

        @Provides
        @Singleton
        fun providesFirestoreManager(@ApplicationContext context: Context): FirestoreManager {
            // If getInstance throws, for example because the default FirebaseApp is not
            // initialized yet, the app is initialized from the context and the call is retried. A
            // second failure propagates to the injection site.
            val firestore = runCatching { FirebaseFirestore.getInstance() }.getOrElse {
                FirebaseApp.initializeApp(context)
                FirebaseFirestore.getInstance()
            }

            return FirestoreManager(firestore, FirebaseAuth.getInstance(), context)
        }

        @Provides
        @Singleton
        fun providesLauncherApps(@ApplicationContext context: Context): LauncherApps {
            return ContextCompat.getSystemService(context, LauncherApps::class.java) as LauncherApps
        }

        @Provides
        @Singleton
        fun providesListenerServiceClass(
        ): Class<out NotificationListenerService> {
            // Consumers get the listener service class from here, so pointing them at another
            // NotificationListenerService subclass only changes this return.
            return BeforeNotificationListenerService::class.java
        }

        @Provides
        @Singleton
        fun providesMoshi(
        ): Moshi {
            // KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes through
            // reflection, respecting constructor defaults and nullability.
            return Moshi
                .Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        /**
         * This method is unscoped, so each injection gets a new mutable builder, and settings made
         * by one caller never carry over to another.
         */
        @Provides
        fun providesNotificationBuilder(@ApplicationContext context: Context): NotificationCompat.Builder {
            return NotificationCompat.Builder(context)
        }

        @Provides
        @Singleton
        fun providesNotificationManager(@ApplicationContext context: Context): NotificationManager {
            return ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        }

        @Provides
        @Singleton
        fun providesPackageManager(@ApplicationContext context: Context): PackageManager {
            return context.packageManager
        }

        @Provides
        @Singleton
        fun providesPrefs(@ApplicationContext context: Context): Prefs {
            // The cast relies on the Hilt application context being the Application. Initialize
            // receives the tablet flag from resources and runs before the Prefs instance is
            // constructed, once per singleton creation.
            Prefs.initialize(context as Application, context.resources.getBoolean(R.bool.isTablet))
            return Prefs(context)
        }

        @Provides
        @Singleton
        fun providesResources(@ApplicationContext context: Context): Resources {
            return context.resources
        }

        @Provides
        @IntoSet
        fun providesTimberTree(
            crashlyticsTreeProvider: Provider<CrashlyticsTree>
        ): Timber.Tree {
            // The tree is created through the Provider only when the Set<Timber.Tree> is
            // assembled.
            return crashlyticsTreeProvider.get()
        }
    }
}
