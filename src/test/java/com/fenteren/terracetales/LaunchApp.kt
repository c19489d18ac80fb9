/*
 * Starts the activity named by the package's launcher intent and lets the main looper run its
 * queued work. It then prints the visible text views and progress bars of the window, followed by
 * those in each dialog fragment's own window. It asserts nothing; the output is only for reading.
 */
package com.fenteren.terracetales

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does and prints what the screen shows: mvn -B -o test -Dtest=LaunchApp */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Idling the main looper lets work posted during setup run before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: ${activity.javaClass.simpleName}")
        printViews(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach {
            println("Dialog ${it.tag}:")
            it.dialog?.window?.decorView?.let(::printViews)
        }
    }

    /**
     * Walks the view tree depth-first; a view that is not shown is skipped together with all of
     * its children, and only text views with non-empty text are printed.
     */
    private fun printViews(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ProgressBar) println("  ProgressBar (loading)")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
