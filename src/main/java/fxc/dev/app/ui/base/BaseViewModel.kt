package fxc.dev.app.ui.base

import androidx.lifecycle.ViewModel
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.adapter.FeedItem

/** Base of the app's view models. */
open class BaseViewModel : ViewModel() {
    /** The rows a list screen shows: its items with native ads placed between them. */
    val feedFlow = MutableStateFlow<List<FeedItem>>(emptyList())

    /** Whether the user is premium (premium users see no ads). */
    fun uiStateFlow(): StateFlow<Boolean> = PremiumManager.getInstance().premiumState.asStateFlow()
}
