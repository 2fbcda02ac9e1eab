/*
 * Runs AppInstallBroadcastReceiver, then the AppChangeJobIntentService work it schedules, and
 * reads the apps stored in a Catalogue. JobApp is the test application and answers the service's
 * Hilt component lookup. It gives the service a builder whose component injects appInfoManager,
 * icons and dispatchers from JobApp's single Catalogue, so the service writes to the store the
 * test reads. install registers a package and its launcher activity in the shadow package manager.
 * broadcast checks that the job was queued, then runs the work by hand.
 */
package com.zaldanor.launcher.receiver

import android.app.Application
import android.app.Service
import android.app.job.JobScheduler
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.app.JobIntentService
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.Catalogue
import com.zaldanor.launcher.services.AppChangeJobIntentService
import com.zaldanor.launcher.services.AppChangeJobIntentService_GeneratedInjector
import com.zaldanor.launcher.services.AppChangeJobIntentService_MembersInjector
import com.zaldanor.launcher.services.EXTRA_PACKAGE_NAME
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(AndroidJUnit4::class)
@Config(application = AppInstallBroadcastReceiverTest.JobApp::class)
class AppInstallBroadcastReceiverTest {
    /** Hands the service its injected fields the way the generated Hilt service component does. */
    class JobApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Lazy and held by the app, so the service's injected members and the test's reads share
         * one store.
         */
        internal val catalogue by lazy { Catalogue(this) }
        /**
         * One object is both the generated component and the entry point that hands out the
         * service component builder.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                // The service is not used; the same builder is returned.
                override fun service(service: Service) = this
                override fun build(): ServiceComponent = object : ServiceComponent, AppChangeJobIntentService_GeneratedInjector {
                    override fun injectAppChangeJobIntentService(service: AppChangeJobIntentService) = with(catalogue) {
                        // Each provider reads its member from catalogue when the injector asks for
                        // it.
                        AppChangeJobIntentService_MembersInjector.create({ appInfoManager }, { icons }, { dispatchers }).injectMembers(service)
                    }
                }
            }
        }
    }

    private val app = ApplicationProvider.getApplicationContext<JobApp>()
    private val catalogue = app.catalogue
    private val service = Robolectric.buildService(AppChangeJobIntentService::class.java).create().get()
        // JobIntentService keeps each service's enqueuer, and so an earlier test's JobScheduler, in a static map
        .also { ReflectionHelpers.getStaticField<HashMap<*, *>>(JobIntentService::class.java, "sClassWorkEnqueuer").clear() }

    /** The receiver queues the broadcast as job 100; the service then does the queued work. */
    private fun broadcast(action: String, pkg: String): List<String> = runBlocking {
        AppInstallBroadcastReceiver().onReceive(app, Intent(action, Uri.parse("package:$pkg")))
        // The receiver must have queued job 100 for AppChangeJobIntentService.
        assertEquals(AppChangeJobIntentService::class.java.name, app.getSystemService(JobScheduler::class.java).getPendingJob(100).service.className)
        // The work action ends with the broadcast action's last segment. For example,
        // android.intent.action.PACKAGE_ADDED gives an action ending in ".action.PACKAGE_ADDED",
        // and the package name travels as an extra.
        val work = Intent("com.elrenex.launcher.dev.action.${action.substringAfterLast('.')}").putExtra(EXTRA_PACKAGE_NAME, pkg)
        AppChangeJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, work)
        // Formats each stored app as "package label home=flag"; readAll must not return null.
        catalogue.appInfoManager.readAll()!!.map { "${it.packageName} ${it.label} home=${it.homeScreen}" }
    }

    private fun install(pkg: String) {
        val appInfo = ApplicationInfo().apply { packageName = pkg; publicSourceDir = app.packageCodePath }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        // No label is set, so the stored label the tests expect is this activity's name,
        // com.mail.Main.
        val main = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo }
        // Registering a MAIN/LAUNCHER resolve entry makes the package show up as a launchable app.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply { activityInfo = main })
    }

    @Test
    fun installedAppIsStoredAndRemovedAppDeleted() {
        install("com.mail")
        assertEquals(listOf("com.mail com.mail.Main home=false"), broadcast(Intent.ACTION_PACKAGE_ADDED, "com.mail"))
        shadowOf(app.packageManager).removePackage("com.mail")
        assertEquals(emptyList<String>(), broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.mail"))
    }

    @Test
    fun appReplacedWithinFiveSecondsKeepsItsHomeScreenPlace() = runBlocking {
        install("com.mail")
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.mail")
        // The home flag is set directly in the store, standing for a user having placed the app on
        // the home screen.
        catalogue.appInfoManager.update(catalogue.appInfoManager.readAll()!!.single().copy(homeScreen = true))
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.mail")
        assertEquals(listOf("com.mail com.mail.Main home=true"), broadcast(Intent.ACTION_PACKAGE_REPLACED, "com.mail"))
    }
}
