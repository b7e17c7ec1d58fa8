/*
 * Shows a grid of Coins items loaded through the view model and runs a store purchase for the item
 * the user taps. Every server call follows the same pattern: a holder is seeded with LOADING, work
 * is started with f7.c_2.M on the view model, and the holder is observed against
 * viewLifecycleOwner so the UI reacts to SUCCESS or ERROR. A successful list load builds mHelper
 * and, once setup reports 0, queries inventory and passes every item found to mHelper.d. A tap
 * sends an order for the item's sku, and the returned token starts the purchase flow. The finished
 * purchase is posted back through setCoinStorePayment and then passed to mHelper.d. The fragment
 * keeps arrayList, binding, viewModel and mHelper as shared state, and binding and viewModel must
 * be set before any load starts.
 */
package org.alnevia.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.Status
import org.alnevia.models.Coins
import org.alnevia.models.StatusModel
import org.alnevia.models.StorePurchase

import re.p2_2

class FrgBuyCoins : he.a_2(), ee.a_2 {
    private lateinit var viewModel: re.q_2
    private lateinit var binding: de.m0_2
    private lateinit var loading: org.alnevia.samples.d_2
    /**
     * Holds the items currently in the grid. WhichClick indexes into this list by the tapped
     * position, so it must match what the adapter was given.
     */
    private val arrayList: ArrayList<Coins> = ArrayList()
    /**
     * Stays null until the first successful list load, and is null again after onDestroy.
     * WhichClick and every companion callback check it before doing anything.
     */
    private var mHelper: xb.g_2? = null

    private fun getStoreProductList() {
        // Seeded with LOADING before the request starts, so the observer shows the refresh
        // indicator first.
        val result = androidx.lifecycle.d0_2<fe.d_2<List<Coins>>>()
        result.j(
            fe.d_2(
                Status.LOADING,
                null,
                StatusModel()
            )
        )
        f7.c_2.M(ya.f_2.t(viewModel), vc.c0_2.b, re.n_2(viewModel, result, null), 2)
        result.d(viewLifecycleOwner, androidx.lifecycle.e0_2 {
            when (it.a) {
                org.alnevia.enums.Status.LOADING -> {
                    showProgressBar()
                }
                org.alnevia.enums.Status.SUCCESS -> {
                    val data = it.b ?: return@e0_2
                    // Cleared before refilling, so a swipe refresh replaces the items instead of
                    // appending duplicates.
                    arrayList.clear()
                    arrayList.addAll(data)
                    // The item height is element 1 of the returned array divided by 2.5. For
                    // example, a value of 2000 gives each item a height of 800.
                    val heightButton =
                        com.bumptech.glide.d_2.N(requireActivity())[1] / 2.5
                    val adapter = ae.p_2(
                        arrayList,
                        requireContext(),
                        (heightButton).toInt(),
                        this,
                        1
                    )
                    binding.b.layoutManager =
                        GridLayoutManager(this.context, 2)
                    binding.b.adapter = adapter
                    // Runs on every successful load, including a refresh, so each refresh builds a
                    // new helper and replaces mHelper.
                    startPayment()
                    hideProgressBar()
                }
                org.alnevia.enums.Status.ERROR -> {
                    hideProgressBar()
                    sb.b_2.v(requireActivity(), it.c.detail)

                }
            }
        })

    }

    /**
     * Called from both SUCCESS and ERROR, so the swipe indicator stops whether the load worked or
     * failed.
     */
    private fun hideProgressBar() {
        if (binding.c.x) {
            binding.c.isRefreshing = false
        }
    }

    private fun showProgressBar() {
        if (!binding.c.x) {
            binding.c.isRefreshing = true
        }
    }

    /**
     * Has no LOADING branch, so no indicator is shown while the order request runs. The token
     * returned by the server is passed to the purchase flow together with the requested sku.
     */
    private fun setCoinStoreOrder(purchase: StorePurchase) {
        val result = androidx.lifecycle.d0_2<fe.d_2<StorePurchase>>()
        result.j(
            fe.d_2(
                Status.LOADING,
                null,
                StatusModel()
            )
        )
        f7.c_2.M(ya.f_2.t(viewModel), vc.c0_2.b, re.o_2(viewModel, purchase, result, null), 2)
        result.d(viewLifecycleOwner, androidx.lifecycle.e0_2 {
            when (it.a) {
                org.alnevia.enums.Status.SUCCESS -> {
                    val data = it.b ?: return@e0_2
                    // Safe to dereference only because WhichClick returns early while mHelper is
                    // null.
                    val helper = mHelper!!
                    val activity = requireActivity()
                    val sku = purchase.sku
                    val listener = purchaseFinishedListener()
                    val token = data.token
                    // make sure the helper is usable, then start the store purchase flow
                    helper.a()
                    helper.b("launchPurchaseFlow")
                    helper.b.j(helper.d, activity, sku, listener, token)
                }
                org.alnevia.enums.Status.ERROR -> {
                    sb.b_2.v(requireActivity(), it.c.detail)
                }
                else -> {}
            }
        })

    }

