package app.atomic;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ads.AppHelpers;
import app.ads.CellNode;
import app.ads.QueueState;
import app.ads.WaiterNode;

import waitqueue.QueueHead;
import waitqueue.SegmentNode;
import waitqueue.WaiterLink;

/** Synchronized implementation of {@link AppHelpers}. */
public final class SynchronizedAtomicHelper extends AppHelpers {

    /** Replaces the waiter if it is still {@code expect}, under the state's lock. */
    @Override
    public boolean casNode(QueueState state, WaiterNode expect, WaiterNode update) {
        synchronized (state) {
            // Compares references, so an equal but distinct waiter does not match.
            if(state.waiter != expect) return false;
            state.waiter = update;
            return true;
        }
    }

    /** Replaces the value if it is still {@code expect}, under the state's lock. */
    @Override
    public boolean casObject(QueueState state, Object expect, Object update) {
        synchronized (state) {
            // Compares references, not equals().
            if (state.value == expect) {
                state.value = update;
                return true;
            }
            return false;
        }
    }

    /** Replaces the head if it is still {@code expect}, under the state's lock. */
    @Override
    public boolean casItem(QueueState state, CellNode expect, CellNode update) {
        synchronized (state) {
            if (state.head == expect) {
                state.head = update;
                return true;
            }
            return false;
        }
    }

    /** Replaces the waiter if it is still {@code expect}, under the queue head's lock. */
    @Override
    public boolean casNodeOf(QueueHead queueHead, WaiterLink expect, WaiterLink update) {
        // Locks the queue head, so it never waits on a lock held by the QueueState methods.
        synchronized (queueHead) {
            if(queueHead.waiter != expect) return false;
            queueHead.waiter = update;
            return true;
        }
    }

    /** Replaces the value if it is still {@code expect}, under the queue head's lock. */
    @Override
    public boolean casObjectOf(QueueHead queueHead, Object expect, Object update) {
        synchronized (queueHead) {
            if (queueHead.value != expect) return false;
            queueHead.value = update;
            return true;
        }
    }

    /** Replaces the head if it is still {@code expect}, under the queue head's lock. */
    @Override
    public boolean casHead(QueueHead queueHead, SegmentNode expect, SegmentNode update) {
        synchronized (queueHead) {
            if (queueHead.head != expect) return false;
            queueHead.head = update;
            return true;
        }
    }

    /** Always returns false. */
    @Override
    public boolean isSupported(Class c) {
        // Reports no class as supported, so callers must take their fallback path.
        return false;
    }

    @Override
    public void lazySetNextOf(WaiterLink node, WaiterLink next) {
        // A plain write with no lock; another thread sees it only after a later synchronized block
        // or another happens-before edge.
        node.next = next;
    }

    @Override
    public void lazySetNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public void lazySetThreadOf(WaiterLink node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public void lazySetThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }

    /** Always fails. */
    @Override
    public Method findMethodForField(Class recordType, Field field) {
        // Record support is never available here, so callers must not reach this method.
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    /** Always fails. */
    @Override
    public Constructor findConstructor(Class recordType) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    /** Always fails. */
    @Override
    public String[] getFieldNames(Class recordType) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }
}
