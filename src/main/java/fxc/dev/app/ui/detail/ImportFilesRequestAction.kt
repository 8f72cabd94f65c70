/*
 * Routes the import-list refresh through the activity's requireSubscription gate, passing a new
 * ImportFilesRefreshAction each time.
 */
package fxc.dev.app.ui.detail

internal class ImportFilesRequestAction(
    private val activity: DetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.requireSubscription(
            ImportFilesRefreshAction(activity)
        )
    }
}
