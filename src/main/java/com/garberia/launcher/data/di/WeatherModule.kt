/*
 * Sets up weather data access. The repository interface is bound to a caching implementation, and
 * a singleton Retrofit client that decodes JSON with kotlinx.serialization creates the
 * WeatherService. Default SharedPreferences are also provided unscoped, so that provider runs on
 * each injection.
 */
package com.garberia.launcher.data.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.garberia.launcher.data.weather.WeatherRepository
import com.garberia.launcher.data.weather.network.weather.WeatherService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit
import weather.CachedWeatherRepository

@Module
internal abstract class WeatherModule {
    @Binds
    @Singleton
    abstract fun bindsWeatherRepository(impl: CachedWeatherRepository): WeatherRepository

    companion object {
        @Provides
        @Singleton
        fun providesRetrofit(): Retrofit {
            // This media type is given to the kotlinx.serialization converter so the request and
            // response bodies it handles are treated as JSON.
            val contentType = "application/json".toMediaType()
            // Base URL must end with a slash or Retrofit rejects it when building; the setting
            // weather.base.url points it at another server (the stand-in in stubs/ for runs here).
            return Retrofit.Builder()
                .baseUrl(System.getProperty("weather.base.url", "https://api.openweathermap.org/"))
                .addConverterFactory(Json.asConverterFactory(contentType))
                .build()
        }

        @Provides
        fun providesSharedPreferences(
            @ApplicationContext context: Context,
        ): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        /**
         * Retrofit builds a WeatherService implementation from the interface's annotations, using
         * the base URL and converter set above.
         */
        @Provides
        @Singleton
        fun providesWeatherService(retrofit: Retrofit): WeatherService = retrofit.create(WeatherService::class.java)
    }
}
