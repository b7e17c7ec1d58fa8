/*
 * Holds a store purchase's token and sku together with a gateway_response of type k_2. There is no
 * constructor or default value, so all three fields start as null, and every setter assigns
 * directly.
 */
package org.alnevia.models;

import yb.k_2;

public final class StorePurchase {
    private String token;
    private k_2 gateway_response;
    private String sku;

    public final k_2 getGateway_response() {
        return this.gateway_response;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setGateway_response(k_2 gateway_response) {
        this.gateway_response = gateway_response;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
