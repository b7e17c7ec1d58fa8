/*
 * Holds a count, next and previous strings, and a list of Rabin results. results starts as an
 * empty list and cannot be set to null; next and previous start null and accept null.
 */
package org.alnevia.models.response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RabinList {
    private int count;
    private String next;
    private String previous;
    private ArrayList<Rabin> results;

    public final int getCount() {
        return this.count;
    }

    public final String getNext() {
        return this.next;
    }

    public final String getPrevious() {
        return this.previous;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in this object.
     */
    public final ArrayList<Rabin> getResults() {
        return this.results;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setNext(String next) {
        this.next = next;
    }

    public final void setPrevious(String previous) {
        this.previous = previous;
    }

    public final void setResults(ArrayList<Rabin> results) {
        Intrinsics.checkNotNullParameter(results, "<set-?>");
        this.results = results;
    }

    public RabinList() {
        this.results = new ArrayList<>();
    }
}
