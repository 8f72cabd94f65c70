/*
 * Asks the view model for the current mod's import files from inside the activity's
 * requireSubscription block.
 */
package fxc.dev.app.ui.detail

internal class ImportWithSafLambda(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        activity.requireSubscription {
            activity.viewModel.getImportFilesById(activity.viewModel.idMod)
        }
    }
}
