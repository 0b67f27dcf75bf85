/*
 * Stand-in for Play Games Services v2 (no registry here serves it): the data of one load.
 */
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    /** The loaded data, or null when there is none. */
    public T get() {
        return data;
    }
}
