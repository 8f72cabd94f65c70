/*
 * Room statements that delete or update downloaded_table rows. Room's
 * EntityDeletionOrUpdateAdapter takes its SQL from createQuery and calls bind once for each entity
 * it is given. The type field picks the statement for both methods, so one class serves as
 * DownloadedModDao's delete adapter (type 0) and its update adapter (type 1).
 */
package data.mod;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import fxc.dev.core.domain.model.DownloadedModEntity;

/**
 * Type 0 deletes a downloaded_table row by id; any other type updates every column of that row.
 */
public final class DownloadedDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Set once at construction; createQuery and bind both switch on it, so the bound positions
     * always match the SQL.
     */
    public final int type;

    public DownloadedDeleteOrUpdateAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    protected final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `downloaded_table` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `downloaded_table` SET `id` = ?,`title` = ?,`resource_size` = ?,`resource` = ?,`type` = ?,`id_type` = ?,`preview` = ?,`description` = ?,`is_lock` = ?,`path` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object item) {
        // Every item must be a DownloadedModEntity; any other object fails this cast with a
        // ClassCastException.
        DownloadedModEntity entity = (DownloadedModEntity) item;
        switch (this.type) {
            case 0:
                // The delete has one placeholder, so only the id is bound.
                statement.bindString(1, entity.getId());
                return;
            default:
                bindColumns(statement, entity);
                // Position 11 is the WHERE id. Position 1 gets the same id, so the row keeps its
                // id and the match uses that value.
                statement.bindString(11, entity.getId());
        }
    }

    /** Binds the row's ten columns, in table order, from position 1. */
    static void bindColumns(SupportSQLiteStatement statement, DownloadedModEntity entity) {
        // ModInsertAdapter's downloaded insert shares this binder, and its column list has the
        // same order.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getResourceSize());
        statement.bindString(4, entity.getResource());
        statement.bindString(5, entity.getType());
        statement.bindString(6, entity.getIdType());
        statement.bindString(7, entity.getPreview());
        statement.bindString(8, entity.getDescription());
        // is_lock holds 1 for locked and 0 otherwise.
        statement.bindLong(9, entity.isLock() ? 1L : 0L);
        statement.bindString(10, entity.getFilePath());
    }
}
