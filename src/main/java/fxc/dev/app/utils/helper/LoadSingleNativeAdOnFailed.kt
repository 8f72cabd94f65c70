/*
 * Failure callback for loading one native ad; it does nothing.
 */
package fxc.dev.app.utils.helper

internal object LoadSingleNativeAdOnFailed : () -> Unit {
	override fun invoke() = Unit
}
