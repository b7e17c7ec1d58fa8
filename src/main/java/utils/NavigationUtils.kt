package utils

import android.app.Activity
import android.util.DisplayMetrics
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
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
        // These metrics follow the current configuration, so height and width swap after a
        // rotation.
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        // Height comes before width, unlike the usual order. Callers' [0] and [1] reads depend on
        // it.
        return intArrayOf(metrics.heightPixels, metrics.widthPixels)
    }

    /**
     * The marker of the user's position and of a route's start and end.
     */
    @JvmStatic
    fun getMarkerIcon(): BitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)

    /**
     * The zoom a walk is followed at.
     */
    @JvmStatic
    fun zoomTo(): CameraUpdate = CameraUpdateFactory.zoomTo(17f)

    /**
     * Throws IllegalStateException when the fragment is not inside a NavHostFragment.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)


    /**
     * A duration in milliseconds as unpadded h:m:s (AppUtils.formatDuration).
     */
    @JvmStatic
    fun formatTime(time: Long): String = AppUtils.formatDuration(time)
}
