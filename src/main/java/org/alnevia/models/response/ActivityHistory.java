/*
 * Carries totals of step, time and distance, plus a float raya coin total. The date and day
 * strings start empty rather than null. It also holds int progrss and dayChar values and a check
 * flag, all starting at 0 or false. Nothing here computes these from the totals, so whoever fills
 * the object must keep them consistent.
 */
package org.alnevia.models.response;

public final class ActivityHistory {
private int total_step;
/**
 * Long rather than int, so a large time total does not overflow the int range.
 */
private long total_time;
private int total_distance;
/**
 * Float, unlike the integer totals beside it and the String raya_coin fields of
 * ActivityDetailForSend and Config, so moving a value between these classes needs a conversion.
 */
private float total_raya_coin;
@org.jetbrains.annotations.NotNull()
private java.lang.String date = "";
@org.jetbrains.annotations.NotNull()
private java.lang.String day = "";
private int progrss;
private int dayChar;
private boolean check;

public ActivityHistory() {
        super();
    }

    public final int getTotal_step() {
        return total_step;
    }

    public final void setTotal_step(int total_step) {
        this.total_step = total_step;
    }

    public final long getTotal_time() {
        return total_time;
    }

    public final void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public final int getTotal_distance() {
        return total_distance;
    }

    public final void setTotal_distance(int total_distance) {
        this.total_distance = total_distance;
    }

    public final float getTotal_raya_coin() {
        return total_raya_coin;
    }

    public final void setTotal_raya_coin(float total_raya_coin) {
        this.total_raya_coin = total_raya_coin;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDate() {
        return date;
    }

    public final void setDate(@org.jetbrains.annotations.NotNull()
    java.lang.String date) {
        this.date = date;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDay() {
        return day;
    }

    public final void setDay(@org.jetbrains.annotations.NotNull()
    java.lang.String day) {
        this.day = day;
    }

    public final int getProgrss() {
        return progrss;
    }

    public final void setProgrss(int progrss) {
        this.progrss = progrss;
    }

    public final int getDayChar() {
        return dayChar;
    }

    public final void setDayChar(int dayChar) {
        this.dayChar = dayChar;
    }

    public final boolean getCheck() {
        return check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }
}
