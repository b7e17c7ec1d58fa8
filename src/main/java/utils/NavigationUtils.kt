package utils

import android.app.Activity
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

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

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
