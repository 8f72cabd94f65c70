/*
 * Callable that deletes or updates one downloaded mod through the DAO's Room adapters, wrapping
 * the write in a transaction and returning Kotlin's Unit.
 */
package data.mod;

import fxc.dev.core.domain.model.DownloadedModEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DownloadedModWriter implements Callable {
    public final int type;
    public final DownloadedModEntity mod;
    public final DownloadedModDao dao;

    public DownloadedModWriter(DownloadedModDao dao, DownloadedModEntity mod, int type) {
        this.type = type;
        this.dao = dao;
        this.mod = mod;
    }

    @Override
    public final Object call() {
        // Both branches defer to execute, which makes the delete-or-update choice.
        switch (this.type) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }

    // Type 0 deletes the entity, any other type updates it, each in its own transaction.
    public final Unit execute() {
        RoomDatabase roomDatabase = this
                .dao
                .roomDatabase;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                roomDatabase.beginTransaction();
                try {
                    this
                            .dao
                            .deleteAdapter.handle(this.mod);
                    // Marked successful only after handle returns; if handle throws,
                    // endTransaction in finally ends it without commit, so nothing is written.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // Always ends the transaction, whether the write succeeded or threw, so the
                    // database is not left inside it.
                    roomDatabase.endTransaction();
                }
                return unit;
            default:
                roomDatabase.beginTransaction();
                try {
                    EntityDeletionOrUpdateAdapter adapter = this
                            .dao
                            .updateAdapter;
                    // handle acquires, binds and runs the statement, and always releases it, even if binding or
                    // execution throws.
                    adapter.handle(this.mod);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;
        }
    }
}
