/*
 * Holds one page of leaderboard rows: a total count, nullable next and previous strings, and a
 * list of LeaderBoard rows, shaped like ActivityList. The list starts empty rather than null.
 * getResults returns it directly, so edits made through it change this page.
 */
package org.alnevia.models.response;

public final class LeaderBoardList {
/**
 * Set separately from results, so nothing here keeps it equal to results.size().
 */
private int count;
@org.jetbrains.annotations.Nullable()
private java.lang.String next;
@org.jetbrains.annotations.Nullable()
private java.lang.String previous;
@org.jetbrains.annotations.NotNull()
private java.util.ArrayList<org.alnevia.models.response.LeaderBoard> results = new java.util.ArrayList<>();

public LeaderBoardList() {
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
    public final java.util.ArrayList<org.alnevia.models.response.LeaderBoard> getResults() {
        return results;
    }

    public final void setResults(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<org.alnevia.models.response.LeaderBoard> results) {
        this.results = results;
    }
}
