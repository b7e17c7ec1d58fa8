/*
 * Carries one event of a given TypeService type, with optional step, time, distance, coordinates,
 * service id, gps and acc values. The four constructors each set type plus a different subset:
 * coordinates, step with time and meter, or a serviceId. Fields a constructor does not set keep
 * Java defaults: 0 for ints and long, 0.0 for the doubles, null for serviceId. Every setter,
 * including setType, assigns directly with no checks.
 */
package org.alnevia.models;

import org.alnevia.enums.TypeService;

public final class ServiceEvent {
    private TypeService type;
    private int step;
    private double latitude;
    private int gps;
    private String serviceId;
    private double longitude;
    private long time;
    private int meter;
    /**
     * gps and acc are set by none of the constructors, so they stay 0 until their setters are
     * called.
     */
    private int acc;

    public ServiceEvent(TypeService type) {
        this.type = type;
    }

    /**
     * For example, new ServiceEvent(type, 35.7, 51.4) leaves step, time and meter at 0 and
     * serviceId at null.
     */
    public ServiceEvent(TypeService type, double latitude, double longitude) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Here latitude and longitude stay at 0.0, which a reader cannot tell apart from a real
     * coordinate of 0.0.
     */
    public ServiceEvent(TypeService type, int step, long time, int meter) {
        this.type = type;
        this.step = step;
        this.time = time;
        this.meter = meter;
    }

    public ServiceEvent(TypeService type, String serviceId) {
        this.type = type;
        this.serviceId = serviceId;
    }

    public final int getAcc() {
        return this.acc;
    }

    public final int getGps() {
        return this.gps;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getMeter() {
        return this.meter;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final int getStep() {
        return this.step;
    }

    public final long getTime() {
        return this.time;
    }

    public final TypeService getType() {
        return this.type;
    }

    public final void setAcc(int acc) {
        this.acc = acc;
    }

    public final void setGps(int gps) {
        this.gps = gps;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setMeter(int meter) {
        this.meter = meter;
    }

    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * Accepts null, unlike the constructors' callers, which must at least supply a type argument.
     */
    public final void setType(TypeService typeService) {
        this.type = typeService;
    }
}