    /**
     * The purchase info from purchaseFinished is sent in gateway_response. The response body is
     * checked only for being non-null before mHelper.d is called with it.
     */
    private fun setCoinStorePayment(info: yb.k_2) {
        val purchase = StorePurchase()
        purchase.gateway_response = info
        Log.i("egouvoedqeh", u9.n_2().e(purchase))
        val result = androidx.lifecycle.d0_2<fe.d_2<Any>>()
        result.j(
            fe.d_2(
                Status.LOADING,
                null,
                StatusModel()
            )
        )
        f7.c_2.M(ya.f_2.t(viewModel), vc.c0_2.b, re.p_2(viewModel, purchase, result, null), 2)
        result.d(viewLifecycleOwner, androidx.lifecycle.e0_2 {
            when (it.a) {
                org.alnevia.enums.Status.SUCCESS -> {
                    it.b ?: return@e0_2
                    Log.i("egouvoedqeh", "21")
                    try {
                        mHelper!!.d(info, consumeFinishedListener())
                        Log.i("egouvoedqeh", "15")
                    } catch (e: yb.h_2) {
                        Log.i("egouvoedqeh", "16")
                    }
                }
                org.alnevia.enums.Status.ERROR -> {
                    Log.i("egouvoedqeh", "22")
                    sb.b_2.v(requireActivity(), it.c.detail)
                }
                else -> {}
            }
        })

    }

    /**
     * Each listener factory wraps a companion function with this fragment, so callbacks from the
     * helper reach the right instance.
     */
    private fun consumeFinishedListener(): xb.d_2 {
        return xb.d_2 { purchase, result ->
            consumeFinished(this, purchase, result)
        }
    }

    private fun inventoryListener(): xb.f_2 {
        return xb.f_2 { result, inventory ->
            inventoryLoaded(this, result, inventory)
        }
    }

    private fun purchaseFinishedListener(): xb.e_2 {
        return xb.e_2 { result, info ->
            purchaseFinished(this, result, info)
        }
    }

