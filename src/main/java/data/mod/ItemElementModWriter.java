package data.mod;

import fxc.dev.core.domain.model.ItemElementMod;

import j2.e_2;
import j2.z_2;

import me.q_2;

import n2.j_2;

import java.util.concurrent.Callable;

/**
 * Writes one element item on the owner's database; type 0 deletes it, any other type updates it.
 */
public final class ItemElementModWriter implements Callable {
    public final int type;
    public final ItemElementMod mod;
    public final ItemElementModDao owner;

    public ItemElementModWriter(ItemElementModDao element, ItemElementMod item, int i) {
        this.type = i;
        this.owner = element;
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

    // Type 0 deletes the item, any other type updates it, each in its own transaction.
    public final q_2 execute() {
        z_2 roomDatabase = (z_2) this
                .owner
                .database;
        q_2 unit = q_2.a;
        switch (this.type) {
            case 0:
                // The transaction ends in finally, so a failing delete rolls back.
                roomDatabase.c();
                try {
                    ((e_2) this
                            .owner
                            .deleteAdapter).f(this.mod);
                    // Success is marked only after the delete runs; an exception skips it and the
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
                            .owner
                            .updateAdapter;
                    // The statement is released in finally even if binding or execution fails.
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
