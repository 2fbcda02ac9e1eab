/*
 * Provides one BeforeDb Room database for the app, opened from the file before.v2.1.db with the
 * application context and built with six registered migration objects.
 */
package com.garberia.launcher.data.di

import android.content.Context

import androidx.room.Room

import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.db.migrations.Migration2To3
import com.garberia.launcher.db.migrations.Migration3To4
import com.garberia.launcher.db.migrations.Migration4To5
import com.garberia.launcher.db.migrations.Migration5To6
import com.garberia.launcher.db.migrations.Migration6To7
import com.garberia.launcher.db.migrations.Migration7To8

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
internal object DatabaseModule {
    @Singleton
    @Provides
    internal fun provideDb(@ApplicationContext context: Context): BeforeDb =
        Room.databaseBuilder(context, BeforeDb::class.java, "before.v2.1.db")
            .addMigrations(
                Migration2To3(),
                Migration3To4(),
                Migration4To5(),
                Migration5To6(),
                Migration6To7(context),
                Migration7To8(context),
            )
            .build()
}
