package utils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Helpers the screens share for moving around and for their maps.
 */
object NavigationUtils {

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
}
