/*
 * Toggles the favorite state of the shown detail. A click removes or stores the item through the
 * view model, swaps the button icon to match, and flips activity.hasPendingAction, which here
 * records whether the item is favorited.
 */
package fxc.dev.app.ui.detail

import android.view.View
import fxc.dev.core.domain.model.toItemElementMod
import melon.playground.mod.addons.R

internal class FavoriteClickAction(private val activity: DetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val detail = activity.modDetail
        if (detail != null) {
            // Nothing happens when the detail can't be turned into an item.
            val elementMod = detail.toItemElementMod() ?: return
            if (activity.hasPendingAction) {
                activity.viewModel.deleteItem(elementMod)
                activity.getBinding(null).btnFavorite.setImageResource(R.drawable.ic_favorite)
            } else {
                activity.viewModel.insertItem(elementMod)
                activity.getBinding(null).btnFavorite.setImageResource(R.drawable.ic_favorite_color)
            }
            activity.hasPendingAction = !activity.hasPendingAction
        }
    }
}
