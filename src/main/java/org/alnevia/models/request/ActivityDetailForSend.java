/*
 * Collects one activity for sending. An instance is built empty through the no-argument
 * constructor and filled field by field through setters. Origin and destination start as empty
 * strings, and step_correct and distance_correct, being primitives, start at 0. Every other field
 * starts null, including the boxed Long and Integer values, the route list and the created date.
 * The route is an ArrayList of LatAndLongForSend points held by reference, so changes made to that
 * list after setArray_route show through getArray_route.
 */
package org.alnevia.models.request;

public final class ActivityDetailForSend {
private java.lang.String my_id;
@org.jetbrains.annotations.NotNull()
private java.lang.String origin = "";
@org.jetbrains.annotations.NotNull()
private java.lang.String destination = "";
/**
 * Boxed rather than primitive, so time, date, step and distance can stay null when never set.
 * Unboxing any of them into long or int before it is set throws NullPointerException.
 */
private java.lang.Long time;
private java.lang.Long date;
private java.lang.Integer step;
private java.lang.Integer distance;
/**
 * Kept as a String, unlike the numeric totals beside it, so a caller doing arithmetic on it must
 * parse it first.
 */
private java.lang.String raya_coin;
/**
 * Primitive companions to step and distance. Unlike those boxed fields, step_correct and
 * distance_correct cannot be null and read 0 until set.
 */
private int step_correct;
private int distance_correct;
private java.lang.String type;
private java.util.ArrayList<org.alnevia.models.request.LatAndLongForSend> array_route;
/**
 * java.util.Date is mutable, and this class stores and returns the very object it was given.
 * Editing the Date returned by getCreated therefore changes this record.
 */
private java.util.Date created;

public ActivityDetailForSend() {
        super();
    }

    public final java.lang.String getMy_id() {
        return my_id;
    }

    public final void setMy_id(java.lang.String my_id) {
        this.my_id = my_id;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getOrigin() {
        return origin;
    }

    public final void setOrigin(@org.jetbrains.annotations.NotNull()
    java.lang.String origin) {
        this.origin = origin;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDestination() {
        return destination;
    }

    public final void setDestination(@org.jetbrains.annotations.NotNull()
    java.lang.String destination) {
        this.destination = destination;
    }

    public final java.lang.Long getTime() {
        return time;
    }

    public final void setTime(java.lang.Long time) {
        this.time = time;
    }

    public final java.lang.Long getDate() {
        return date;
    }

    public final void setDate(java.lang.Long date) {
        this.date = date;
    }

    public final java.lang.Integer getStep() {
        return step;
    }

    public final void setStep(java.lang.Integer step) {
        this.step = step;
    }

    public final java.lang.Integer getDistance() {
        return distance;
    }

    public final void setDistance(java.lang.Integer distance) {
        this.distance = distance;
    }

    public final java.lang.String getRaya_coin() {
        return raya_coin;
    }

    public final void setRaya_coin(java.lang.String raya_coin) {
        this.raya_coin = raya_coin;
    }

    public final int getStep_correct() {
        return step_correct;
    }

    public final void setStep_correct(int step_correct) {
        this.step_correct = step_correct;
    }

    public final int getDistance_correct() {
        return distance_correct;
    }

    public final void setDistance_correct(int distance_correct) {
        this.distance_correct = distance_correct;
    }

    public final java.lang.String getType() {
        return type;
    }

    public final void setType(java.lang.String type) {
        this.type = type;
    }

    public final java.util.ArrayList<org.alnevia.models.request.LatAndLongForSend> getArray_route() {
        return array_route;
    }

    public final void setArray_route(java.util.ArrayList<org.alnevia.models.request.LatAndLongForSend> array_route) {
        this.array_route = array_route;
    }

    public final java.util.Date getCreated() {
        return created;
    }

    public final void setCreated(java.util.Date created) {
        this.created = created;
    }
}
