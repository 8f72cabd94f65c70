package fxc.dev.core.data.source.local;

import delegates.SchemaDelegate;

import android.content.Context;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.OpenHelperConfiguration;
import sqlite.SupportSQLiteOpenHelper;

import adapters.InsertionAdapter;

import data.mod.DownloadedModDao;
import data.mod.ItemElementModDao;
import dao.SharedStatement;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile ItemElementModDao downloadedDao;
    public volatile DownloadedModDao elementModDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The schema delegate and both hash strings go to RoomOpenHelper, and the configured
        // factory builds the real helper from it.
        final RoomOpenHelper cb = new RoomOpenHelper(configuration, new SchemaDelegate(this, 11, 1),
                "5127ef0e589b116ebc4d225b247016eb", "a3f7ea2e78b77bf11fd93ee8178527b6");
        Context context = configuration.context;
        String name = configuration.name;
        final OpenHelperConfiguration _sqliteConfig = new OpenHelperConfiguration(context, name, cb, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are watched for changes. There are no shadow or view tables, so
        // both maps stay empty, and a new table must be named here or its changes go unnoticed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "element_mod_table", "downloaded_table");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Both DAOs map to empty lists because neither declares a type converter.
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
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        // There are no auto-migrations, so each call returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public final ItemElementModDao downloadedDao() {
        // This is double-checked locking. The volatile field lets the unlocked fast path see only
        // a fully built DAO, and the second check under the lock stops two threads from each
        // building one.
        if (downloadedDao != null) {
            return downloadedDao;
        } else {
            synchronized(this) {
                if(downloadedDao == null) {
                    ItemElementModDao dao = new ItemElementModDao();
                    dao.database = this;
                    dao.insertAdapter = new InsertionAdapter(dao, this, 8);
                    dao.firstSharedStatement = new SharedStatement(this, 0);
                    dao.secondSharedStatement = new SharedStatement(this, 1);
                    // The DAO is published only after all its fields are set, so the unlocked read
                    // above never sees a half-wired DAO.
                    downloadedDao = dao;
                }
                return downloadedDao;
            }
        }
    }

    @Override
    public final DownloadedModDao elementModDao() {
        // This uses the same lazy, once-only creation as downloadedDao().
        if (elementModDao != null) {
            return elementModDao;
        } else {
            synchronized(this) {
                if(elementModDao == null) {
                    elementModDao = new DownloadedModDao(this);
                }
                return elementModDao;
            }
        }
    }
}
