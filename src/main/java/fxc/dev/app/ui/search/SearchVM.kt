package fxc.dev.app.ui.search

import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.core.domain.model.Mod
import fxc.dev.core.domain.repository.RemoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import fxc.dev.common.extension.flow.withLatestFrom

/** What the search screen asks for. */
sealed class SearchAction {
    /** Search the mods whose title holds [query], from the first page. */
    data class Submit(val query: String) : SearchAction()

    /** A page of the mods matching [query] (empty: the default list). */
    data class FetchMods(val page: Int, val query: String, val isNet: Boolean) : SearchAction()
}

/** The screen's single native ad: loading, failed, or loaded. */
sealed class AdState {
    object Loading : AdState()
    data class Failure(val message: String) : AdState()
    data class Success(val ad: NativeAd) : AdState()
}

/** A search load: running, failed with a message, or its mods. */
sealed class State {
    object Loading : State()
    data class Failure(val message: String) : State()
    data class Success(val mods: List<Mod>) : State()
}

/**
 * Searches the mod server. [state] is the default list, loaded once; [searchResultFlow] answers
 * each action, and a retry repeats the last one.
 */
class SearchVM(private val remoteRepository: RemoteRepository) : BaseViewModel() {
    /**
     * tryEmit succeeds while fewer than 8 actions are pending; beyond that it returns false and
     * the action is dropped.
     */
    private val actions = MutableSharedFlow<SearchAction>(extraBufferCapacity = 8)
    /**
     * One buffered slot, so a retry tapped while another is pending is dropped.
     */
    val retryFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Native ads kept for the result list; the screen's list loader starts from them. */
    @JvmField
    val listNativeAds = lazy { MutableStateFlow<List<NativeAd>>(emptyList()) }

    /** A native ad loaded ahead for the first result row; none yet. */
    val preloadNativeAd = MutableStateFlow<NativeAd?>(null)

    fun processAction(action: SearchAction) {
        // The tryEmit result is ignored, so a dropped action goes unreported.
        actions.tryEmit(action)
    }

    /**
     * Loads the first unfiltered page once, on first collection. Lazily keeps it running for the
     * view model's life, starting from Loading.
     */
    val state: StateFlow<State> = load("", 0)
        .stateIn(viewModelScope, SharingStarted.Lazily, State.Loading)

    /**
     * Each retry is paired with the latest action to load it again. flatMapLatest cancels a load
     * still running when a new action or retry arrives.
     */
    private val results = merge(actions, retryFlow.withLatestFrom(actions) { _, action -> action })
        .flatMapLatest { action ->
            when (action) {
                is SearchAction.Submit -> load(action.query, 0)
                is SearchAction.FetchMods -> load(action.query, action.page)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Before the first action the value is null, which shows as Loading.
     */
    fun searchResultFlow(): Flow<State> = results.map { it ?: State.Loading }

    /**
     * An empty query is sent as null (no search), and the type filter is always null. A failure
     * carries its message, or the exception's class name when there is none.
     */
    private fun load(query: String, page: Int): Flow<State> =
        remoteRepository.getMods(null, query.ifEmpty { null }, page)
            .map<_, State> { State.Success(it.data) }
            .onStart { emit(State.Loading) }
            .catch { emit(State.Failure(it.message ?: it.javaClass.simpleName)) }
}
