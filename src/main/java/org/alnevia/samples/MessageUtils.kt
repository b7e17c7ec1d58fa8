package org.alnevia.samples

import android.content.Context
import android.util.TypedValue
import android.webkit.URLUtil
import android.widget.ImageView
import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.irozon.sneaker.Sneaker
import java.util.Date
import java.util.concurrent.TimeUnit
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName

/**
 * Messages the screens show the user.
 */
object MessageUtils {
    /**
     * Shows the error in a banner that stays until it is tapped or the screen's view goes; the tap
     * hides it and asks the listener to retry the named call.
     */
    @JvmStatic
    fun showError(fragment: Fragment, message: String?, serviceName: ServiceName, listener: ClickListener) {
        val sneaker = Sneaker.with(fragment).setMessage(message ?: "").autoHide(false)
        sneaker.setOnSneakerClickListener {
            sneaker.hide()
            listener.WhichClick(MethodClick.Error, serviceName)
        }.sneakError()
        // Uses viewLifecycleOwner, so this must be called while the fragment has a view, between
        // onCreateView and onDestroyView.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) sneaker.hide()
        })
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * The user's avatar: the uploaded picture (pref Avatar) when there is one, else the chosen
     * default avatar drawable (pref Default_Avatar).
     */
    @JvmStatic
    fun loadProfileImage(context: Context, imageView: ImageView) {
        val avatar = PreferenceUtils.getString(context, "Avatar", "")
        // isValidUrl rejects empty text, so an unset avatar falls through to the default.
        if (URLUtil.isValidUrl(avatar)) {
            Glide.with(context).load(avatar).into(imageView)
            return
        }
        val name = PreferenceUtils.getString(context, "Default_Avatar", "")
        // getIdentifier returns 0 when no drawable has that name, as with an empty name; the view
        // then keeps its current image.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id != 0) {
            imageView.setImageResource(id)
        }
    }

    /**
     * Days, hours and minutes from now until date: how long until a start, or until the end when
     * toEnd is true; an empty text once the date has passed.
     */
    @JvmStatic
    fun formatTimeLeft(now: Date, date: Date?, context: Context, toEnd: Boolean): String {
        // A null date gives an empty text, as does a date not after now.
        val millis = (date ?: return "").time - now.time
        if (millis <= 0) {
            return ""
        }
        val left = context.getString(
            R.string.time_left, TimeUnit.MILLISECONDS.toDays(millis).toString(),
            (TimeUnit.MILLISECONDS.toHours(millis) % 24).toString(), (TimeUnit.MILLISECONDS.toMinutes(millis) % 60).toString()
        )
        return context.getString(if (toEnd) R.string.time_to_end else R.string.time_to_start, left)
    }

    /**
     * Shows a short notice, such as the reason a screen's own check refused the input.
     */
    @JvmStatic
    fun showMessage(activity: Activity, message: String?) {
        Toast.makeText(activity, message ?: "", Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the error in a banner that hides itself.
     */
    @JvmStatic
    fun showError(activity: Activity, message: String?) {
        // Hides itself, so unlike the other banners it offers no retry.
        Sneaker.with(activity).setMessage(message ?: "").sneakError()
    }

    /**
     * Shows the message in a banner that stays until it is tapped; the tap hides it and hands the
     * named call to the listener.
     */
    @JvmStatic
    fun showMessageWithCallback(activity: Activity, message: String?, serviceName: ServiceName, listener: ClickListener) {
        // Tied to the activity rather than to a view lifecycle; only the tap hides it.
        val sneaker = Sneaker.with(activity).setMessage(message ?: "").autoHide(false)
        sneaker.setOnSneakerClickListener {
            sneaker.hide()
            listener.WhichClick(MethodClick.Error, serviceName)
        }.sneakError()
    }
}

/**
 * Loads the picture at url into the view (FrgProduct's main image).
 */
fun Context.setImageForce(url: String?, imageView: ImageView) {
    // The load follows the lifecycle of the Context it is called on.
    Glide.with(this).load(url).into(imageView)
}
