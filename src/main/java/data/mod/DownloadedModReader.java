/*
 * Callable that runs a prepared Room query on the downloaded-mod DAO's database and maps rows to
 * DownloadedModEntity objects. Type 0 returns a list of all rows; any other type returns the first
 * row or null. Each call opens and closes its own cursor, while the query itself stays held until
 * the reader is finalized.
 */
package data.mod;

import android.database.Cursor;

import fxc.dev.core.domain.model.DownloadedModEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DownloadedModReader implements Callable {
    /**
     * 0 selects the list result; every other value selects the single-row result.
     */
    public final int type;
    public final DownloadedModDao dao;
    public final RoomSQLiteQuery statement;

    public DownloadedModReader(DownloadedModDao dao, RoomSQLiteQuery statement, int type) {
        this.type = type;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        DownloadedModEntity result;
        switch (this.type) {
            case 0:
                // The cursor is not copied into memory and no cancellation signal is passed.
                final Cursor cursor = DBUtil.query(this.dao.roomDatabase, this.statement, false, null);
                try {
                    // Indexes are resolved once before the loop; a column absent from the query
                    // makes this throw instead of reading a wrong column.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int resourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_size");
                    final int resourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int idTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_type");
                    final int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int isLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_lock");
                    final int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    // Sized to the row count; no rows gives an empty list, never null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the first call lands on row one
                    // and the loop stops after the last.
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final String title = cursor.getString(titleIndex);
                        final String resourceSize = cursor.getString(resourceSizeIndex);
                        final String resource = cursor.getString(resourceIndex);
                        final String modType = cursor.getString(typeIndex);
                        final String idType = cursor.getString(idTypeIndex);
                        final String preview = cursor.getString(previewIndex);
                        final String description = cursor.getString(descriptionIndex);
                        // is_lock is stored as an integer: 0 reads false, any other value such as
                        // 1 or 2 reads true.
                        final boolean isLock = cursor.getInt(isLockIndex) != 0;
                        final String path = cursor.getString(pathIndex);
                        // Fields are passed in the entity constructor's order: id, title, resource
                        // size, resource, type, id type, preview, description, lock flag, path.
                        list.add(new DownloadedModEntity(id, title, resourceSize, resource, modType, idType, preview, description, isLock, path));
                    }
                    return list;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or read
                    // throws.
                    cursor.close();
                }
            default:
                // Same column mapping as the list branch, applied to a single row.
                final Cursor rowCursor = DBUtil.query(this.dao.roomDatabase, this.statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "title");
                    final int resourceSizeIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "resource_size");
                    final int resourceIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "resource");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "type");
                    final int idTypeIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "id_type");
                    final int previewIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "preview");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "description");
                    final int isLockIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "is_lock");
                    final int pathIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "path");
                    // Only the first row is read; further rows are ignored, and an empty result
                    // gives null.
                    if (rowCursor.moveToFirst()) {
                        final String id = rowCursor.getString(idIndex);
                        final String title = rowCursor.getString(titleIndex);
                        final String resourceSize = rowCursor.getString(resourceSizeIndex);
                        final String resource = rowCursor.getString(resourceIndex);
                        final String modType = rowCursor.getString(typeIndex);
                        final String idType = rowCursor.getString(idTypeIndex);
                        final String preview = rowCursor.getString(previewIndex);
                        final String description = rowCursor.getString(descriptionIndex);
                        final boolean isLock = rowCursor.getInt(isLockIndex) != 0;
                        final String path = rowCursor.getString(pathIndex);
                        result = new DownloadedModEntity(id, title, resourceSize, resource, modType, idType, preview, description, isLock, path);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    rowCursor.close();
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
