/*
 * Represents a tournament with text fields, a start and end date, two int counters, a status, a
 * Sponsor, gift and leader board lists, a membership flag and an id, and is Serializable for Java
 * object streams. Defaults are chosen so that reading a freshly built instance yields no null
 * except the sponsor's url: strings are empty, dates are the construction moment, status is
 * not_started and the collections start empty.
 */
package org.alnevia.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.alnevia.enums.TournamentStatus;
import org.alnevia.models.response.LeaderBoard;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * changing fields changes that value, and streams written with the earlier shape then fail to
 * deserialize.
 */
public final class Tournament implements Serializable {

    private String code = "";
    private String name = "";
    private String description = "";
    private String background = "";
    /**
     * Both dates default to the time the instance is built, so an unset start or end equals the
     * creation time rather than null; the getters hand out the mutable Date itself, so changing it
     * alters this tournament.
     */
    private Date start_date = new Date();
    private Date end_date = new Date();
    private int alnevia_amount;
    private int membership_count;
    /**
     * getStatus returns not_started until setStatus runs.
     */
    private TournamentStatus status = TournamentStatus.not_started;
    private Sponsor sponsor = new Sponsor();
    private ArrayList<TournamentGifts> gift = new ArrayList<>();
    /**
     * Both lists start empty and are passed by reference through their getters and setters.
     */
    private ArrayList<LeaderBoard> leader_board = new ArrayList<>();
    private boolean is_membership;
    private int id;

    public final String getBackground() {
        return this.background;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Date getEnd_date() {
        return this.end_date;
    }

    public final ArrayList<TournamentGifts> getGift() {
        return this.gift;
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<LeaderBoard> getLeader_board() {
        return this.leader_board;
    }

    public final int getMembership_count() {
        return this.membership_count;
    }

    public final String getName() {
        return this.name;
    }

    public final int getAlnevia_amount() {
        return this.alnevia_amount;
    }

    public final Sponsor getSponsor() {
        return this.sponsor;
    }

    public final Date getStart_date() {
        return this.start_date;
    }

    public final TournamentStatus getStatus() {
        return this.status;
    }

    /**
     * The membership flag is read with is_membership() and written with set_membership, not with
     * the get/set naming used elsewhere.
     */
    public final boolean is_membership() {
        return this.is_membership;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnd_date(Date date) {
        this.end_date = date;
    }

    public final void setGift(ArrayList<TournamentGifts> gift) {
        this.gift = gift;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLeader_board(ArrayList<LeaderBoard> leader_board) {
        this.leader_board = leader_board;
    }

    public final void setMembership_count(int membership_count) {
        this.membership_count = membership_count;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAlnevia_amount(int alnevia_amount) {
        this.alnevia_amount = alnevia_amount;
    }

    public final void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public final void setStart_date(Date date) {
        this.start_date = date;
    }

    public final void setStatus(TournamentStatus tournamentStatus) {
        this.status = tournamentStatus;
    }

    public final void set_membership(boolean is_membership) {
        this.is_membership = is_membership;
    }

    /**
     * Sponsor's name, description and image default to empty strings, while url is null until
     * setUrl runs.
     */
    public static final class Sponsor implements Serializable {
        private String name = "";
        private String description = "";
        private String image = "";
        private String url;

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getName() {
            return this.name;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }
}
