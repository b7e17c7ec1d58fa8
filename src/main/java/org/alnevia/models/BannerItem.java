/*
 * Pairs a check flag with an int progress count; both are given to the constructor and can be
 * replaced through setters.
 */
package org.alnevia.models;

public final class BannerItem {
    private boolean check;
    private int progrss;

    /**
     * There is no no-argument constructor, so both values must be supplied when the object is
     * created.
     */
    public BannerItem(boolean check, int progrss) {
        this.check = check;
        this.progrss = progrss;
    }

    public final boolean getCheck() {
        return this.check;
    }

    public final int getProgrss() {
        return this.progrss;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final void setProgrss(int progrss) {
        this.progrss = progrss;
    }
}
