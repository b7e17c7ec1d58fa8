/*
 * Has the same five fields as LatAndLongForSend but only a no-argument constructor. Every value
 * therefore starts at 0 or false and is filled through setters. Nothing here converts between the
 * two classes, so moving a point from one to the other means copying each field.
 */
package org.alnevia.models.request;

// Field names are the short keys of the serialized route points.
public final class Route {
private double t;
private double g;
private double m;
private boolean o;
private double s;

public Route() {
        super();
    }

    public final double getT() {
        return t;
    }

    public final void setT(double t) {
        this.t = t;
    }

    public final double getG() {
        return g;
    }

    public final void setG(double g) {
        this.g = g;
    }

    public final double getM() {
        return m;
    }

    public final void setM(double m) {
        this.m = m;
    }

    public final boolean getO() {
        return o;
    }

    public final void setO(boolean o) {
        this.o = o;
    }

    public final double getS() {
        return s;
    }

    public final void setS(double s) {
        this.s = s;
    }
}
