package base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Common base of the app's screens.
 */
open class BaseFragment : Fragment() {
    /**
     * Reports what the user opened (e.g. "HomeBanner=3") to Google Analytics.
     */
    fun setEventGoogleAnalytics(event: String) {
        val params = Bundle()
        // "item_name" and "select_content" are Firebase Analytics' standard parameter and event
        // names.
        params.putString("item_name", event)
        // requireContext throws IllegalStateException if the fragment is not attached.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("select_content", params)
    }
}
