/*
 * Walks the app screen by screen, as a user would. It grants the permissions, resolves the launch
 * intent, and builds each started activity with Robolectric. Each screen is then drawn and its
 * texts printed. Two pieces of state carry from step to step: the next intent, taken from the
 * shadow of the current activity, and the set of dialogs already pictured. The config must arrive
 * once, before the first screen is shown.
 */
package com.evrenix.sdkdemo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.config.sdkdemo.configure.Configure
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (see the README): starts the server stand-in, lets Robolectric create the
 * Application from the manifest, launches the launcher activity as Android would, then follows
 * each screen that opens, printing what it shows and writing a PNG of it under target/screens.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = TestServer.start()
        println("server stand-in: " + server.url())
        val app = RuntimeEnvironment.getApplication()
        // the user allows what the app asks for
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // requestedPermissions is null when the manifest asks for none, and the !! makes that case
        // throw here.
        shadowOf(app).grantPermissions(*permissions!!)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var first = true
        while (intent != null) {
            // The class is loaded by the intent's component name. Only intents of this app's
            // package get this far after the first one.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            // Only the first screen waits for the config fetch; later screens find Configure.data
            // already held.
            if (first) waitFor("config") { Configure.data != null }
            first = false
            waitFor("screen", 3000) { true }
            show(activity)
            // the next screen of this app that opens, once each
            intent = shadowOf(activity).nextStartedActivity
                ?.takeIf { it.component?.packageName == app.packageName && it.component?.className != activity.javaClass.name }
        }
        server.stop()
    }

    /**
     * Pictures the activity window, then each dialog that is still showing and not yet pictured.
     * shown.add returns false for a repeat, so a dialog that stays open across screens appears
     * once, named after the activity where it was first seen.
     */
    private fun show(activity: Activity) {
        picture(activity.javaClass.simpleName, activity.window.decorView)
        for (dialog in ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing && shown.add(dialog)) {
                picture(activity.javaClass.simpleName + "-" + dialog.javaClass.simpleName, dialog.window!!.decorView)
            }
        }
    }

    /**
     * Holds the dialogs already pictured for the whole run, since ShadowDialog's list can still
     * hold dialogs from earlier screens.
     */
    private val shown = HashSet<Any>()

    private fun picture(name: String, root: View) {
        println("== $name")
        texts(root).forEach { println("   $it") }
        val dir = File("target/screens").apply { mkdirs() }
        val width = 1080
        val height = 1920
        // The view is measured and laid out at a fixed 1080x1920 with EXACTLY specs, so it has a
        // size before draw; a view never laid out has zero size and paints nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: target/screens/$name.png")
    }

    /**
     * Collects the texts depth first. An invisible or gone view hides its whole subtree. Any
     * TextView subclass, such as a Button or EditText, counts, and a match does not descend
     * further.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotEmpty() -> listOf(view.javaClass.simpleName + ": " + view.text)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
