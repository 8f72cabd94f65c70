/*
 * Value object for one importable file that pairs an id with a display name. Equality and hashing
 * cover both fields, so the diff callback can use whole-object equality for contents and the id
 * alone for identity.
 */
package app.importlist;

import kotlin.jvm.internal.Intrinsics;

public final class ImportFileItem {
    public String itemId;
    public String name;

    public ImportFileItem(String itemId, String name) {
        this.itemId = itemId;
        this.name = name;
    }

    /**
     * Either field may be null: Intrinsics.areEqual treats two nulls as equal, so ("1", null)
     * equals ("1", null).
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImportFileItem)) {
            return false;
        } else {
            ImportFileItem item = (ImportFileItem)other;
            if (!Intrinsics.areEqual(this.itemId, item.itemId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.name, item.name);
            }
        }
    }

    public int hashCode() {
        // A null itemId or name hashes to 0, as equals accepts nulls.
        return (this.itemId == null ? 0 : this.itemId.hashCode()) * 31 + (this.name == null ? 0 : this.name.hashCode());
    }

    public String toString() {
        return "ImportFileItem(id=" + this.itemId + ", name=" + this.name + ")";
    }
}
