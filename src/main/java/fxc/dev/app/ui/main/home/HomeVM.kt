/*
 * Keeps two screen states, the type chips and the paged mod list, each fed by trigger flows and
 * started lazily in viewModelScope on first collection. Filter emissions become (query, isRefresh)
 * pairs, where page 0 means refresh. A retry replays the latest pair into both pipelines.
 * flatMapLatest cancels any request still running when a new trigger arrives.
 */
package fxc.dev.app.ui.main.home

import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.common.extension.flow.withLatestFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import androidx.lifecycle.viewModelScope
import fxc.dev.core.domain.repository.RemoteRepository
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class HomeVM (
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    // Buffered, so the screen's tryEmit is never dropped while the flows are being collected.
    private val typeFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The extra buffer lets tryEmit queue up to 8 filters for a slow collector before it returns
     * false.
     */
    val modFilter = MutableSharedFlow<ModFilter>(extraBufferCapacity = 8)
    /**
     * Only the timing of a retry matters; its value is ignored.
     */
    val retryEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The seeded ModFilter(0, null, null) loads the first page without input. For example, page 0
     * maps to (filter, true) and page 2 to (filter, false). Consecutive equal pairs are dropped.
     */
    private val queryTrigger = modFilter
        .onStart { emit(ModFilter(0, null, null)) }
        .map { query -> query to (query.page == 0) }
        .distinctUntilChanged()

    /**
     * The start emission fetches the type list once, on first collection.
     */
    private val typeTrigger = typeFlow
        .onStart { emit(Unit) }

    // Re-emits the latest query whenever a retry is requested
    private val retryTrigger = retryEvent.withLatestFrom(queryTrigger) { _, pair -> pair }

    /**
     * A retry's pair is ignored here, so every retry also refetches the types.
     */
    val typeState = merge(typeTrigger, retryTrigger)
        .flatMapLatest { fetchType() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = TypeState.Idle
        )

    /**
     * Each request emits Loading first. catch turns a failure into Error, so the trigger stream
     * keeps running. scan folds every action into HomeState, starting from an empty one.
     */
    val state = merge(queryTrigger, retryTrigger)
        .onEach { (query, isRefresh) -> Timber.d("query: $query, isRefresh: $isRefresh") }
        .flatMapLatest { (query, isRefresh) ->
            remoteRepository.getMods(
                query.type?.idType,
                query.search,
                query.page
            )
                .map { result -> HomeAction.Success(result, query, isRefresh) }
                .onStart<HomeAction> { emit(HomeAction.Loading) }
                .catch { emit(HomeAction.Error(it)) }
        }
        .scan(HomeState()) { current, action -> action.reduce(current) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = HomeState()
        )

    /**
     * flowOn sits before catch, so the call and map run on IO. Any upstream failure becomes Empty.
     */
    private fun fetchType() = remoteRepository.getTypeList()
        .map { result -> TypeState.Loaded(result) }
        .onStart<TypeState> { emit(TypeState.Loading) }
        .flowOn(Dispatchers.IO)
        .catch { emit(TypeState.Empty) }

    /** The type chips; the first one starts selected. */
    val states = typeState.map { state ->
        if (state is TypeState.Loaded) state.types.mapIndexed { index, type -> type.apply { isSelected = index == 0 } }
        else emptyList()
    }

    /** The mods of the pages loaded so far. */
    val itemsFlow = state.map { it.mods }

    /** The list rows: the mods with native ads placed between them. */
    fun mods() = feedFlow.asStateFlow()
}
