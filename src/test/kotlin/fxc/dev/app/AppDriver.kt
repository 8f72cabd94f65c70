package fxc.dev.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Plays Android's part for the app under Robolectric: starts the launcher activity, then each
 * activity the app asks for, while the main looper's clock runs on.
 */
class AppDriver(private val screens: File? = null) : TestWatcher() {
    /**
     * Oldest first; the last entry is the activity on top.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** What the app asked other apps to do (a store page, a web page, the game). */
    val outside = mutableListOf<Intent>()
    private var shots = 0

    /** The activity on top. */
    val current: Activity get() = controllers.last().get()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T {
        // setup() takes the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        onShown()
        return controller.get()
    }

    /**
     * Runs the clock for up to [millis], starting what the app asks for as it goes; returns once
     * [until] holds (checked after each step) or the time is up.
     */
    fun run(millis: Long, until: () -> Boolean = { false }): Boolean {
        var left = millis
        while (left > 0) {
            // Moves the main looper's clock by one step, running tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(STEP_MILLIS, TimeUnit.MILLISECONDS)
            // Lets work on background threads (network, disk) finish, as a device's would.
            Thread.sleep(20)
            DeviceDownloads.process(RuntimeEnvironment.getApplication())
            shadowOf(Looper.getMainLooper()).idle()
            // Started after idling, so activities asked for in this step come up within it.
            startRequested()
            if (until()) return true
            left -= STEP_MILLIS
        }
        // With millis at most 0 no step runs; until is still checked once.
        return until()
    }

    /**
     * As a rule, ends the test's activities with it: a later test's app would otherwise reach
     * them (AppCompat recreates every live activity when the night mode changes).
     */
    override fun finished(description: Description) {
        // Top first, as the stack unwinds; each is paused or stopped only if it got that far.
        for (c in controllers.reversed()) {
            val state = (c.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
            c.destroy()
        }
    }

    /** The user leaves the app (every activity stops) and comes back to the screen on top. */
    fun leaveAndReturn() {
        controllers.forEach { it.pause().stop() }
        run(STEP_MILLIS)
        controllers.last().restart().resume()
    }

    /** Runs until no new activity has been asked for within [quietMillis]. */
    fun runUntilIdle(quietMillis: Long = 5000, maxMillis: Long = 60000) {
        var total = 0L
        while (total < maxMillis) {
            val before = controllers.size
            run(quietMillis) { controllers.size != before }
            if (controllers.size == before) return
            // A round counts as quietMillis even when it ends early, so the defaults allow at most
            // 12 rounds.
            total += quietMillis
        }
    }

    private fun startRequested() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            // Only classes under fxc. are started here; implicit intents and other apps' go to
            // outside.
            val name = intent.component?.className?.takeIf { it.startsWith("fxc.") }
            if (name == null) {
                outside += intent
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            // Finishing activities are torn down before the new one is set up, so current is the
            // new one.
            controllers.removeAll { c ->
                (c.get().isFinishing).also { if (it) c.pause().stop().destroy() }
            }
            controllers += Robolectric.buildActivity(cls, intent).setup()
            onShown()
        }
        controllers.removeAll { c -> (c.get().isFinishing).also { if (it) c.pause().stop().destroy() } }
    }

    private fun onShown() {
        println("Screen: ${current.javaClass.simpleName}")
        shoot()
    }

    /**
     * Goes through the first launch's screens as a user: a language (the third) and Done, Next on
     * the theme, Next on each intro page. Returns whether the main screen was reached.
     */
    fun throughFirstLaunch(): Boolean {
        // The list makes its rows only when laid out; without this the view holder is null.
        layout()
        current.findViewById<androidx.recyclerview.widget.RecyclerView>(melon.playground.mod.addons.R.id.rvLanguage)
            .findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        run(600)
        tap(melon.playground.mod.addons.R.id.cvDone)
        tap(melon.playground.mod.addons.R.id.flNext)
        repeat(3) { tap(melon.playground.mod.addons.R.id.cvNext) }
        return run(1000) { current is fxc.dev.app.ui.main.MainActivity }
    }

    private fun tap(id: Int) {
        current.findViewById<View>(id).performClick()
        run(600)
    }

    /** Lays the screen on top out at the phone's size, as a device's window would. */
    fun layout(): View {
        val root = current.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, WIDTH, HEIGHT)
        return root
    }

    /** Writes the picture of the screen on top, when pictures are asked for. */
    fun shoot() {
        val activity = current
        val dir = screens ?: return
        dir.mkdirs()
        val root = layout()
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, the third picture, of MainActivity, is 03-MainActivity.png.
        val file = File(dir, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: $file")
    }

    companion object {
        /**
         * run counts in whole steps: run(150) runs two steps, 200 ms.
         */
        const val STEP_MILLIS = 100L
        const val WIDTH = 720
        const val HEIGHT = 1280
    }
}
