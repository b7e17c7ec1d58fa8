/*
 * Estimates a step count from a list of numeric samples and, if any steps are found, stores one
 * distance row and updates the service's totals. The samples are split into batches of
 * service.frequency entries, and each batch is smoothed into window means. Each smoothed value is
 * compared against a scaled average, and changes across that threshold are counted as steps.
 * Batches whose derived speed falls outside a range are dropped. The first two locations then give
 * the distance; a row is inserted through the service's DAO, the service's steps and meters totals
 * grow, and a broadcast is sent.
 */
package app.location;

import android.location.Location;

import db.activity.LatLongDao;

import ib.h_2;

import java.util.ArrayList;
import java.util.List;

import mb.d;

import ob.e_2;
import ob.g_2;

import org.alnevia.models.database.RoomLatAndLong;
import org.alnevia.samples.PreferenceUtils;
import org.alnevia.services.LocationService;

import tb.p_2;

@e_2(c = "org.alnevia.services.LocationService$doWorld$2$1", f = "LocationService.kt", l = {}, m = "invokeSuspend")
public final class SaveLatLongCoroutine extends g_2 implements p_2 {
    public final ArrayList<Double> samples;
    public final LocationService service;
    public final ArrayList<Location> locations;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveLatLongCoroutine) (Object) create(obj, (d) obj2)).invokeSuspend(h_2.a);
    }

    public SaveLatLongCoroutine(ArrayList<Double> samples, ArrayList<Location> locations, d continuation, LocationService service) {
        super(2, continuation);
        this.service = service;
        this.samples = samples;
        this.locations = locations;
    }

    @Override
    public final d<h_2> create(Object obj, d<?> continuation) {
        LocationService service = this.service;
        ArrayList<Location> locations = this.locations;
        return (d<h_2>) (d) new SaveLatLongCoroutine(samples, locations, continuation, service);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int totalSamples = samples.size();
        // Integer division drops any trailing samples that do not fill a whole batch: 250 samples
        // at frequency 100 give 2 batches, and the last 50 are ignored. A frequency of zero throws
        // ArithmeticException.
        int batches = totalSamples / service.frequency;
        double steps = 0.0;

        // Process in batches
        for (int batch = 0; batch < batches; batch++) {
            // Get samples for current batch
            int startIndex = batch * service.frequency;
            int endIndex = (batch + 1) * service.frequency;
            List<Double> batchSamples = samples.subList(startIndex, endIndex);
            
            // Process walking pattern for current batch
            int batchSize = service.frequency;
            // This is the number of windows per batch, despite the name; frequency 100 with
            // service.windowSize 10 gives 10 windows. windowMeans only reaches batchSize entries,
            // which the peak loop below reads, when frequency is a multiple of service.windowSize.
            int windowSize = batchSize / service.windowSize;
            
            ArrayList<Double> windowMeans = new ArrayList<>();
            
            for (int i = 1; i <= windowSize; i++) {
                // Indices are 1-based, hence the j - 1 when reading; window 2 of size 10 covers
                // start 11 to end 20, that is, batchSamples indices 10 to 19.
                int start = (i - 1) * service.windowSize + 1;
                int end = service.windowSize * i;
                double sum = 0.0;
                
                for (int j = start; j <= end; j++) {
                    sum += batchSamples.get(j - 1);
                }
                double avg = sum / service.windowSize;
                start = (i - 1) * service.windowSize + 1;
                
                // Each window's mean is repeated once per sample it covered, so windowMeans lines
                // up index-for-index with the batch as a stepped, smoothed signal.
                for (int j = start; j <= end; j++) {
                    windowMeans.add(avg);
                }
            }

            // Calculate threshold
            double sum = 0.0;
            for (Double value : windowMeans) {
                sum += value;
            }
            // The summed repeated means equal the sum of the covered samples, so this is the
            // batch's sample mean when the windows cover the whole batch.
            double avg = sum / batchSize;
            double threshold = avg * service.stepScale;

            // Count steps
            ArrayList<Integer> peaks = new ArrayList<>();
            for (int i = 0; i < batchSize; i++) {
                peaks.add(windowMeans.get(i) > threshold ? 1 : 0);
            }

            double stepCount = 0.0;
            // Counts every change between neighbouring flags; a step is a rise and a fall, so the
            // total is halved. For example, flags 0,1,1,0,0,1,0 give 4 changes, which becomes 2
            // steps. Changes can only occur at window boundaries, because the means are constant
            // within a window.
            for (int i = 0; i < batchSize - 1; i++) {
                if (!peaks.get(i).equals(peaks.get(i + 1))) {
                    stepCount += 1.0;
                }
            }
            if (stepCount == 0.0) stepCount = 0.0;
            else stepCount = stepCount / 2;

            // Since stepCount is a multiple of 0.5, any batch with at least one change passes the
            // 0.3 lower bound (0.7 × 0.5 = 0.35). For example, 3 steps give a speed of 2.1, which
            // is kept only if speedLimit is at least 2.1.
            double speed = 0.7 * stepCount;
            if (speed > 0.3 && speed <= service.speedLimit) {
                steps += stepCount;
            }
        }

        // locations must hold at least two entries; only the first two are used, as start and end.
        Location startLoc = locations.get(0);
        Location endLoc = locations.get(1);

        // Save location data if steps were detected
        if (steps > 0.0) {
            // Only latitude and longitude are copied into the fresh Location objects, so
            // distanceTo, which returns meters, works from these two coordinates alone.
            Location locationA = new Location("locationA");
            locationA.setLatitude(startLoc.getLatitude());
            locationA.setLongitude(startLoc.getLongitude());
            Location locationB = new Location("locationB");
            locationB.setLatitude(endLoc.getLatitude());
            locationB.setLongitude(endLoc.getLongitude());
            
            double distance = locationA.distanceTo(locationB);
            // Identical start and end coordinates give zero distance, so nothing is stored or
            // added even when steps were counted.
            if (distance > 0.0) {
                LatLongDao dao = service.latAndLongDAO;
                
                String uuid = PreferenceUtils.readFromPreferences(service.mContext, "UUID", "");
                RoomLatAndLong entry = new RoomLatAndLong(
                    uuid,
                    startLoc.getTime(),
                    startLoc.getLatitude(),
                    startLoc.getLongitude(),
                    steps,
                    distance
                );
                
                dao.insert(entry);
                
                // These are running totals held on the service and shared across runs; the
                // broadcast sends them truncated to int.
                service.steps += steps;
                service.meters += distance;
                service.sendServiceBroadcast(
                    (int) service.steps,
                    (int) service.meters,
                    -2L,
                    startLoc.getLatitude(),
                    startLoc.getLongitude(),
                    ""
                );
            }
        }

        return h_2.a;
    }
}
