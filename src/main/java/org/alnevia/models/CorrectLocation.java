/*
 * Pairs an android.location.Location with a correctness flag and a long time value, all three
 * supplied through its only constructor. There is no no-argument constructor, and every setter
 * assigns directly without checks.
 */
package org.alnevia.models;

import android.location.Location;

public final class CorrectLocation {
    private Location location;
    private boolean isCorrect;

    /**
     * location may be passed as null, since nothing here checks it.
     */
    public CorrectLocation(Location location, boolean isCorrect, long time) {
        this.location = location;
        this.isCorrect = isCorrect;
        this.time = time;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean isCorrect() {
        return isCorrect;
    }

    public final void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * Declared after the methods, but Java fields exist before the constructor runs, so the
     * assignment of time in the constructor is valid.
     */
    private long time;
}
