package org.alnevia.samples

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.irozon.sneaker.Sneaker
import listeners.ClickListener
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName

/**
 * Messages the screens show the user.
 */
object MessageUtils {
    /**
     * Shows the error in a banner that stays until it is tapped; the tap hides it and asks the
     * listener to retry the named call.
     */
    @JvmStatic
    fun showError(fragment: Fragment, message: String?, serviceName: ServiceName, listener: ClickListener) {
        val sneaker = Sneaker.with(fragment).setMessage(message ?: "").autoHide(false)
        sneaker.setOnSneakerClickListener {
            sneaker.hide()
            listener.WhichClick(MethodClick.Error, serviceName)
        }.sneakError()
    }

    /**
     * Shows a short notice, such as the reason a screen's own check refused the input.
     */
    @JvmStatic
    fun showMessage(activity: Activity, message: String?) {
        Toast.makeText(activity, message ?: "", Toast.LENGTH_LONG).show()
    }
}
