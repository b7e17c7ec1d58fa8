/*
 * Holds a single tournament code string, which starts empty rather than null and is replaced
 * through its setter.
 */
package org.alnevia.models;

public final class Membership {
    private String tournament_code = "";

    public final String getTournament_code() {
        return this.tournament_code;
    }

    public final void setTournament_code(String tournament_code) {
        this.tournament_code = tournament_code;
    }
}
