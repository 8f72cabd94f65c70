package data.mod;

import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.domain.model.ItemElementMod;

import j2.e_2;

import n2.j_2;

/**
 * Type 0 deletes a row by id; any other type updates every column of the row with that id.
 */
public final class ModDeleteOrUpdateAdapter extends e_2 {
    public final int type;

    public ModDeleteOrUpdateAdapter(AppDatabase database, int i) {
        super(database, 0);
        this.type = i;
    }

    @Override
    public final String c() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `element_mod_table` WHERE `id` = ?";
            default:
                // The id is bound twice: once as the new value and once in the WHERE clause to
                // find the row.
                return "UPDATE OR ABORT `element_mod_table` SET `id` = ?,`title` = ?,`linkImage` = ?,`description` = ?,`isLock` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void e(j_2 statement, Object item) {
        switch (this.type) {
            case 0:
                bindMod(statement, (ItemElementMod) item);
                return;
            default:
                bindMod(statement, (ItemElementMod) item);
                return;
        }
    }

    public final void bindMod(j_2 statement, ItemElementMod element) {
        switch (this.type) {
            case 0:
                // Delete needs only the id at position 1.
                statement.c(1, element.getId());
                return;
            default:
                statement.c(1, element.getId());
                statement.c(2, element.getTitle());
                statement.c(3, element.getLinkImage());
                statement.c(4, element.getDescription());
                // The lock flag is written as 1 or 0 at position 5.
                statement.i(5, element.isLock() ? 1L : 0L);
                // Position 6 is the WHERE id; it uses the same id, so the row key is never changed
                // here.
                statement.c(6, element.getId());
        }
    }
}
