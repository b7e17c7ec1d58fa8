package org.alnevia.models;

/**
 * Key the server gives a registered device; it is saved as the "DeviceKey" preference and sent
 * back in the Device-Key header.
 */
public final class DeviceKey {
    /**
     * Starts empty rather than null, so getKey returns a non-null value unless setKey is given
     * null.
     */
    private String key = "";

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
