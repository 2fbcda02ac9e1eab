/*
 * Dagger bindings for the shortcut job service: the store use case maps to
 * StoreShortcutUseCaseAdapter, the intent parser is chosen by SDK level, and a fixed shortcut icon
 * is supplied. Reusable lets Dagger cache these instances without a strict singleton guarantee.
 */
package com.zaldanor.launcher.shortcuts.di

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import com.zaldanor.launcher.R
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserOreo
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserPreOreo
import com.zaldanor.launcher.shortcuts.adapter.StoreShortcutUseCaseAdapter
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser
import com.zaldanor.launcher.shortcuts.usecase.StoreShortcutUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
abstract class InstallShortcutJobServiceModule {

    @Reusable
    @Binds
    internal abstract fun providesStoreShortcutUseCase(impl: StoreShortcutUseCaseAdapter): StoreShortcutUseCase

    /**
     * Provides methods live in the companion because an abstract module class holding Binds can't
     * be instantiated.
     */
    companion object {
        @Reusable
        @Provides
        internal fun providesParseShortcutUseCase(
            shortcutIntentParserOreo: ShortcutIntentParserOreo,
            shortcutIntentParserPreOreo: ShortcutIntentParserPreOreo
        ): ShortcutIntentParser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            /**
             * The check runs at provision time, so API 26 and above get the Oreo parser and older
             * devices get the pre-Oreo one.
             */
            shortcutIntentParserOreo
        else
            shortcutIntentParserPreOreo


        /**
         * A null theme loads the drawable without resolving theme attributes.
         */
        @Reusable
        @Provides
        fun providesShortcutIcon(resources: Resources): Drawable =
            resources.getDrawable(R.drawable.ic_shortcut, null)
    }
}
