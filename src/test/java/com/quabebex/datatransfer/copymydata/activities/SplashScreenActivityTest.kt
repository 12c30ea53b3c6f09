/*
 * Checks where the splash screen leads once its countdown has passed: onboarding on a first run,
 * the get-started screen once onboarding status is "no".
 */
package com.quabebex.datatransfer.copymydata.activities

import org.robolectric.RuntimeEnvironment
import com.quabebex.datatransfer.copymydata.utils.Utility
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private fun screenAfterCountdown(): String? {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Six seconds covers the whole countdown, so the started activity is already recorded.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunEndsOnOnboarding() {
        assertEquals(OnBoardActivity::class.java.name, screenAfterCountdown())
    }

    @Test
    fun afterOnboardingEndsOnGetStarted() {
        // Set before the activity starts, as the splash screen reads it when choosing the next
        // screen.
        Utility.setOnboardStatus(RuntimeEnvironment.getApplication(), "no")
        assertEquals(GetStartedScreenActivity::class.java.name, screenAfterCountdown())
    }
}
