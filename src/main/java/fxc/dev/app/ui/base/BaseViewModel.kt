package fxc.dev.app.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ui.adapter.FeedItem

/** Base of the app's view models. */
open class BaseViewModel : ViewModel() {
    /** The rows a list screen shows: its items with native ads placed between them. */
    val feedFlow = MutableStateFlow<List<FeedItem>>(emptyList())
}
