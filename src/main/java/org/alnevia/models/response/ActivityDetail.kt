/*
 * Holds one activity record as mutable properties whose defaults are zero, empty text or the
 * moment the object is constructed, so a fresh instance can be read before any field is set.
 */
package org.alnevia.models.response

import org.alnevia.models.request.LatAndLongForSend
import java.util.ArrayList
import java.util.Date

class ActivityDetail {
    var id = 0
    var origin = ""
    var destination = ""
    var step = 0
    var route = ""
    var step_correct = 0
    var distance = 0
    var distance_correct = 0
    var time: Long = 0
    var raya_coin = ""
    var created = Date()
    var date = Date()

    /**
     * Every field is nullable and defaults to null, so any subset can be given; unlike the outer
     * class it also carries a coordinate list and a numeric coin.
     */
    data class Detail(
        val origin: String? = null,
        val destination: String? = null,
        val step: Int? = null,
        val route: String? = null,
        val array_route: ArrayList<LatAndLongForSend>? = null,
        val step_correct: Int? = null,
        val distance: Int? = null,
        val distance_correct: Int? = null,
        val time: Int? = null,
        val coin: Int? = null,
        val raya_coin: String? = null,
        val created: Date? = null
    )
}
