/*
 * Keeps an ordered collection of results in which, by default, adding a result whose key is
 * already at the top level replaces that entry in place instead of appending. Lookups through
 * getResult, get and getResults search depth-first into each result's children. By contrast,
 * contains(String), add and remove act only on the top-level list. Most Collection methods
 * delegate to the backing list, which getResults() exposes and setResults swaps out.
 */
package com.jalririx.ts.core.result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ResultList implements Collection<Result> {
    private Integer reportIndex = null;
    private List<Result> results = new ArrayList<>();
    /**
     * Default used by add(Result): true replaces by key, false appends every result, allowing
     * duplicate keys.
     */
    private boolean replaceOldValue = true;

    public ResultList() {
    }

    public ResultList(boolean replaceOldValue) {
        this();
        this.replaceOldValue = replaceOldValue;
    }

    public Integer getReportIndex() {
        return reportIndex;
    }

    public void setReportIndex(Integer reportIndex) {
        this.reportIndex = reportIndex;
    }

    @Override
    public int size() {
        return results.size();
    }

    @Override
    public boolean isEmpty() {
        return results.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return results.contains(o);
    }

    public boolean contains(String key) {
        for (int i = 0; i < results.size(); i++) {
            // Children are not searched, and a stored result with a null key would throw here.
            if (results.get(i).getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<Result> iterator() {
        return results.iterator();
    }

    @Override
    public Object[] toArray() {
        return results.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return results.toArray(a);
    }

    @Override
    public boolean add(Result o) {
        // Nulls are refused with false, so add never stores a null.
        if (o == null) {
            return false;
        }

        return add(o, replaceOldValue);
    }

    /**
     * @param replaceOldResult -- search for a result with the same key, in current ResultList, and replace it with the
     *                         new value
     */
    public boolean add(Result o, boolean replaceOldResult) {
        if (o == null) {
            return false;
        }

        // Only the first top-level entry with an equal key is replaced, keeping its position; e.g.
        // [a, b] plus a new b gives [a, b'] and the size stays 2. Children holding that key are
        // not considered.
        if (replaceOldResult) {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getKey().equals(o.getKey())) {
                    results.set(i, o);
                    return true;
                }
            }
        }
        results.add(o);
        return true;
    }


    @Override
    public boolean containsAll(Collection<?> c) {
        return results.containsAll(c);
    }


    @Override
    public boolean addAll(Collection<? extends Result> c) {
        // Becomes true once any non-null element is added or replaces an entry; only nulls leave
        // it false.
        boolean changed = false;
        for (Result result : c) {
            changed |= add(result);
        }
        return changed;
    }

    public void addAll(ResultList resultList, boolean replaceOldResult) {
        if (resultList == null) {
            return;
        }
        for (Result result : resultList) {
            this.add(result, replaceOldResult);
        }
    }

    /**
     * @param forUIOnly        mark all results from resultList with flag forUIOnly = value
     */
    public void addAll(ResultList resultList, boolean replaceOldResult, boolean forUIOnly) {
        if (resultList == null) {
            return;
        }
        // Each source result is flagged in place before it is added, so the caller's list sees the
        // changed flags too; with forUIOnly false the flag is cleared but the other flags are left
        // alone.
        for (Result result : resultList.results) {
            this.add(result.setForUIOnly(forUIOnly), replaceOldResult);
        }
    }

    public void addAll(List<Result> results, boolean replaceOldResult) {
        if (results == null) {
            return;
        }
        for (Result result : results) {
            this.add(result, replaceOldResult);
        }
    }

    @Override
    public boolean remove(Object o) {
        return results.remove(o);
    }

    public boolean remove(String key) {
        // getResult may find the key only in a child, but removal works on the top-level list
        // alone, so that case returns false and removes nothing.
        return results.remove(getResult(key));
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return results.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return results.retainAll(c);
    }

    @Override
    public void clear() {
        results.clear();

    }

    /**
     * Compares the inner list to the inner list of another ResultList, or else to o itself, so a
     * ResultList equals another ResultList or a plain List with the same elements.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ResultList) {
            return results.equals(((ResultList) o).results);
        }
        return results.equals(o);
    }

    @Override
    public int hashCode() {
        return results.hashCode();
    }

    public Result getResult(String key) {
        return getResult(results, key);
    }

    public Result getResult(ResultKey resultKey) {
        return getResult(resultKey.getKeyForResult());
    }

    private Result getResult(List<Result> results, String key) {
        // Pre-order, depth-first: a matching result is returned without searching its own
        // children, and a non-matching one has its children searched before its later siblings.
        // E.g. [A{children: [B]}, B] returns the nested B.
        for (Result result : results) {
            if (result == null) {
                continue;
            }
            if (result.getKey().equals(key)) {
                return result;
            } else {
                if (result.getChildren() != null) {
                    Result childResult = getResult(result.getChildren().results, key);
                    if (childResult != null) {
                        return childResult;
                    }
                }
            }
        }
        return null;
    }

    public String get(ResultKey resultKey) {
        return get(resultKey.getKeyForResult());
    }

    public String get(String key) {
        Result result = getResult(key);
        // A missing key and a result with a null value both give null.
        if (result != null) {
            return result.getValue();
        }
        return null;
    }

    public List<Result> getResults(String key) {
        return getResults(results, key);
    }

    private List<Result> getResults(List<Result> results, String key) {
        List<Result> resultList = new ArrayList<>();
        for (Result result : results) {
            if (result == null) {
                continue;
            }
            // A match is collected without descending into its children, so a same-key entry
            // nested under a match is not returned.
            if (result.getKey().equals(key)) {
                resultList.add(result);
            } else {
                if (result.getChildren() != null) {
                    resultList.addAll(getResults(result.getChildren().results, key));
                }
            }
        }
        return resultList;
    }

    public List<Result> getResults() {
        // Returns the backing list itself, so changes made through it bypass the replace-by-key
        // rule in add.
        return results;
    }

    public void setResults(List<Result> results) {
        // The given list becomes the backing list without a copy.
        this.results = results;
    }
}
