/*
 * Reproduces a cold start by reflection. The launcher intent names a class, which is loaded with
 * Class.forName and driven through setup. The intent the splash screen started is then read back
 * from its shadow and launched the same way, and both class names are printed.
 */
package com.quabebex.datatransfer.copymydata

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as a phone's launcher does, with Robolectric as its host: the manifest's launcher
 * activity, then the main looper through the splash countdown; prints the screen then on top.
 * Run on its own by README's start command; not part of the ordinary test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup runs the activity through create, start, resume and becoming visible.
        val first = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Started: ${launcher.simpleName} (application ${context.javaClass.simpleName})")
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // nextStartedActivity is null if nothing was started by then, and the next line then
        // fails.
        val next = shadowOf(first).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val top = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        println("On top after the splash countdown: ${top.javaClass.simpleName}")
    }
}
