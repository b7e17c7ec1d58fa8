/*
 * Holds a verification code together with a mobile number, as two mutable strings that are null
 * until their setters are called.
 */
package org.alnevia.models;

public final class ActivationCode {
    private String code;
    private String mobile_number;

    public final String getCode() {
        return this.code;
    }

    public final String getMobile_number() {
        return this.mobile_number;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
