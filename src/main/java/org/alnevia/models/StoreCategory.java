/*
 * Holds one page of Product results with a total count and next/previous strings, in the shape of
 * a paginated listing.
 */
package org.alnevia.models;

import java.util.ArrayList;

public final class StoreCategory {
    /**
     * Starts as an empty list, so getResults on a fresh instance returns an empty list; the getter
     * and setter pass the list reference itself, so a caller's changes to it are seen here.
     */
    private ArrayList<Product> results = new ArrayList<>();
    private int count;
    /**
     * next and previous are null until their setters run.
     */
    private String next;
    private String previous;

    public final int getCount() {
        return this.count;
    }

    public final String getNext() {
        return this.next;
    }

    public final String getPrevious() {
        return this.previous;
    }

    public final ArrayList<Product> getResults() {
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

    public final void setResults(ArrayList<Product> results) {
        this.results = results;
    }
}
