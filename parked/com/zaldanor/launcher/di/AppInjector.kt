/*
 * Builds the application's Dagger component, injects the App object, and then arranges for
 * activities and fragments created later to be injected automatically. init must run before the
 * first activity is created, because only activities created after the callback is registered pass
 * through handleActivity.
 */
package com.zaldanor.launcher.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.zaldanor.launcher.App

import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

object AppInjector {
    fun init(app: App) {
        //region DI Scoping
        val appComponent: AppComponent = DaggerAppComponent.builder()
                .application(app)
                .build()
        //endregion

        appComponent.inject(app)

        //region Proper injection
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Runs from inside the activity's super.onCreate, so injected fields are ready as
                // soon as that call returns.
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        // An activity that passes this check but has no injector contributed in ActivitiesModule
        // makes AndroidInjection throw.
        if (activity is HasAndroidInjector || activity is Injectable) {
            AndroidInjection.inject(activity)
        }

        if (activity is FragmentActivity)
            // The final true registers the callback recursively, so fragments nested inside other
            // fragments are injected as well; only fragments marked Injectable are touched.
            activity.supportFragmentManager
                    .registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                            if (f is Injectable)
                                AndroidSupportInjection.inject(f)
                        }
                    }, true)
    }
    //endregion
}
