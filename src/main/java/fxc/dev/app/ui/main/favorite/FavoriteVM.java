/*
 * Exposes the rows of element_mod_table as a StateFlow that lasts as long as the view model. A
 * Room flow reruns the query whenever that table is invalidated, and flowOn moves the upstream
 * work onto the IO dispatcher. stateIn then shares it in viewModelScope, so every observer reads
 * the same latest list.
 */
package fxc.dev.app.ui.main.favorite;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import data.mod.ItemElementModDao;
import data.mod.ItemElementModReader;

import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.core.data.repository.LocalRepositoryImpl;
import fxc.dev.core.domain.repository.LocalRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FavoriteVM extends BaseViewModel {
    public final StateFlow favorites;

    public FavoriteVM(LocalRepository localRepository) {
        var dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        // Requires the LocalRepositoryImpl implementation; any other LocalRepository fails this
        // cast with ClassCastException.
        LocalRepositoryImpl repository = (LocalRepositoryImpl) localRepository;
        ItemElementModDao dao = repository.database.itemElementModDao();
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM element_mod_table", 0);
        var flow = FlowKt.flowOn(
                CoroutinesRoom.createFlow(dao.database, false, new String[]{"element_mod_table"}, new ItemElementModReader(dao, sqlQuery, 0)),
                dispatcher);

        // start with an empty list until the database emits
        var initialValue = CollectionsKt.emptyList();
        var scope = ViewModelKt.getViewModelScope(this);
        // Eagerly starts collecting as soon as the view model is built, so the query runs even
        // before anything observes favorites.
        SharingStarted started = SharingStarted.Companion.getEagerly();

        favorites = FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
