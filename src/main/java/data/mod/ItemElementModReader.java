package data.mod;

import android.database.Cursor;

import fxc.dev.core.domain.model.ItemElementMod;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads element items; type 0 returns all rows as a list, any other type the first row or null.
 */
public final class ItemElementModReader implements Callable {
    public final int type;
    public final RoomSQLiteQuery statement;
    public final ItemElementModDao owner;

    public ItemElementModReader(ItemElementModDao element, RoomSQLiteQuery query, int i) {
        this.type = i;
        this.owner = element;
        this.statement = query;
    }

    @Override
    public final Object call() {
        ItemElementMod result;
        switch (this.type) {
            case 0:
                final Cursor query = DBUtil.query(this.owner.database, this.statement, false, null);
                try {
                    // Indexes are found by column name once, before any row is read.
                    final int element = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "title");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "linkImage");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isLock");
                    // No rows give an empty list, never null.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final String id = query.getString(element);
                        final String title = query.getString(columnIndexOrThrow);
                        final String linkImage = query.getString(columnIndexOrThrow2);
                        final String description = query.getString(columnIndexOrThrow3);
                        // Any nonzero lock value reads as locked.
                        final boolean isLock = query.getInt(columnIndexOrThrow4) != 0;
                        list.add(new ItemElementMod(id, title, linkImage, description, isLock));
                    }
                    return list;
                } finally {
                    query.close();
                }

            default:
                final Cursor query2 = DBUtil.query(this.owner.database, this.statement, false, null);
                try {
                    final int element2 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "linkImage");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "description");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "isLock");
                    // Only the first row is used; an empty result returns null.
                    if (query2.moveToFirst()) {
                        final String id = query2.getString(element2);
                        final String title = query2.getString(columnIndexOrThrow5);
                        final String linkImage = query2.getString(columnIndexOrThrow6);
                        final String description = query2.getString(columnIndexOrThrow7);
                        final boolean isLock = query2.getInt(columnIndexOrThrow8) != 0;
                        result = new ItemElementMod(id, title, linkImage, description, isLock);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    query2.close();
                }

        }
    }

    @Override
    public final void finalize() {
        switch (this.type) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