    private fun startPayment() {
        try {
            // If the constructor throws, mHelper keeps whatever value it had before.
            mHelper = xb.g_2(requireContext())
            Log.i("egouvoedqeh", "1")
            Log.i("egouvoedqeh", "STORE_PUBLIC_KEY_PLACEHOLDER")
            mHelper!!.k { result -> startPaymentSetup(this, result) }
        } catch (e: yb.h_2) {
            Log.i("egouvoedqeh", "5")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("egouvoedqeh", "onCreateView")
        val view = inflater.inflate(R.layout.frg_buy_coins, null, false)
        // Tracks the ID of the view being looked up, so the exception below names the first
        // required view that is absent. For example, if rcyMain is missing, the message names
        // rcyMain.
        var missingId = R.id.linearLayout
        if ((com.bumptech.glide.d_2.w(view, R.id.linearLayout) as RelativeLayout?) != null) {
            missingId = R.id.rcyMain
            val recycler = com.bumptech.glide.d_2.w(view, R.id.rcyMain) as RecyclerView?
            if (recycler != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefresh =
                    com.bumptech.glide.d_2.w(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    missingId = R.id.txtBack
                    val txtBack = com.bumptech.glide.d_2.w(view, R.id.txtBack) as TextView?
                    if (txtBack != null) {
                        val root = view as LinearLayout
                        // Judging by its use elsewhere, binding.b is the recycler, binding.c the
                        // swipe layout and binding.d the back text. linearLayout is checked for
                        // presence but not stored.
                        binding = de.m0_2(root, recycler, swipeRefresh, txtBack)
                        return root
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("egouvoedqeh", "onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("egouvoedqeh", "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        val factory = p2_2(
            y1.c_2(requireContext()).d(),
            requireContext()
        )
        // The view model and both listeners are set up before getStoreProductList runs, because
        // that call reads viewModel immediately.
        viewModel = e.e_2(this, factory).q(re.q_2::class.java)
        loading = org.alnevia.samples.d_2(requireActivity())
        binding.d.setOnClickListener { clicked -> backClicked(this, clicked) }
        binding.c.setOnRefreshListener { refreshProducts(this) }
        getStoreProductList()


    }


    override fun WhichClick(click: MethodClick, vararg objects: Any) {
        when (click) {
            MethodClick.onClick -> {
                // objects[0] must be an Int position that is valid in arrayList.
                val positin = objects[0] as Int
                // Taps are ignored until a successful list load has created the helper.
                if (mHelper == null) return
                val purchase = StorePurchase()
                purchase.sku = arrayList[positin].sku
                setCoinStoreOrder(purchase)

            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("egouvoedqeh", "onDestroyView")
    }


    override fun onStart() {
        super.onStart()
        Log.i("egouvoedqeh", "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.i("egouvoedqeh", "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.i("egouvoedqeh", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.i("egouvoedqeh", "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this block mHelper is null, so any later helper callback takes its logging-only
        // branch and taps are ignored.
        if (mHelper != null) {
            mHelper!!.a.a("Disposing.")
            if (mHelper!!.b != null) {
                mHelper!!.b!!.b(mHelper!!.d)
            }
            mHelper!!.c = true
            mHelper!!.d = null
            mHelper = null
        }

    }

    companion object {
        private fun startPaymentSetup(fragment: FrgBuyCoins, result: yb.i_2) {
            // Continues only if the fragment still holds a helper and the result's a field is 0.
            // Otherwise it just logs.
            if (fragment.mHelper != null && result.a == 0) {
                Log.i("egouvoedqeh", "3")
                try {
                    val helper = fragment.mHelper!!
                    val listener = fragment.inventoryListener()
                    // The Handler is created on the thread this callback runs on and is passed,
                    // with the listener, to the task started on the new thread.
                    val handler = Handler()
                    helper.a()
                    helper.b("queryInventory")
                    helper.b.d("refresh inventory")
                    // the inventory query runs on a background thread
                    Thread(i6.f_2(helper, true, null, listener, handler, 6)).start()
                } catch (e: yb.h_2) {
                    Log.i("egouvoedqeh", "4")
                }
            } else {
                Log.i("egouvoedqeh", "2")
            }

        }

        private fun inventoryLoaded(fragment: FrgBuyCoins, result: yb.i_2, inventory: yb.j_2) {
            if (fragment.mHelper != null && result.a == 0) {
                Log.i("egouvoedqeh", "7")
                // Iterates over a copied snapshot of the values. Each item is handed to mHelper.d,
                // and if one item throws, the error is logged and the loop moves on to the next.
                for (purchase in ArrayList(inventory.b.values)) {
                    try {
                        Log.i("egouvoedqeh", "8")

                        fragment.mHelper!!.d(purchase, fragment.consumeFinishedListener())
                    } catch (e: yb.h_2) {
                        Log.i("egouvoedqeh", "9")
                    }

                }
            } else {
                Log.i("egouvoedqeh", "6")
            }

        }

        /**
         * Only a result of 0 with a live helper forwards the purchase to the server. Any other
         * outcome is only logged.
         */
        private fun purchaseFinished(fragment: FrgBuyCoins, result: yb.i_2, info: yb.k_2) {
            if (fragment.mHelper != null && result.a == 0) {
                Log.i("egouvoedqeh", "14")
                Log.i("egouvoedqeh", u9.n_2().e(info))
                fragment.setCoinStorePayment(info)
            } else {
                Log.i("egouvoedqeh", "13")
            }

        }

        private fun consumeFinished(fragment: FrgBuyCoins, purchase: yb.k_2, result: yb.i_2) {
            // True exactly when a helper exists and the result's a field is 0. Both branches only
            // log.
            if (!(fragment.mHelper == null || result.a != 0)) {
                Log.i("egouvoedqeh", "11")
                return
            }
            Log.i("egouvoedqeh", "10")
        }

        private fun refreshProducts(fragment: FrgBuyCoins) {
            fragment.getStoreProductList()
        }

        private fun backClicked(fragment: FrgBuyCoins, view: View) {
            ya.f_2.k(fragment).o()

        }
    }
}
