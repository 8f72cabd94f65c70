/*
 * Private no-argument callback that does nothing and returns Unit.
 */
package fxc.dev.app.widgets.dialog

private object InstallGameDialogNoOp : () -> Unit {
	override fun invoke() = Unit
}
