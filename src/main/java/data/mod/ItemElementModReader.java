/*
 * Callable that runs a prepared Room query on the element-mod DAO's database and maps rows to
 * ItemElementMod objects. Type 0 returns every row as a list; any other type returns the first row
 * or null. The cursor is closed on each call, and the query is released only on finalization.
 */
package data.mod;

import android.database.Cursor;

import fxc.dev.core.domain.model.ItemElementMod;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemElementModReader implements Callable {
    public final int type;
    public final RoomSQLiteQuery statement;
    public final ItemElementModDao dao;

    public ItemElementModReader(ItemElementModDao dao, RoomSQLiteQuery statement, int type) {
        this.type = type;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        ItemElementMod result;
        switch (this.type) {
            case 0:
                // No copy of the cursor and no cancellation signal.
                final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Looked up once per call; a column missing from the query throws here rather
                    // than reading a wrong index.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int linkImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkImage");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int isLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLock");
                    // No matching rows yields an empty list, not null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String id = cursor.getString(idIndex);
                        final String title = cursor.getString(titleIndex);
                        final String linkImage = cursor.getString(linkImageIndex);
                        final String description = cursor.getString(descriptionIndex);
                        // isLock is read as an integer: 0 gives false, any other value such as 1
                        // gives true.
                        final boolean isLock = cursor.getInt(isLockIndex) != 0;
                        list.add(new ItemElementMod(id, title, linkImage, description, isLock));
                    }
                    return list;
                } finally {
                    // Runs even when a lookup or read throws, so the cursor never stays open.
                    cursor.close();
                }

            default:
                // Same mapping as the list branch, for one row.
                final Cursor rowCursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "id");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "title");
                    final int linkImageIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "linkImage");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "description");
                    final int isLockIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "isLock");
                    // Only the first row is read; with no rows the result is null.
                    if (rowCursor.moveToFirst()) {
                        final String id = rowCursor.getString(idIndex);
                        final String title = rowCursor.getString(titleIndex);
                        final String linkImage = rowCursor.getString(linkImageIndex);
                        final String description = rowCursor.getString(descriptionIndex);
                        final boolean isLock = rowCursor.getInt(isLockIndex) != 0;
                        // Arguments follow the constructor order: id, title, image link,
                        // description, lock flag.
                        result = new ItemElementMod(id, title, linkImage, description, isLock);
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
