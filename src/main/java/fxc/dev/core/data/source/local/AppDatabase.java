package fxc.dev.core.data.source.local;

import room.RoomDatabase;

import data.mod.DownloadedModDao;
import data.mod.ItemElementModDao;

/**
 * Each DAO accessor is implemented in AppDatabase_Impl, which creates one instance per database
 * and reuses it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ItemElementModDao downloadedDao();

    public abstract DownloadedModDao elementModDao();
}
