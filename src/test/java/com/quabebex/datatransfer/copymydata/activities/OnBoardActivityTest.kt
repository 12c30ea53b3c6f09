/*
 * Checks onboarding: the first Next tap only swaps the background to the second intro image, and
 * the second stores the onboarding status and opens the get-started screen.
 */
package com.quabebex.datatransfer.copymydata.activities

import android.view.View
import com.quabebex.datatransfer.copymydata.R
import com.quabebex.datatransfer.copymydata.utils.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardActivityTest {

    @Test
    fun twoNextTapsShowTheSecondIntroThenStoreTheStatusAndOpenGetStarted() {
        val onBoard = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val next = onBoard.findViewById<View>(R.id.btnNext)

        next.performClick()
        assertEquals(R.drawable.intro2,
            shadowOf(onBoard.findViewById<View>(R.id.svSplash).background).createdFromResId)
        // The first tap must not leave the screen.
        assertNull(shadowOf(onBoard).nextStartedActivity)

        next.performClick()
        // "no" is the value the splash screen reads to skip onboarding on later runs.
        assertEquals("no", Utility.getOnboardStatus(onBoard))
        assertEquals(GetStartedScreenActivity::class.java.name,
            shadowOf(onBoard).nextStartedActivity.component?.className)
    }
}
