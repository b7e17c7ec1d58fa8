/*
 * Pairs a String key with an action type taken from the nested Key enum; both start as null.
 */
package org.alnevia.models;

public final class ShoesTransaction {
    private Key type;
    private String key;

    public final String getKey() {
        return this.key;
    }

    public final Key getType() {
        return this.type;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setType(Key type) {
        this.type = type;
    }

    /**
     * Exactly two actions exist: buy and repair.
     */
    public static enum Key {
        buy,
        repair
    }
}
