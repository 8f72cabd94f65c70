package fxc.dev.app.widgets.dialog

/** The ad step a dialog runs before its action: the screen shows its interstitial, then [callback] runs. */
interface AdDialogHelper {
    /**
     * The dialog's action runs only through this callback, so an implementation has to invoke it.
     */
    fun showInterstitialAd(callback: () -> Unit)
}
