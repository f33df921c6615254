/*
 * Keeps listener objects in a copy-on-write scheme so they can change while being iterated.
 * acquireSnapshot detaches the live collection and hands it out. While it is out, add, remove,
 * clear and size go through ensureListeners, which copies it, so a reader's snapshot never
 * changes. Each acquireSnapshot needs a matching releaseSnapshot, and an unchanged snapshot
 * becomes live again after the last release. Subclasses supply the collection type, and with
 * threadSafe set those calls share one ReentrantLock.
 */
package com.dranenor.framework;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ListenerRegistry {

    public static final boolean SYNC_DISABLED = false;
    public static final boolean SYNC_ENABLED = true;

    private final ReentrantLock lock = new ReentrantLock();
    protected final boolean threadSafe;

    private Collection<Object> listeners;
    private Collection<Object> snapshot;
    /**
     * Counts unreleased acquires of the current snapshot. For example, two nested acquires give 2,
     * and only the release that reaches 0 ends the snapshot.
     */
    private int iterationDepth = 0;

    protected ListenerRegistry(boolean threadSafe) {
        // Set before createCollection runs, since the list subclass reads it there to decide
        // whether to wrap the collection.
        this.threadSafe = threadSafe;
        try {
            if (threadSafe) {
                lock.lock();
            }
            listeners = createCollection();
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    private void ensureListeners() {
        if (listeners == null) {
            listeners = copyCollection(snapshot);
        }
    }

    public void addListener(Object listener) {
        Objects.requireNonNull(listener, "Null listener given");

        try {
            if (threadSafe) {
                lock.lock();
            }
            ensureListeners();
            // Listeners that are already present, by equals, are skipped, so each one is held
            // once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    public boolean removeListener(Object listener) {
        try {
            if (threadSafe) {
                lock.lock();
            }
            ensureListeners();
            return listeners.remove(listener);
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    /**
     * Neither locks nor copies, so it returns null while an unchanged snapshot is out.
     */
    protected Collection<Object> getListeners() {
        return listeners;
    }

    protected final Collection<Object> acquireSnapshot() {
        try {
            if (threadSafe) {
                lock.lock();
            }
            if (listeners != null) {
                snapshot = listeners;
                listeners = null;
                // After a change, the current collection becomes a new snapshot with count 1, so
                // releases of the older snapshot no longer match.
                iterationDepth = 1;
            } else {
                iterationDepth++;
            }
            return snapshot;
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    public int size() {
        try {
            if (threadSafe) {
                lock.lock();
            }
            ensureListeners();
            return listeners.size();
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    /*
     * May be called by multiple threads at once. The snapshot argument is used to
     * ensure that releaseSnapshot only performs its checks if the snapshot is still
     * valid (ie: the returned snapshot was not released by another thread.)
     */
    protected final void releaseSnapshot(Collection<Object> snapshot) {
        try {
            if (threadSafe) {
                lock.lock();
            }
            if (snapshot != this.snapshot) {
                return;
            }
            if (--iterationDepth == 0) {
                // If a copy was made during iteration, that copy stays live and the snapshot is
                // simply dropped.
                if (listeners == null) {
                    listeners = this.snapshot;
                }
                this.snapshot = null;
            }
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    public void clear() {
        try {
            if (threadSafe) {
                lock.lock();
            }
            ensureListeners();
            listeners.clear();
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    protected abstract Collection copyCollection(Collection collection);

    protected abstract Collection createCollection();
}
