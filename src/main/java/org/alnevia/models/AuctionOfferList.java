/*
 * One page of auction offers: a total count, next and previous page strings, and the offers on
 * this page. results starts as an empty list, and setResults calls h_2.k before replacing it.
 */
package org.alnevia.models;

import java.util.ArrayList;

import k8.h_2;

public final class AuctionOfferList {
    private int count;
    private String next;
    private String previous;
    /**
     * Empty rather than null by default, so iterating getResults on a fresh object is a no-op.
     */
    private ArrayList<AuctionOffer> results = new ArrayList<>();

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
     * Returns the live list, so adding or removing entries changes this object's contents.
     */
    public final ArrayList<AuctionOffer> getResults() {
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

    public final void setResults(ArrayList<AuctionOffer> arrayList) {
        h_2.k("<set-?>", arrayList);
        this.results = arrayList;
    }
}
