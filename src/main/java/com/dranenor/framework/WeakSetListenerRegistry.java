/*
 * Keeps listeners in a set backed by a WeakHashMap, so a listener is dropped once nothing else
 * strongly references it. This registry is always built without locking.
 */
package com.dranenor.framework;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakSetListenerRegistry extends ListenerRegistry {

    public WeakSetListenerRegistry() {
        super(false);
    }

    @Override
    protected final Collection copyCollection(Collection listeners) {
        //noinspection unchecked
        Set<Object> listenerSet = (Set<Object>) listeners;
        Set<Object> newListeners = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
        // Copies keep the same weak semantics rather than holding the listeners strongly.
        newListeners.addAll(listenerSet);
        return newListeners;
    }

    @Override
    protected final Collection createCollection() {
        return Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    }
}
