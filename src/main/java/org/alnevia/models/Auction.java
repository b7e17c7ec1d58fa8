/*
 * Holds one auction's data as a mutable bean covering identity, timing, pricing, sponsor details
 * and the current user's participation, read and written only through getters and setters. A new
 * instance starts with start_time and end_time set to its construction moment and status set to
 * TournamentStatus.text, so these three are non-null from the start. Only their setters call h_2.k
 * before assigning; every other setter stores its argument directly, so the String fields may hold
 * null. AuctionBanner embeds a whole Auction, while AuctionCreate and AuctionOffer carry an int
 * auction field instead of an object.
 */
package org.alnevia.models;

import java.util.Date;

import k8.h_2;

import org.alnevia.enums.TournamentStatus;

public final class Auction {
    private int id;
    /**
     * The view counter is a long, while every other count and price in this class is an int.
     */
    private long view;
    private String name;
    private String description;
    /**
     * An int here, whereas AuctionOffer keeps its update_end_time as a Date; values are not
     * converted between the two.
     */
    private int update_end_time;
    private int number_of_offer;
    private int base_price;
    private int target_coin;
    private int price_range;
    /**
     * Each new Date() captures the time the Auction object is built, not a zero epoch, so an unset
     * start or end time looks like "now" rather than missing.
     */
    private Date start_time = new Date();
    private Date end_time = new Date();
    private String background_image;
    private String image;
    private String sponsor_name;
    private String sponsor_description;
    private String sponsor_image;
    private String sponsor_url;
    private int current_price;
    /**
     * Kept as a String rather than a number, unlike current_price and base_price.
     */
    private String user_offer;
    private int product;
    private int number_of_registration;
    private boolean end_auction;
    private boolean user_register;
    /**
     * Defaults to the TournamentStatus.text constant until setStatus replaces it.
     */
    private TournamentStatus status = TournamentStatus.text;

    public final String getBackground_image() {
        return this.background_image;
    }

    public final int getBase_price() {
        return this.base_price;
    }

    public final int getCurrent_price() {
        return this.current_price;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getEnd_auction() {
        return this.end_auction;
    }

    /**
     * Returns the stored Date object itself, so calling a mutator such as setTime on it changes
     * this auction's end time too.
     */
    public final Date getEnd_time() {
        return this.end_time;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNumber_of_offer() {
        return this.number_of_offer;
    }

    public final int getNumber_of_registration() {
        return this.number_of_registration;
    }

    public final int getPrice_range() {
        return this.price_range;
    }

    public final int getProduct() {
        return this.product;
    }

    public final String getSponsor_description() {
        return this.sponsor_description;
    }

    public final String getSponsor_image() {
        return this.sponsor_image;
    }

    public final String getSponsor_name() {
        return this.sponsor_name;
    }

    public final String getSponsor_url() {
        return this.sponsor_url;
    }

    public final Date getStart_time() {
        return this.start_time;
    }

    public final TournamentStatus getStatus() {
        return this.status;
    }

    public final int getTarget_coin() {
        return this.target_coin;
    }

    public final int getUpdate_end_time() {
        return this.update_end_time;
    }

    public final String getUser_offer() {
        return this.user_offer;
    }

    public final boolean getUser_register() {
        return this.user_register;
    }

    /**
     * Matches the long type of the view field; callers must not narrow it to int without a range
     * check.
     */
    public final long getView() {
        return this.view;
    }

    public final void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public final void setBase_price(int base_price) {
        this.base_price = base_price;
    }

    public final void setCurrent_price(int current_price) {
        this.current_price = current_price;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnd_auction(boolean end_auction) {
        this.end_auction = end_auction;
    }

    /**
     * Stores the given Date reference as is, so later changes to the caller's Date object show
     * through getEnd_time.
     */
    public final void setEnd_time(Date date) {
        h_2.k("<set-?>", date);
        this.end_time = date;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber_of_offer(int number_of_offer) {
        this.number_of_offer = number_of_offer;
    }

    public final void setNumber_of_registration(int number_of_registration) {
        this.number_of_registration = number_of_registration;
    }

    public final void setPrice_range(int price_range) {
        this.price_range = price_range;
    }

    public final void setProduct(int product) {
        this.product = product;
    }

    public final void setSponsor_description(String sponsor_description) {
        this.sponsor_description = sponsor_description;
    }

    public final void setSponsor_image(String sponsor_image) {
        this.sponsor_image = sponsor_image;
    }

    public final void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public final void setSponsor_url(String sponsor_url) {
        this.sponsor_url = sponsor_url;
    }

    public final void setStart_time(Date date) {
        h_2.k("<set-?>", date);
        this.start_time = date;
    }

    public final void setStatus(TournamentStatus tournamentStatus) {
        h_2.k("<set-?>", tournamentStatus);
        this.status = tournamentStatus;
    }

    public final void setTarget_coin(int target_coin) {
        this.target_coin = target_coin;
    }

    public final void setUpdate_end_time(int update_end_time) {
        this.update_end_time = update_end_time;
    }

    public final void setUser_offer(String user_offer) {
        this.user_offer = user_offer;
    }

    public final void setUser_register(boolean user_register) {
        this.user_register = user_register;
    }

    public final void setView(long view) {
        this.view = view;
    }
}
