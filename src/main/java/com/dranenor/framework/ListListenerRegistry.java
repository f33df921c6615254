/*
 * Backs the registry with an ArrayList, wrapped by Collections.synchronizedList when threadSafe is
 * set, and copies keep the listeners in their order.
 */
package com.dranenor.framework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ListListenerRegistry extends ListenerRegistry {

    public ListListenerRegistry(boolean threadSafe) {
        super(threadSafe);
    }

    /**
     * The cast holds because every collection this registry stores comes from createCollection or
     * copyList.
     */
    @Override
    protected Collection copyCollection(Collection listeners) {
        //noinspection unchecked
        return copyList((List<Object>) listeners);
    }

    @Override
    protected List<Object> createCollection() {
        List<Object> listeners = new ArrayList<>();
        return threadSafe ? Collections.synchronizedList(listeners) : listeners;
    }

    protected List<Object> copyList(List<Object> original) {
        // A copy keeps both the order and the wrapping choice of the new list.
        ArrayList<Object> newList = new ArrayList<>(original);
        return threadSafe ? Collections.synchronizedList(newList) : newList;
    }
}
