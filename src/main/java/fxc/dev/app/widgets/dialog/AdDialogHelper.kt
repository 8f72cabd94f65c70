package fxc.dev.app.widgets.dialog

/** The ad step a dialog runs before its action: the screen shows its ad, then [callback] runs. */
interface AdDialogHelper {
    fun showNativeAd(callback: () -> Unit)
}
