package fxc.dev.app.ui.main.favorite;

import ads.AdViewBinder;

import androidx.room.CoroutinesRoom;

import data.mod.ItemElementModDao;
import data.mod.ItemElementModReader;

import dispatch.CoroutineDispatchers;

import flows.NativeAdFlowWrapper;
import flows.StartPolicy;

import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.core.data.repository.LocalRepositoryImpl;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;

import persistence.BaseDatabase;
import persistence.BoundQuery;

import repositories.LocalRepository;

import runtime.RuntimeChecks;

/**
 * Exposes the rows of element_mod_table as a state flow that the favorites screen reads.
 */
public final class FavoriteVM extends BaseViewModel {
    public final NativeAdFlowWrapper favorites;

    public FavoriteVM(LocalRepository localRepository) {
        var dispatcher = CoroutineDispatchers.io;
        RuntimeChecks.checkParameterNotNull(localRepository, "localRepository");
        LocalRepositoryImpl repository = (LocalRepositoryImpl) localRepository;
        ItemElementModDao query = repository.appDatabase.itemElementModDao();
        // The query has no bind arguments. Room re-runs it whenever element_mod_table, named in
        // the tables array, is invalidated.
        BoundQuery sqlQuery = BoundQuery.acquire(0, "SELECT * FROM element_mod_table");
        // The query runs on the IO dispatcher, not the thread that collects the flow.
        var flow = AdViewBinder.flowOn(
                CoroutinesRoom.createFlow((BaseDatabase) query.database, new String[]{"element_mod_table"}, new ItemElementModReader(query, sqlQuery, 0)),
                dispatcher);

        // start with an empty list until the database emits
        EmptyList initialValue = EmptyList.INSTANCE;
        var scope = RuntimeChecks.viewModelScope(this);
        // Collection starts at construction, not at the first subscriber, and stops when
        // viewModelScope is cancelled.
        StartPolicy started = StartPolicy.eagerly;

        favorites = FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
