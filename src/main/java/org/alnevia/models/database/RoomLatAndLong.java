/*
 * Stores one point of a track. Each point has a string naming its owning activity detail, a long
 * time, latitude and longitude as doubles, and step and meter values also kept as doubles. The
 * constructor takes all of these except id, so id stays at 0 until setId is called.
 */
package org.alnevia.models.database;

public final class RoomLatAndLong {
/**
 * The constructor never assigns this, so it keeps the long default of 0; only setId changes it.
 */
private long id;
/**
 * Plain string match to a RoomActivityDetail's my_id. The two classes hold no object reference to
 * each other, so points and their activity are paired by equal string values only.
 */
@org.jetbrains.annotations.NotNull()
private java.lang.String activity_detail_id;
private long time;
private double latitude;
private double longitude;
private double step;
private double meter;

public RoomLatAndLong(@org.jetbrains.annotations.NotNull()
                      java.lang.String activity_detail_id, long time, double latitude, double longitude,
                      double step, double meter) {
        super();
        this.activity_detail_id = activity_detail_id;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.step = step;
        this.meter = meter;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getActivity_detail_id() {
        return activity_detail_id;
    }

    public final void setActivity_detail_id(@org.jetbrains.annotations.NotNull()
    java.lang.String activity_detail_id) {
        this.activity_detail_id = activity_detail_id;
    }

    public final long getTime() {
        return time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final double getStep() {
        return step;
    }

    public final void setStep(double step) {
        this.step = step;
    }

    public final double getMeter() {
        return meter;
    }

    public final void setMeter(double meter) {
        this.meter = meter;
    }
}
