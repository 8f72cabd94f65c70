/*
 * Places opening the picked file behind requireSubscription, wrapping the id and name in an
 * OpenFileInViewerAction.
 */
package fxc.dev.app.ui.detail

internal class ImportItemSelectedAction(
    private val activity: DetailActivity,
    private val id: String,
    private val name: String,
) : () -> Unit {
    override fun invoke() {
        activity.requireSubscription(
            OpenFileInViewerAction(
                activity, id, name
            )
        )
    }
}
