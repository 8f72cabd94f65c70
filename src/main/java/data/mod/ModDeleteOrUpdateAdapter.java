/*
 * Room adapter for element_mod_table that binds an item's fields into the chosen statement. Type 0
 * deletes a row by id; any other type rewrites all five columns of the row with the item's id.
 */
package data.mod;

import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.domain.model.ItemElementMod;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int type;

    public ModDeleteOrUpdateAdapter(AppDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `element_mod_table` WHERE `id` = ?";
            default:
                // OR ABORT cancels this statement on a constraint conflict; the trailing id
                // placeholder picks the row.
                return "UPDATE OR ABORT `element_mod_table` SET `id` = ?,`title` = ?,`linkImage` = ?,`description` = ?,`isLock` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (this.type) {
            case 0:
                bindMod(statement, (ItemElementMod) item);
                return;
            default:
                bindMod(statement, (ItemElementMod) item);
                return;
        }
    }

    public final void bindMod(SupportSQLiteStatement statement, ItemElementMod mod) {
        switch (this.type) {
            case 0:
                // The id is the delete statement's only placeholder.
                statement.bindString(1, mod.getId());
                return;
            default:
                statement.bindString(1, mod.getId());
                statement.bindString(2, mod.getTitle());
                statement.bindString(3, mod.getLinkImage());
                statement.bindString(4, mod.getDescription());
                // The lock flag is stored as 1 for true and 0 for false.
                statement.bindLong(5, mod.isLock() ? 1L : 0L);
                // Bound with the same id as placeholder 1, so the row keeps its key.
                statement.bindString(6, mod.getId());
        }
    }
}
