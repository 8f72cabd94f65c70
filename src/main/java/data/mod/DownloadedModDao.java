/*
 * Data access for downloaded_table. The constructor ties three adapters to one AppDatabase: the
 * insert adapter (ModInsertAdapter type 1), the delete adapter (DownloadedDeleteOrUpdateAdapter
 * type 0) and the update adapter (type 1). insert wraps its adapter in a transaction, and delete
 * hands off to DownloadedModWriter. Each read builds a query and gives it, with a
 * DownloadedModReader, to CoroutinesRoom.createFlow, which reruns the query whenever the table
 * changes.
 */
package data.mod;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.domain.model.DownloadedModEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to downloaded_table. Writes block, so callers run them off the main thread; reads
 * are flows that follow the table.
 */
public final class DownloadedModDao {
    public final AppDatabase roomDatabase;

    public final EntityInsertionAdapter insertAdapter;

    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public DownloadedModDao(AppDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertAdapter = new ModInsertAdapter(roomDatabase, 1);
        this.deleteAdapter = new DownloadedDeleteOrUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new DownloadedDeleteOrUpdateAdapter(roomDatabase, 1);
    }

    public final void insert(DownloadedModEntity entity) {
        // Room throws here when the caller is inside a suspending transaction on this thread.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        try {
            // The statement is INSERT OR REPLACE, so an entity whose id is already stored replaces
            // that row.
            insertAdapter.insert(entity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void delete(DownloadedModEntity entity) {
        // The writer gets this DAO, the entity and 0, and call() runs it at once on the calling
        // thread.
        new DownloadedModWriter(this, entity, 0).call();
    }

    public final Flow<List<DownloadedModEntity>> getAll() {
        // The query has no placeholders, hence 0 arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM downloaded_table", 0);
        // false means the query does not run in a transaction; the table array is what Room
        // watches before it emits again.
        return CoroutinesRoom.createFlow(roomDatabase, false, new String[]{"downloaded_table"},
                new DownloadedModReader(this, query, 0));
    }

    /** The row with this id, or null while there is none. */
    public final Flow<DownloadedModEntity> getById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM downloaded_table WHERE id = ?", 1);
        // The id fills the only placeholder, and the same query object serves every rerun of the
        // flow.
        query.bindString(1, id);
        return CoroutinesRoom.createFlow(roomDatabase, false, new String[]{"downloaded_table"},
                new DownloadedModReader(this, query, 1));
    }
}
