package utils

import android.app.Activity
import android.util.DisplayMetrics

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
}
