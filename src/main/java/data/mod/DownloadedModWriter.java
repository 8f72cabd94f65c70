package data.mod;

import fxc.dev.core.domain.model.DownloadedModEntity;

import j2.e_2;
import j2.z_2;

import me.q_2;

import n2.j_2;

import java.util.concurrent.Callable;

/**
 * Writes one downloaded entity on the DAO's database; type 0 deletes it, any other type updates
 * it.
 */
public final class DownloadedModWriter implements Callable {
    public final int type;
    public final DownloadedModEntity mod;
    public final DownloadedModDao database;

    public DownloadedModWriter(DownloadedModDao element, DownloadedModEntity item, int i) {
        this.type = i;
        this.database = element;
        this.mod = item;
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

    // Type 0 deletes the entity, any other type updates it, each in its own transaction.
    public final q_2 execute() {
        z_2 roomDatabase = (z_2) this
                .database
                .roomDatabase;
        q_2 unit = q_2.a;
        switch (this.type) {
            case 0:
                // The transaction is ended in finally, so a failing delete rolls back instead of
                // leaving it open.
                roomDatabase.c();
                try {
                    ((e_2) this
                            .database
                            .deleteAdapter).f(this.mod);
                    // Marks success only after the statement ran; an exception skips this and the
                    // end call rolls back.
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
                return unit;
            default:
                roomDatabase.c();
                try {
                    e_2 adapter = (e_2) this
                            .database
                            .updateAdapter;
                    // The acquired statement is always released in finally, even if binding or
                    // execution throws.
                    j_2 statement = adapter.a();
                    try {
                        adapter.e(statement, this.mod);
                        statement.C();
                    } finally {
                        adapter.d(statement);
                    }
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
                return unit;
        }
    }
}
