/*
 * Holds one recorded activity as six mutable values: a string key, two longs named time and date,
 * integer step and distance counts, and a type string. The only constructor takes all six, so each
 * instance starts fully populated. The getters and setters then read and replace single fields,
 * with no validation and no derived values.
 */
package org.alnevia.models.database;

public final class RoomActivityDetail {
/**
 * String key of the record. RoomLatAndLong points carry an activity_detail_id string that can hold
 * the same value, but nothing in either class enforces that link.
 */
@org.jetbrains.annotations.NotNull()
private java.lang.String my_id;
private long time;
private long date;
private int step;
private int distance;
@org.jetbrains.annotations.NotNull()
private java.lang.String type;

public RoomActivityDetail(@org.jetbrains.annotations.NotNull()
                          java.lang.String my_id, long time, long date, int step, int distance, @org.jetbrains.annotations.NotNull()
                          java.lang.String type) {
        super();
        this.my_id = my_id;
        this.time = time;
        this.date = date;
        this.step = step;
        this.distance = distance;
        this.type = type;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMy_id() {
        return my_id;
    }

    public final void setMy_id(@org.jetbrains.annotations.NotNull()
    java.lang.String my_id) {
        this.my_id = my_id;
    }

    public final long getTime() {
        return time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final long getDate() {
        return date;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final int getStep() {
        return step;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final int getDistance() {
        return distance;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getType() {
        return type;
    }

    public final void setType(@org.jetbrains.annotations.NotNull()
    java.lang.String type) {
        this.type = type;
    }
}
