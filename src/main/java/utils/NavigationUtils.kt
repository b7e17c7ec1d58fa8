package utils

import android.app.Activity
import android.util.DisplayMetrics
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.alnevia.samples.AppUtils

/**
 * Screen and navigation helpers shared by the screens.
 */
object NavigationUtils {
    /**
     * The screen's size in pixels: [0] is the height, [1] the width.
     */
    @JvmStatic
    fun getScreenSize(activity: Activity): IntArray {
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        return intArrayOf(metrics.heightPixels, metrics.widthPixels)
    }

    /**
     * A duration in milliseconds as unpadded h:m:s (AppUtils.formatDuration).
     */
    @JvmStatic
    fun formatTime(time: Long): String = AppUtils.formatDuration(time)

    /**
     * The icon of the start and end markers of a route; asked for only once the map is ready.
     */
    @JvmStatic
    fun getMarkerIcon(): BitmapDescriptor = BitmapDescriptorFactory.defaultMarker()
}
