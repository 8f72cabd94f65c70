/*
 * Reloads the import file list for the view model's current idMod whenever it is invoked.
 */
package fxc.dev.app.ui.detail

internal class ImportFilesRefreshAction(
    private val activity: DetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.run {
            getImportFilesById(idMod)
        }
    }
}
