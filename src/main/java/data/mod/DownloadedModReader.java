package data.mod;

import android.database.Cursor;

import fxc.dev.core.domain.model.DownloadedModEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads downloaded entities; type 0 returns every row as a list, any other type returns the first
 * row or null.
 */
public final class DownloadedModReader implements Callable {
    public final int type;
    public final DownloadedModDao database;
    public final RoomSQLiteQuery statement;

    public DownloadedModReader(DownloadedModDao element, RoomSQLiteQuery item, int i) {
        this.type = i;
        this.database = element;
        this.statement = item;
    }

    @Override
    public final Object call() {
        DownloadedModEntity result;
        switch (this.type) {
            case 0:
                final Cursor query = DBUtil.query(this.database.roomDatabase, this.statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop, so column order
                    // in the query does not matter.
                    final int element = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "title");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "resource_size");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "resource");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id_type");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "preview");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "is_lock");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    // The list is sized to the row count; an empty result gives an empty list,
                    // never null.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final String id = query.getString(element);
                        final String title = query.getString(columnIndexOrThrow);
                        final String resourceSize = query.getString(columnIndexOrThrow2);
                        final String resource = query.getString(columnIndexOrThrow3);
                        final String modType = query.getString(columnIndexOrThrow4);
                        final String idType = query.getString(columnIndexOrThrow5);
                        final String preview = query.getString(columnIndexOrThrow6);
                        final String description = query.getString(columnIndexOrThrow7);
                        // The lock flag is stored as an integer, and any nonzero value counts as
                        // locked.
                        final boolean isLock = query.getInt(columnIndexOrThrow8) != 0;
                        final String path = query.getString(columnIndexOrThrow9);
                        list.add(new DownloadedModEntity(id, title, resourceSize, resource, modType, idType, preview, description, isLock, path));
                    }
                    return list;
                } finally {
                    // The cursor is closed in finally so it is released even when reading a column
                    // throws.
                    query.close();
                }
            default:
                final Cursor query2 = DBUtil.query(this.database.roomDatabase, this.statement, false, null);
                try {
                    final int element2 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "resource_size");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "resource");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "id_type");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "preview");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "description");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "is_lock");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "path");
                    // Only the first row is read; extra rows are ignored and no rows give null.
                    if (query2.moveToFirst()) {
                        final String id = query2.getString(element2);
                        final String title = query2.getString(columnIndexOrThrow10);
                        final String resourceSize = query2.getString(columnIndexOrThrow11);
                        final String resource = query2.getString(columnIndexOrThrow12);
                        final String modType = query2.getString(columnIndexOrThrow13);
                        final String idType = query2.getString(columnIndexOrThrow14);
                        final String preview = query2.getString(columnIndexOrThrow15);
                        final String description = query2.getString(columnIndexOrThrow16);
                        final boolean isLock = query2.getInt(columnIndexOrThrow17) != 0;
                        final String path = query2.getString(columnIndexOrThrow18);
                        result = new DownloadedModEntity(id, title, resourceSize, resource, modType, idType, preview, description, isLock, path);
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
