/*
 * Null-tolerant helpers that test, search, trim and filter collections using an RxJava Predicate.
 * The predicate-driven methods catch any exception, print it and report it. After that, contains
 * and find return their no-match result, and removeIf stops where it failed.
 */
package com.jalririx.ts.core.utils;

import com.jalririx.ts.core.Crashlytics;

import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> void removeIf(Collection<T> collection, Predicate<T> predicate) {
        try {
            Iterator<T> iterator = collection.iterator();
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (predicate.test(next)) {
                    // Removing through the iterator avoids ConcurrentModificationException. If the
                    // predicate throws or the iterator cannot remove, the loop stops and earlier
                    // removals stay.
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
    }

    public static <T> boolean contains(Collection<T> collection, Predicate<T> predicate) {
        try {
            for (T t : collection) {
                if (predicate.test(t)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }

        return false;
    }

    public static <T> List<T> cut(List<T> sortedTests, int packageSize) {
        // A packageSize of 0 means no limit. Size 5 with packageSize 3 returns subList(0, 3), a
        // view backed by the input, while size 2 returns the input itself.
        return packageSize != 0 && sortedTests.size() > 0 && sortedTests.size() > packageSize
                ? sortedTests.subList(0, packageSize)
                : sortedTests;
    }

    public static <T> int find(Collection<T> collection, Predicate<T> predicate) {
        if (collection == null) {
            return -1;
        }

        // Gives the zero-based position of the first match in iteration order; for example, [a, b,
        // b] matched against b gives 1.
        int index = 0;
        try {
            for (T t : collection) {
                if (predicate.test(t)) {
                    return index;
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
        return -1;
    }
}
