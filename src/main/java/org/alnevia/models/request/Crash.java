/*
 * Holds a success flag and optional title and body strings. All three start unset, as false and
 * null, and change only through their setters.
 */
package org.alnevia.models.request;

public final class Crash {
/**
 * Primitive boolean, so it reads false rather than null when never set, and an unset flag cannot
 * be told apart from an explicit false.
 */
private boolean success;
@org.jetbrains.annotations.Nullable()
private java.lang.String title;
@org.jetbrains.annotations.Nullable()
private java.lang.String body;

public Crash() {
        super();
    }

    public final boolean getSuccess() {
        return success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTitle() {
        return title;
    }

    public final void setTitle(@org.jetbrains.annotations.Nullable()
    java.lang.String title) {
        this.title = title;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getBody() {
        return body;
    }

    public final void setBody(@org.jetbrains.annotations.Nullable()
    java.lang.String body) {
        this.body = body;
    }
}
