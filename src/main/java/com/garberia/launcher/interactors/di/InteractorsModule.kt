/*
 * Dagger module that binds each interactor interface to its implementation; the injected impl
 * parameter maps to the return type, and @Singleton keeps one shared instance per scoped
 * component.
 */
package com.garberia.launcher.interactors.di

import com.garberia.launcher.interactors.UpdateAppInfo
import com.garberia.launcher.interactors.UpdateAppInfoImpl
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.interactors.utils.AppsInstalledHelperImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class InteractorsModule {

	@Binds
	@Singleton
	internal abstract fun providesAppsInstalledHelper(impl: AppsInstalledHelperImpl): AppsInstalledHelper

	@Binds
	@Singleton
	internal abstract fun providesUpdateAppInfo(impl: UpdateAppInfoImpl): UpdateAppInfo
}
