/*
 * Implements the list and value compare-and-set operations from AppHelpers with
 * AtomicReferenceFieldUpdater instances supplied by the caller. Each updater targets one field,
 * and the lazy-set methods act on WaiterNode fields. The operations it does not override still
 * throw AbstractMethodError from the base class.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldStrategy extends AppHelpers {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nodeUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;
    public final AtomicReferenceFieldUpdater objectUpdater;

    /**
     * Each updater must point at the field of the same name, and the arguments are taken strictly
     * in this order: thread, next, node, item, object.
     */
    public AtomicFieldStrategy(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
                               AtomicReferenceFieldUpdater nodeUpdater, AtomicReferenceFieldUpdater itemUpdater,
                               AtomicReferenceFieldUpdater objectUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nodeUpdater = nodeUpdater;
        this.itemUpdater = itemUpdater;
        this.objectUpdater = objectUpdater;
    }

    @Override
    public final boolean casObject(Result future, Object expect, Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean compareAndSet;
        // A failed attempt is retried for as long as the field still holds expect. False is
        // returned only once another value is seen, and true once the swap succeeds.
        do {
            atomicReferenceFieldUpdater = objectUpdater;
            compareAndSet = atomicReferenceFieldUpdater.compareAndSet(future, expect, update);
            if (compareAndSet) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casItem(Result future, Item expect, Item update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean compareAndSet;
        // Same retry rule as casObject, applied through the item field updater.
        do {
            atomicReferenceFieldUpdater = itemUpdater;
            compareAndSet = atomicReferenceFieldUpdater.compareAndSet(future, expect, update);
            if (compareAndSet) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);

        return false;
    }

    @Override
    public final boolean casNode(Result future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean compareAndSet;
        // Same retry rule as casObject, applied through the node field updater for the waiter list
        // head.
        do {
            atomicReferenceFieldUpdater = nodeUpdater;
            compareAndSet = atomicReferenceFieldUpdater.compareAndSet(future, expect, update);
            if (compareAndSet) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);

        return false;
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        // lazySet is an ordered write without a full fence, so other threads may see the new link
        // slightly later than they would after a volatile write.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        threadUpdater.lazySet(node, thread);
    }
}
