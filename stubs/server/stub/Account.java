// Stand-in for the app's backend (which can't be had here): one account of stub.StubServer, keyed by
// mobile number. Public fields so tests can read (or arrange) what the server holds.
package stub;

import java.math.BigDecimal;
import java.util.Date;

public final class Account {
    public final int id;
    public final String mobileNumber;
    public final String customerKey;
    public final String invitationCode;
    public final Date dateJoined = new Date();
    /** The one valid token, null until one is issued (a new one replaces the old). */
    public String token;
    /** When the token stops working (epoch ms); the refresh endpoint still renews it after that. */
    public long tokenExpires;
    /** The code sent by the last sign-up, null once a login used it. */
    public String pendingCode;
    public String firstName, lastName, username, email, defaultAvatar;
    /** profile_detail */
    public String avatar, gender, bio;
    public Integer age, height, city, province;
    public Double weight;
    /** Wallet balance in coins. */
    public BigDecimal coins = BigDecimal.ZERO;
    /** The wallet's address, which others send coins to; random, one per account. */
    public final String walletAddress = StubServer.newWalletAddress();
    /** Messages the user has not received yet: all of the data file's at sign-up, none once received. */
    public int unreadMessages;
    /** Number of avatars uploaded so far, for unique file names. */
    int avatarUploads;

    Account(int id, String mobileNumber, String customerKey, String invitationCode) {
        this.id = id;
        this.mobileNumber = mobileNumber;
        this.customerKey = customerKey;
        this.invitationCode = invitationCode;
    }
}
