/*
 * Keeps entries in insertion order in the inherited linked list, with a HashMap from key to entry
 * for constant-time lookup. Each put appends only new keys at the tail, and remove unlinks through
 * the base class before dropping the map entry.
 */
package app.linked;

import java.util.HashMap;

public final class LinkedEntryMap extends LinkedBase {
    public final HashMap<Object, LinkedEntry> entries = new HashMap<>();

    @Override
    public final LinkedEntry get(Object key) {
        return entries.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object payload = super.remove(key);
        entries.remove(key);
        return payload;
    }

    // Appends a new entry only when the key is absent; otherwise returns the existing payload.
    public final Object put(Object key, Object payload) {
        LinkedEntry existingEntry = get(key);
        if (existingEntry != null) {
            // Existing payloads are never replaced; the caller can tell that the key was already
            // present because the result is non-null.
            return existingEntry.payload;
        }
        HashMap<Object, LinkedEntry> entryMap = this.entries;
        LinkedEntry entry = new LinkedEntry(key, payload);
        size++;
        LinkedEntry linkedEntry = tail;
        // An empty list has no tail, so the new entry becomes both head and tail.
        if (linkedEntry == null) {
            head = entry;
            tail = entry;
        } else {
            linkedEntry.next = entry;
            entry.previous = linkedEntry;
            tail = entry;
        }
        // The map entry is added last, after the entry is linked into the list.
        entryMap.put(key, entry);
        return null;
    }
}
