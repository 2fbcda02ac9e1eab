/*
 * Provides an OnboardingGuide whose show and hide do nothing and whose event flow is never emitted
 * to. The injected OnboardingGuideImpl is taken as a dependency but left unused.
 */
package com.garberia.launcher.onboarding

import android.view.View
import com.garberia.launcher.common.utils.mutableSharedFlow
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.SharedFlow

@Module
object OnboardingGuideModule {
    @Provides
    fun providesOnboardingGuide(onboardingGuideImpl: OnboardingGuideImpl): OnboardingGuide =
        object : OnboardingGuide {

            override val eventSharedFlow: SharedFlow<OnboardingGuide.Event> =
                mutableSharedFlow<OnboardingGuide.Event>()

            override fun showOnboardingGuide(view: View) {
                // noop
            }

            override fun hideOnboardingGuide() {
                // noop
            }
        }
}
