package data.mod;

import fxc.dev.core.domain.model.ItemElementMod;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes one element item on the DAO's database; type 0 deletes it, any other type updates it.
 */
public final class ItemElementModWriter implements Callable {
    public final int type;
    public final ItemElementMod mod;
    public final ItemElementModDao dao;

    public ItemElementModWriter(ItemElementModDao dao, ItemElementMod mod, int type) {
        this.type = type;
        this.dao = dao;
        this.mod = mod;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }

    // Type 0 deletes the item, any other type updates it, each in its own transaction.
    public final Unit execute() {
        RoomDatabase roomDatabase = this
                .dao
                .database;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // The transaction ends in finally, so a failing delete rolls back.
                roomDatabase.beginTransaction();
                try {
                    this
                            .dao
                            .deleteAdapter.handle(this.mod);
                    // Success is marked only after the delete runs; an exception skips it and the
                    // end call rolls back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;

            default:
                roomDatabase.beginTransaction();
                try {
                    EntityDeletionOrUpdateAdapter adapter = this
                            .dao
                            .updateAdapter;
                    // handle acquires, binds and runs the statement, and releases it even if binding or
                    // execution fails.
                    adapter.handle(this.mod);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;
        }
    }

}
