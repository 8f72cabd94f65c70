package fxc.dev.common.extension

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click within half a second of the one it ran. */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // The first click always runs.
    var lastClick = -500L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 ms and 1300 ms run only the first one. A click at 1500 ms runs
        // again, since 1500 - 1000 = 500.
        if (now - lastClick >= 500L) {
            lastClick = now
            action(it)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}
