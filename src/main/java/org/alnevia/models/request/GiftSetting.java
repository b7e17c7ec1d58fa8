/*
 * Wraps a single code string. It is set by the required constructor argument and can be replaced
 * through setCode; there is no empty constructor, so every instance starts with a caller-supplied
 * code.
 */
package org.alnevia.models.request;

public final class GiftSetting {
@org.jetbrains.annotations.NotNull()
private java.lang.String code;

public GiftSetting(@org.jetbrains.annotations.NotNull()
                   java.lang.String code) {
        super();
        this.code = code;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCode() {
        return code;
    }

    public final void setCode(@org.jetbrains.annotations.NotNull()
    java.lang.String code) {
        this.code = code;
    }
}
