package fxc.dev.app.utils

/** Flags that hold for one run of the app. */
object AppFlags {
    /** The in-app update check runs once a run. */
    var shouldCheckInAppUpdate = true
}
