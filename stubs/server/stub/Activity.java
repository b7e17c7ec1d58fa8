// Stand-in for the app's backend (which can't be had here): one activity (walk or run) that a user
// sent, as stub.StubServer holds it. The corrected step count earns the coins.
package stub;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.util.Date;

public final class Activity {
    public int id;
    /** The app's own id for the activity (its Room record); one upload per my_id and user. */
    public String myId;
    public String type = "walk", origin = "", destination = "";
    /** Start time in epoch milliseconds, and duration in milliseconds. */
    public long date, time;
    public int step, distance, stepCorrect, distanceCorrect;
    /** Set by the server when it is added: stepCorrect x StubServer.COINS_PER_STEP. */
    public BigDecimal coins = BigDecimal.ZERO;
    /** array_route as sent ([{...LatAndLongForSend...}]). */
    public JsonArray route = new JsonArray();
    public Date created = new Date();

    public Activity() {
    }

    /** An activity counted in full: the corrected values equal the raw ones. */
    public Activity(long date, long time, int step, int distance) {
        this.date = date;
        this.time = time;
        this.step = this.stepCorrect = step;
        this.distance = this.distanceCorrect = distance;
    }
}
