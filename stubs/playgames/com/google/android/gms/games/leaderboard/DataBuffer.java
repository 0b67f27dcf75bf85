/*
 * Stand-in for Play Games Services v2 (no registry here serves it): the entries of one load,
 * readable until released.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DataBuffer<T> implements Iterable<T> {
    private final List<T> entries;

    DataBuffer(List<T> entries) {
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }

    public void release() {
        entries.clear();
    }
}
