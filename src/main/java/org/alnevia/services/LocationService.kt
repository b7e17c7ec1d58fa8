/*
 * Runs as a foreground service that pairs GPS fixes with accelerometer readings to measure a walk
 * or run. Accelerometer events become acceleration magnitudes once a warmup has passed and the
 * first usable fix has arrived. Each pair of consecutive fixes within the allowed speed range
 * consumes whole batches of 50 magnitudes, adds the distance between the fixes and the steps
 * counted as peaks, and stores the segment as a route point. Progress and status go out as local
 * broadcasts, and an activity summary is saved when the service is destroyed.
 */
package org.alnevia.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import location.tracking.LocationTracker
import location.tracking.TrackerConfig
import java.util.UUID
import java.util.ArrayList
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.runBlocking
import org.alnevia.R
import org.alnevia.activities.ActMain
import org.alnevia.database.AppDatabase
import org.alnevia.enums.RayaStatus
import org.alnevia.models.database.RoomActivityDetail
import org.alnevia.models.database.RoomLatAndLong
import org.alnevia.samples.PreferenceUtils
import db.activity.ActivityDetailDao
import db.activity.LatLongDao
import storage.DatabaseUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LocationService : Service(), SensorEventListener, LocationTracker.LocationCallback
{
    private val channelId = "DOWNLOAD_CHANNEL"
    // Magnitudes are consumed only in whole multiples of this count when a segment is measured.
    private val batchSize = 50
    // A sample must exceed the batch average times this factor to count as a step peak.
    private val stepScale = 1.04f
    // Serves both as the width of the peak-detection window and as the number of initial fixes
    // that are skipped.
    private val windowSize = 5
    // Upper speed bound in metres per second for a fix to count; onCreate sets 2.0 for walk and
    // 5.0 for run, and any other mode keeps 1.5.
    private var speedLimit = 1.5

    private lateinit var latLongDao : LatLongDao
    private lateinit var activityDetailDAO: ActivityDetailDao
    private lateinit var sensorManager: SensorManager

    private lateinit var accelerometer: Sensor
    // Holds this same service, assigned during sensor registration, so onDestroy can unregister
    // the same listener.
    private lateinit var stepDetector: LocationService
    private lateinit var context: Context
    private lateinit var broadcastIntent: Intent
    private lateinit var bundle: Bundle
    private lateinit var localBroadcastManager: LocalBroadcastManager

    private var meters = 0.0
    private var steps = 0.0
    private var startTime: Long = 0
    private var skipCount = windowSize
    private var sampleCount = 0
    // Counts down from 250 to -1, so the first 251 accelerometer events are discarded.
    private var warmupCount: Int = 250

    // Collects magnitudes between segments; any samples left over after a batch is taken stay here
    // for the next segment.
    private val magnitudes = ArrayList<Double>()
    // Holds at most two fixes while speed stays in range: the previous fix and the current one.
    private val locations = ArrayList<Location>()
    private var moving = false
    // Set in onDestroy so that a restartTracker call already posted to the handler stops the
    // restart loop.
    private var destroyed = false
    var phoneTracker: LocationTracker? = null

    companion object
    {
        private const val NO_FLAGS = 0
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { }

    override fun onBind(intent: Intent): IBinder?
    {
        return null
    }

    override fun onDestroy()
    {
        // Set before anything else so the next scheduled restartTracker returns and creates no new
        // tracker.
        destroyed = true

        val deviceId = PreferenceUtils.getString(context, "UUID", "")
        if(deviceId != "")
        {
            // A summary is written only when an activity id exists and both steps and metres were
            // recorded; its duration runs from the startTime set on the first block of 50 samples.
            if(steps > 1 && meters > 0)
            {
                activityDetailDAO.insert(RoomActivityDetail(deviceId, System.currentTimeMillis() - startTime, startTime, steps.toInt(), meters.toInt(), PreferenceUtils.getString(context, "Mode", RayaStatus.walk.toString())))
            }

            // Signals the end with -2 in every numeric field and the activity id in the destroy
            // field.
            sendServiceBroadcast(-2, -2, -2L, -2.0, -2.0, deviceId)
        }

        sensorManager.unregisterListener(stepDetector, accelerometer)
        phoneTracker?.stop()
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?)
    {
        if(event == null)
        {
            return
        }

        if(warmupCount >= 0)
        {
            // While warmupCount is 250, 200, 150, 100, 50 or 0, a -4 status is sent, giving six
            // broadcasts during warmup.
            if(warmupCount % 50 == 0)
            {
                sendServiceBroadcast(-4, -2, -2L, -2.0, -2.0, "")
            }

            warmupCount--
            return
        }

        // Samples are dropped until onLocation has accepted its first fix after the skipped ones.
        if(!moving)
        {
            return
        }

        // Each axis is truncated to Int before squaring, so (0.5, 9.8, 0.7) becomes (0, 9, 0) and
        // gives a magnitude of 9.0.
        event.values[0].toInt().let { x ->
            event.values[1].toInt().let { y ->
                event.values[2].toInt().let { z ->

                    val magnitude = sqrt(x.toDouble().pow(2) + y.toDouble().pow(2) + z.toDouble().pow(2))

                    this.magnitudes.add(magnitude)
                    this.sampleCount++

                    if (this.sampleCount == 50)
                    {
                        // Only the first full block of 50 samples starts the activity, creating
                        // the id that route points and the summary are stored under.
                        if (startTime <= 0)
                        {
                            PreferenceUtils.putString(context, "UUID", UUID.randomUUID().toString())
                            startTime = System.currentTimeMillis()
                        }

                        // Sent once per 50 samples with the running totals and the elapsed
                        // milliseconds.
                        sendServiceBroadcast(steps.toInt(), meters.toInt(), System.currentTimeMillis() - startTime, -2.0, -2.0, "")
                        this.sampleCount = 0
                    }
                }
            }
        }


    }

    @SuppressLint("MissingPermission")
    override fun onCreate()
    {
        super.onCreate()

        context = applicationContext
        localBroadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastIntent = Intent().apply {
            action = "service.broadcast.action"
        }
        bundle  = Bundle()

        this.locations.clear()
        // The id is removed so that each service start, including a sticky restart, begins a new
        // activity.
        PreferenceUtils.remove(context, "UUID")

        val mode = PreferenceUtils.getString(context, "Mode", "")
        if(mode == RayaStatus.walk.toString())
        {
            speedLimit = 2.0
        }
        else if(mode == RayaStatus.run.toString())
        {
            speedLimit = 5.0
        }

        // Main-thread queries are allowed because the DAO inserts run directly inside the sensor
        // and location callbacks.
        val database  = DatabaseUtils.builder(context).allowMainThreadQueries().build() as AppDatabase
        latLongDao = database.latLongDao()
        activityDetailDAO = database.activityDao()

        restartTracker()
        sensorManager = getSystemService(Context.SENSOR_SERVICE)as SensorManager

        accelerometer  = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Registering also stores this service in stepDetector for unregistering later.
        sensorManager.registerListener(this.also { stepDetector = it }, accelerometer, SensorManager.SENSOR_DELAY_GAME)

        val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create Notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val serviceChannel = NotificationChannel(channelId, "Service Channel", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "AcmeApp Channel"
                setSound(null, null)
            }

            getSystemService(NotificationManager::class.java).createNotificationChannel(serviceChannel)
        }

        // Create Notification Intent
        val notificationIntent = Intent(context, ActMain::class.java)
        // From Android S onward a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_ONE_SHOT on older versions.
        var pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            PendingIntent.getActivity(
                context,
                0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT
            )
        }

        val notification: Notification = NotificationCompat.Builder(this, channelId)

            .setSmallIcon(R.drawable.logo_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.string_204))
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()

        // Start Foreground
        startForeground(124, notification)
    }

    @SuppressLint("MissingPermission")
    fun restartTracker()
    {
        if(destroyed)
        {
            return
        }

        // The old tracker is stopped before being replaced, so only one tracker delivers fixes at
        // a time.
        phoneTracker?.stop()

        phoneTracker = LocationTracker(context)

        // Requests GPS fixes every second with no minimum distance between them.
        val config =  TrackerConfig(
            TrackerConfig.ProviderSettings().apply {
                gpsEnabled = true
                gpsSettings = TrackerConfig.IntervalSettings().apply {
                    minDistance = 0f
                    intervalMillis = 1_000L
                }
            }
        )

        phoneTracker?.config = config
        phoneTracker?.locationCallback = this
        phoneTracker?.start()

        val handler = Handler(Looper.getMainLooper())
        // Calls itself again every 5 seconds, recreating the tracker until destroyed is set.
        handler.postDelayed({ restartTracker() }, 5000)
    }

    override fun onLocation(location: Location?)
    {
        if(location == null)
        {
            return
        }

        // The first five fixes are dropped with a -3 status broadcast each, and accelerometer
        // samples are not collected until they are done.
        if(this.skipCount > 0)
        {
            sendServiceBroadcast(-3, -2, -2L, -2.0, -2.0, "")
            this.skipCount--
            return
        }

        moving = true
        this.locations.add(location)

        // A fix at or below 0.3 m/s or above speedLimit discards both fixes and samples, so no
        // segment spans a stop or a burst of excess speed.
        if ((location.speed <= .3) || location.speed > speedLimit)
        {
            this.locations.clear()
            this.magnitudes.clear()
        }
        else if (this.locations.size == 2)
        {
            // Rounds down to whole batches: with 137 samples this gives 137 / 50 * 50 = 100,
            // leaving 37 samples for later.
            var size = (this.magnitudes.size / this.batchSize * this.batchSize)

            if(size > 0)
            {
                val batch: ArrayList<Double> =  ArrayList(
                    this.magnitudes.subList(0, size)
                )

                // Removes only the consumed prefix, so leftover samples carry over to the next
                // pair of fixes. This runs after the copy is taken, so batch keeps its values.
                this.magnitudes.subList(0, size).clear()

                // Copied so the block below works on a fixed pair of fixes.
                val fixes = ArrayList(this.locations)

                runBlocking {
                    // Distance between the two fixes and steps found as peaks in the acceleration batch
                    val meter = fixes[0].distanceTo(fixes[1])
                    meters += meter
                    // With an average of 10.0 the threshold is 10.4, so a window [9, 10, 12, 11,
                    // 9] counts one step, since 12 is above it and is the window's maximum.
                    // Sliding windows of 5 over 100 samples give 96 windows to test.
                    val threshold = batch.average() * stepScale
                    val step = batch.windowed(windowSize).count { samples ->
                        val middle = samples[windowSize / 2]
                        middle > threshold && middle == samples.maxOrNull()
                    }
                    steps += step

                    // The segment is stored as a route point of this activity (its first fix, its
                    // steps and metres) and shown on the map
                    latLongDao.insert(RoomLatAndLong(PreferenceUtils.getString(context, "UUID", ""), fixes[0].time, fixes[0].latitude, fixes[0].longitude, step.toDouble(), meter.toDouble()))
                    sendServiceBroadcast(steps.toInt(), meters.toInt(), -2L, fixes[0].latitude, fixes[0].longitude, "")
                }
            }

            // The older fix is dropped so the current fix pairs with the next one; this also
            // happens when there were too few samples to form a batch, in which case that segment
            // is not measured.
            this.locations.removeAt(0)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again.
        return START_STICKY
    }

    // Every broadcast gets its own Bundle and Intent, since a queued broadcast is delivered later
    // and must keep its own six fields. Unused fields are sent as -2 or an empty string.
    fun sendServiceBroadcast(step: Int, meter: Int, time: Long, latitude : Double, longitude: Double, destroy : String?)
    {
        bundle = Bundle()
        broadcastIntent = Intent(broadcastIntent)
        bundle.apply {
            putInt("service.step", step)
            putLong("service.time", time)
            putInt("service.meter", meter)
            putDouble("service.latitude", latitude)
            putDouble("service.longitude", longitude)
            putString("service.destroy", destroy)
        }

        // Receivers read the six values from the bundle stored under "service.bundle".
        broadcastIntent.putExtra("service.bundle", bundle)
        localBroadcastManager.sendBroadcast(broadcastIntent)
    }
}
