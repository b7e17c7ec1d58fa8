/*
 * Bundles five string values (customer_key, code, mobile_number, token, activation_code) with one
 * getter and one setter each, named after the fields with the underscores kept.
 */
package org.alnevia.models;

public final class Token {
    /**
     * No field has a default, so every getter returns null on an instance where the matching
     * setter has not run, and the setters store values without checks.
     */
    private String customer_key;
    private String code;
    private String mobile_number;
    private String token;
    private String activation_code;

    public final String getActivation_code() {
        return this.activation_code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCustomer_key() {
        return this.customer_key;
    }

    public final String getMobile_number() {
        return this.mobile_number;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setActivation_code(String activation_code) {
        this.activation_code = activation_code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setCustomer_key(String customer_key) {
        this.customer_key = customer_key;
    }

    public final void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
