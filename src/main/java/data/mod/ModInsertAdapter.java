/*
 * Room insert statements for both mod tables. EntityInsertionAdapter takes its SQL from
 * createQuery and calls bind once for each inserted item. The type field picks the table in both
 * methods, so the values always match the column list. DownloadedModDao builds this class with
 * type 1.
 */
package data.mod;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import fxc.dev.core.domain.model.DownloadedModEntity;
import fxc.dev.core.domain.model.ItemElementMod;

/**
 * Type 0 inserts into element_mod_table, any other type into downloaded_table; a row with the
 * same id is replaced.
 */
public final class ModInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int type;

    public ModInsertAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    protected final String createQuery() {
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `element_mod_table` (`id`,`title`,`linkImage`,`description`,`isLock`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `downloaded_table` (`id`,`title`,`resource_size`,`resource`,`type`,`id_type`,`preview`,`description`,`is_lock`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object item) {
        switch (this.type) {
            case 0: {
                // Type 0 items must be ItemElementMod; any other object fails this cast.
                ItemElementMod mod = (ItemElementMod) item;
                statement.bindString(1, mod.getId());
                statement.bindString(2, mod.getTitle());
                statement.bindString(3, mod.getLinkImage());
                statement.bindString(4, mod.getDescription());
                // isLock is stored as 1 for locked and 0 otherwise.
                statement.bindLong(5, mod.isLock() ? 1L : 0L);
                return;
            }
            default:
                // This reuses the update adapter's binder, so the ten values fill the columns in
                // the order the SQL above lists them; an item that is not a DownloadedModEntity
                // fails the cast.
                DownloadedDeleteOrUpdateAdapter.bindColumns(statement, (DownloadedModEntity) item);
        }
    }
}
