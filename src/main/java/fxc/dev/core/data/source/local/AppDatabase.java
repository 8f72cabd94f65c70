/*
 * Room database contract exposing two DAOs; AppDatabase_Impl builds the schema and creates each
 * DAO on first use.
 */
package fxc.dev.core.data.source.local;

import androidx.room.RoomDatabase;

import data.mod.DownloadedModDao;
import data.mod.ItemElementModDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ItemElementModDao itemElementModDao();

    public abstract DownloadedModDao downloadedModDao();
}
