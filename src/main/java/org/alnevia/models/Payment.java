/*
 * Holds an address, a shipping value and a token. Address and shipping are boxed Integers, so each
 * can be null, and all three fields are null until set.
 */
package org.alnevia.models;

public final class Payment {
    private Integer address;
    private Integer shipping;
    private String token;

    public final Integer getAddress() {
        return this.address;
    }

    public final Integer getShipping() {
        return this.shipping;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setAddress(Integer address) {
        this.address = address;
    }

    public final void setShipping(Integer shipping) {
        this.shipping = shipping;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
