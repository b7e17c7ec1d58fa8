/*
 * Holds one page of activity results: a total count, nullable next and previous strings, and a
 * list of ActivityDetail items. The results list starts empty rather than null. getResults returns
 * that same list, so adding to it changes this page in place.
 */
package org.alnevia.models.response;

public final class ActivityList {
/**
 * Set independently of results, so it need not equal results.size(); nothing here keeps the two in
 * step.
 */
private int count;
@org.jetbrains.annotations.Nullable()
private java.lang.String next;
@org.jetbrains.annotations.Nullable()
private java.lang.String previous;
@org.jetbrains.annotations.NotNull()
private java.util.ArrayList<org.alnevia.models.response.ActivityDetail> results = new java.util.ArrayList<>();

public ActivityList() {
        super();
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getNext() {
        return next;
    }

    public final void setNext(@org.jetbrains.annotations.Nullable()
    java.lang.String next) {
        this.next = next;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPrevious() {
        return previous;
    }

    public final void setPrevious(@org.jetbrains.annotations.Nullable()
    java.lang.String previous) {
        this.previous = previous;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<org.alnevia.models.response.ActivityDetail> getResults() {
        return results;
    }

    public final void setResults(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<org.alnevia.models.response.ActivityDetail> results) {
        this.results = results;
    }
}
