/*
 * Data access for element_mod_table, built the same way as DownloadedModDao. insert wraps its
 * insert adapter in a transaction, and delete hands off to ItemElementModWriter. Each read gives a
 * query and an ItemElementModReader to CoroutinesRoom.createFlow, which reruns the query when the
 * table changes. Nothing in this class sets its four public fields, so they must hold values
 * before any method runs.
 */
package data.mod;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.domain.model.ItemElementMod;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to element_mod_table (the favourites). Writes block, so callers run them off the
 * main thread; reads are flows that follow the table.
 */
public final class ItemElementModDao {
    public AppDatabase database;

    public EntityInsertionAdapter insertAdapter;

    public EntityDeletionOrUpdateAdapter deleteAdapter;

    public EntityDeletionOrUpdateAdapter updateAdapter;

    public final void insert(ItemElementMod mod) {
        // Room throws here when the caller is inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // Any exception skips setTransactionSuccessful, so endTransaction rolls the insert back.
        try {
            insertAdapter.insert(mod);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void delete(ItemElementMod mod) {
        // The writer gets this DAO, the item and 0, and call() runs it at once on the calling
        // thread.
        new ItemElementModWriter(this, mod, 0).call();
    }

    public final Flow<List<ItemElementMod>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM element_mod_table", 0);
        // Only changes to element_mod_table rerun this query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"element_mod_table"},
                new ItemElementModReader(this, query, 0));
    }

    /** The row with this id, or null while there is none. */
    public final Flow<ItemElementMod> getById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM element_mod_table WHERE id = ?", 1);
        // The id fills the single placeholder acquired above.
        query.bindString(1, id);
        return CoroutinesRoom.createFlow(database, false, new String[]{"element_mod_table"},
                new ItemElementModReader(this, query, 1));
    }
}
