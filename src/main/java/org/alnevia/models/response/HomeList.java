/*
 * Holds one home list entry as a type string plus both a Banner and a Tournament. Both objects are
 * created by default, so neither getter returns null on a fresh instance. Both objects exist
 * whatever the type string holds, and nothing here ties type to either of them.
 */
package org.alnevia.models.response;

public final class HomeList {
@org.jetbrains.annotations.NotNull()
private java.lang.String type = "";
@org.jetbrains.annotations.NotNull()
private org.alnevia.models.Banner banner = new org.alnevia.models.Banner();
@org.jetbrains.annotations.NotNull()
private org.alnevia.models.Tournament tournament = new org.alnevia.models.Tournament();

public HomeList() {
        super();
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getType() {
        return type;
    }

    public final void setType(@org.jetbrains.annotations.NotNull()
    java.lang.String type) {
        this.type = type;
    }

    @org.jetbrains.annotations.NotNull()
    public final org.alnevia.models.Banner getBanner() {
        return banner;
    }

    public final void setBanner(@org.jetbrains.annotations.NotNull()
    org.alnevia.models.Banner banner) {
        this.banner = banner;
    }

    @org.jetbrains.annotations.NotNull()
    public final org.alnevia.models.Tournament getTournament() {
        return tournament;
    }

    public final void setTournament(@org.jetbrains.annotations.NotNull()
    org.alnevia.models.Tournament tournament) {
        this.tournament = tournament;
    }
}
