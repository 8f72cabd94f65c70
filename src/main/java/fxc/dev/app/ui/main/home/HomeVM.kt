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
import repository.RemoteRepository
import typestate.TypeState
import homestate.HomeAction
import homestate.HomeState
import homestate.SearchQuery
import timber.log.Timber

class HomeVM (
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    private val typeFlow = MutableSharedFlow<Unit>()
    val queryFlow = MutableSharedFlow<SearchQuery>()
    val retryFlow = MutableSharedFlow<Unit>()

    /**
     * The page-0 query seeds the first load without user input. A page-0 query is flagged as a
     * refresh, and a pair equal to the previous one is dropped.
     */
    private val queryTrigger = queryFlow
        .onStart { emit(SearchQuery(0, null, null)) }
        .map { query -> query to (query.page == 0) }
        .distinctUntilChanged()

    private val typeTrigger = typeFlow
        .onStart { emit(Unit) }

    // Re-emits the latest query whenever a retry is requested
    private val retryTrigger = retryFlow.withLatestFrom(queryTrigger) { _, pair -> pair }

    /**
     * A retry also reloads types. flatMapLatest cancels any load still running. Lazily starts on
     * the first collector and never stops.
     */
    val typeState = merge(typeTrigger, retryTrigger)
        .flatMapLatest { fetchType() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = TypeState.Idle
        )

    /**
     * A newer query or retry cancels the in-flight request. Each action is folded onto the state,
     * starting from HomeState().
     */
    val state = merge(queryTrigger, retryTrigger)
        .onEach { (query, isRefresh) -> Timber.d("query: $query, isRefresh: $isRefresh") }
        .flatMapLatest { (query, isRefresh) ->
            remoteRepository.getModDetail(
                null,
                query.type?.idType,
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
     * flowOn sits before catch, so fetch and map run on IO. Any failure ends as Empty rather than
     * an error.
     */
    private fun fetchType() = remoteRepository.getTypeList()
        .map { result -> TypeState.Loaded(result) }
        .onStart<TypeState> { emit(TypeState.Loading) }
        .flowOn(Dispatchers.IO)
        .catch { emit(TypeState.Empty) }
}
