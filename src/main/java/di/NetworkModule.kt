package di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.garberia.launcher.data.weather.network.weather.WeatherService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

/**
 * Retrofit, shared-preferences and weather-service providers.
 */
abstract class NetworkModule {

    companion object {

        /**
         * Every relative endpoint path resolves against this base URL, which must end in a slash
         * for Retrofit to accept it; the setting weather.base.url points it at another server.
         */
        fun provideRetrofit(): Retrofit {
            val contentType = "application/json".toMediaType()
            return Retrofit.Builder()
                .baseUrl(System.getProperty("weather.base.url", "https://api.openweathermap.org/"))
                .addConverterFactory(Json.asConverterFactory(contentType))
                .build()
        }

        /**
         * Same default preferences file that the preferences migration reads.
         */
        fun provideSharedPreferences(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        fun provideWeatherService(retrofit: Retrofit): WeatherService =
            retrofit.create(WeatherService::class.java)

    }
}
