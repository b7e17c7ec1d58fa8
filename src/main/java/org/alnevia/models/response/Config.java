/*
 * Groups app-wide values: a raya_coin string, three int counters, an optional Update for a newer
 * version, and a Status holding a Condition and a message. The string fields and app_status start
 * filled, with empty strings and a Normal Status, so getApp_status returns an object unless
 * setApp_status was handed null. new_version starts null, so callers must check it before reading
 * title, url or any other Update field.
 */
package org.alnevia.models.response;

public final class Config {
@org.jetbrains.annotations.NotNull()
private java.lang.String raya_coin = "";
/**
 * Null until set. A null here and an Update whose is_necessary is false are two separate states
 * that a caller has to tell apart.
 */
@org.jetbrains.annotations.Nullable()
private org.alnevia.models.response.Config.Update new_version;
/**
 * Plain int counters starting at 0; nothing here keeps them non-negative.
 */
private int new_message;
private int new_blog;
private int new_tournament;
@org.jetbrains.annotations.NotNull()
private org.alnevia.models.response.Config.Status app_status = new org.alnevia.models.response.Config.Status();

public Config() {
        super();
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getRaya_coin() {
        return raya_coin;
    }

    public final void setRaya_coin(@org.jetbrains.annotations.NotNull()
    java.lang.String raya_coin) {
        this.raya_coin = raya_coin;
    }

    @org.jetbrains.annotations.Nullable()
    public final org.alnevia.models.response.Config.Update getNew_version() {
        return new_version;
    }

    public final void setNew_version(@org.jetbrains.annotations.Nullable()
    org.alnevia.models.response.Config.Update new_version) {
        this.new_version = new_version;
    }

    public final int getNew_message() {
        return new_message;
    }

    public final void setNew_message(int new_message) {
        this.new_message = new_message;
    }

    public final int getNew_blog() {
        return new_blog;
    }

    public final void setNew_blog(int new_blog) {
        this.new_blog = new_blog;
    }

    public final int getNew_tournament() {
        return new_tournament;
    }

    public final void setNew_tournament(int new_tournament) {
        this.new_tournament = new_tournament;
    }

    @org.jetbrains.annotations.NotNull()
    public final org.alnevia.models.response.Config.Status getApp_status() {
        return app_status;
    }

    public final void setApp_status(@org.jetbrains.annotations.NotNull()
    org.alnevia.models.response.Config.Status app_status) {
        this.app_status = app_status;
    }

    /**
     * Describes an available version. Title, description and url strings start empty, version_code
     * is an int starting at 0, and is_necessary starts false.
     */
    public static final class Update {
        @org.jetbrains.annotations.NotNull()
        private java.lang.String title = "";
        @org.jetbrains.annotations.NotNull()
        private java.lang.String description = "";
        private int version_code;
        @org.jetbrains.annotations.NotNull()
        private java.lang.String url = "";
        private boolean is_necessary;

        public Update() {
                super();
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getTitle() {
                return title;
        }

        public final void setTitle(@org.jetbrains.annotations.NotNull()
        java.lang.String title) {
                this.title = title;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getDescription() {
                return description;
        }

        public final void setDescription(@org.jetbrains.annotations.NotNull()
        java.lang.String description) {
                this.description = description;
        }

        public final int getVersion_code() {
                return version_code;
        }

        public final void setVersion_code(int version_code) {
                this.version_code = version_code;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getUrl() {
                return url;
        }

        public final void setUrl(@org.jetbrains.annotations.NotNull()
        java.lang.String url) {
                this.url = url;
        }

        /**
         * This accessor pair is is_necessary() and set_necessary(boolean), not the get/set naming
         * that the other fields use.
         */
        public final boolean is_necessary() {
                return is_necessary;
        }

        public final void set_necessary(boolean is_necessary) {
                this.is_necessary = is_necessary;
        }
    }

    /**
     * Starts as Normal with an empty message, so a freshly built Config reports the Normal
     * condition until it is changed.
     */
    public static final class Status {
        @org.jetbrains.annotations.NotNull()
        private org.alnevia.models.response.Config.Condition status = org.alnevia.models.response.Config.Condition.Normal;
        @org.jetbrains.annotations.NotNull()
        private java.lang.String message = "";

        public Status() {
                super();
        }

        @org.jetbrains.annotations.NotNull()
        public final org.alnevia.models.response.Config.Condition getStatus() {
                return status;
        }

        /**
         * Accepts any Condition value. The annotation marks null as not allowed, but the setter
         * itself does no check.
         */
        public final void setStatus(@org.jetbrains.annotations.NotNull()
        org.alnevia.models.response.Config.Condition status) {
                this.status = status;
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getMessage() {
                return message;
        }

        public final void setMessage(@org.jetbrains.annotations.NotNull()
        java.lang.String message) {
                this.message = message;
        }
    }

    /**
     * The three constants differ in letter case. Enum.valueOf and name() match exactly, so text
     * must read Normal, BUSY or warning exactly as written to map to a constant.
     */
    public enum Condition {
        Normal,
        BUSY,
        warning
    }
}
