// Stand-in for djinni's support library (com.snapchat.djinni), which is not served: it ties a Java
// proxy's lifetime to its native object and calls the proxy class's static nativeDestroy(long) once
// the proxy is unreachable.
package com.snapchat.djinni;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeObjectManager {
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    private static final Map<Reference<?>, Object[]> REFS = new ConcurrentHashMap<>();

    private NativeObjectManager() {
    }

    public static void register(Object proxy, long nativeRef) {
        REFS.put(new PhantomReference<>(proxy, QUEUE), new Object[]{proxy.getClass(), nativeRef});
        Reference<?> ref;
        while ((ref = QUEUE.poll()) != null) {
            Object[] entry = REFS.remove(ref);
            try {
                Method destroy = ((Class<?>) entry[0]).getMethod("nativeDestroy", long.class);
                destroy.invoke(null, entry[1]);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
