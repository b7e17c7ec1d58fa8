/*
 * Holds a single mobile number string, which is null until setMobile_number is called.
 */
package org.alnevia.models;

public final class Phone {
    private String mobile_number;

    public final String getMobile_number() {
        return this.mobile_number;
    }

    public final void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
