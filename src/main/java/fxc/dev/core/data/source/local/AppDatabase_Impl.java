/*
 * Concrete Room database for two tables, element_mod_table and downloaded_table. Room calls
 * createOpenHelper, whose SchemaDelegate creates or drops both tables and, on each open, hands the
 * connection to the tracker built in createInvalidationTracker. Each DAO getter creates its DAO on
 * first call, under a lock on this object, and reuses it afterwards. clearAllTables empties both
 * tables in one transaction and then compacts the file.
 */
package fxc.dev.core.data.source.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.mod.DownloadedModDao;
import data.mod.ItemElementModDao;
import data.mod.ModDeleteOrUpdateAdapter;
import data.mod.ModInsertAdapter;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile ItemElementModDao itemElementModDao;
    public volatile DownloadedModDao downloadedModDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper gets schema version 11, the delegate holding the table SQL, and two fixed
        // hash strings. It becomes the SQLite callback, so creating and opening the file run
        // through SchemaDelegate.
        final RoomOpenHelper cb = new RoomOpenHelper(configuration, new SchemaDelegate(this, 11),
                "5127ef0e589b116ebc4d225b247016eb", "a3f7ea2e78b77bf11fd93ee8178527b6");
        Context context = configuration.context;
        String name = configuration.name;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(cb).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches exactly the two named
        // tables. A new table must be added here for its changes to be observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "element_mod_table", "downloaded_table");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `element_mod_table`");
            _db.execSQL("DELETE FROM `downloaded_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the WAL is checkpointed. VACUUM runs only when no outer
            // transaction is still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO needs a type converter, so each maps to an empty list.
        _typeConvertersMap.put(ItemElementModDao.class, Collections.emptyList());
        _typeConvertersMap.put(DownloadedModDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends Object>> _autoMigrationSpecsSet = new HashSet<Class<? extends Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final ItemElementModDao itemElementModDao() {
        // Double-checked locking: the volatile read serves the common case without a lock, and the
        // second null check inside the lock stops two threads from both building a DAO.
        if (itemElementModDao != null) {
            return itemElementModDao;
        } else {
            synchronized(this) {
                if(itemElementModDao == null) {
                    // The DAO gets its database and all three adapters before it is stored in the
                    // volatile field, so other threads never see it half wired. Delete and update
                    // use the same adapter class, told apart only by the int argument.
                    ItemElementModDao dao = new ItemElementModDao();
                    dao.database = this;
                    dao.insertAdapter = new ModInsertAdapter(this, 0);
                    dao.deleteAdapter = new ModDeleteOrUpdateAdapter(this, 0);
                    dao.updateAdapter = new ModDeleteOrUpdateAdapter(this, 1);
                    itemElementModDao = dao;
                }
                return itemElementModDao;
            }
        }
    }

    @Override
    public final DownloadedModDao downloadedModDao() {
        // This uses the same lazy, once-only creation as itemElementModDao().
        if (downloadedModDao != null) {
            return downloadedModDao;
        } else {
            synchronized(this) {
                if(downloadedModDao == null) {
                    downloadedModDao = new DownloadedModDao(this);
                }
                return downloadedModDao;
            }
        }
    }

    /**
     * Creates, drops and opens the schema of both tables.
     */
    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final AppDatabase_Impl database;

        SchemaDelegate(AppDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // IF NOT EXISTS lets this run when the tables already exist. Both tables key rows on a
            // text id and store the lock flag as INTEGER. Column names differ in style between the
            // tables (isLock versus is_lock), and queries must use them as written.
            db.execSQL("CREATE TABLE IF NOT EXISTS `element_mod_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `linkImage` TEXT NOT NULL, `description` TEXT NOT NULL, `isLock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `resource_size` TEXT NOT NULL, `resource` TEXT NOT NULL, `type` TEXT NOT NULL, `id_type` TEXT NOT NULL, `preview` TEXT NOT NULL, `description` TEXT NOT NULL, `is_lock` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // IF EXISTS lets this run on a partly created schema; all rows are lost.
            db.execSQL("DROP TABLE IF EXISTS `element_mod_table`");
            db.execSQL("DROP TABLE IF EXISTS `downloaded_table`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Table changes reach the flows only once the tracker knows the open database.
            database.internalInitInvalidationTracker(db);
        }
    }
}
