/*
 * Loads a list of auctions through a view model, shows it in list view b and opens an auction
 * detail screen from a row click. Each fetch goes through getAuctionList, whose observer turns the
 * refresh indicator on while loading, refills array and rebuilds the adapter on success, and hides
 * the indicator and passes the error detail to sb.b_2.r on error. Fetches start on becoming
 * visible, on pull to refresh and on an Error click.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Auction
import re.p2_2
import re.s1_2

class FrgAuction : he.a_2(), ee.a_2,ke.c_2 {

    private lateinit var viewModel: s1_2
    private var isViewInit = false
    /**
     * Cleared and refilled on every successful fetch, and given to the adapter when it is built.
     */
    private val array = ArrayList<Auction>()
    private lateinit var binding: de.k0_2

    //==============================================================================================
    private fun getAuctionList() {
        viewModel.getAuctionList().d(viewLifecycleOwner) { result ->
            when (result.a) {
                Status.SUCCESS -> {
                    // A success without a list leaves the observer early, so the indicator stays
                    // on.
                    val list = result.b ?: return@d
                    array.run {
                        clear()
                        addAll(list)
                        if (size > 0) {
                            // This runs before the empty item is inserted, so index 0 is always an
                            // auction from the result.
                            f7.c_2.V(requireContext(), "AuctionId", array[0].id.toString())
                            f7.c_2.q(requireContext(), "AuctionNotification")
                            // An empty item goes before the first ended auction
                            run loop@{
                                // Returning right after add stops the loop over the list it just
                                // changed, so at most one empty item is added. Example: [open,
                                // open, ended, ended] becomes [open, open, empty, ended, ended],
                                // and a list with no ended auction is left as it is.
                                forEachIndexed { index, auction ->
                                    if (auction.end_auction) {
                                        val newOne = Auction()
                                        add(index, newOne)
                                        return@loop
                                    }
                                }
                            }
                            binding.b.layoutManager=LinearLayoutManager(context)
                            // Inside run, this is array, so the adapter receives the refilled
                            // list.
                            val adp = ae.m_2(this, object : ee.a_2 {
                                override fun WhichClick(click: MethodClick, vararg obj: Any) {
                                    // this@FrgAuction is needed because a plain this here is the
                                    // click listener object.
                                    val navigation = ya.f_2.k(this@FrgAuction)
                                    // A row click navigates only while the current destination is
                                    // the main store, and obj[0] must be a String id or the cast
                                    // throws.
                                    if (navigation.g()?.C == R.id_2.navigation_main_store) {
                                        ya.f_2.k(this@FrgAuction).n(
                                            FrgMainStoreDirections.actionNavigationMainStoreToFrgAuctionDetail(
                                                obj[0] as String
                                            )
                                        )
                                    }
                                }
                            },0)
                            binding.b.adapter=adp
                        } else binding.b.adapter?.notifyDataSetChanged()
                        // The refresh indicator is cleared only on success with a list, including
                        // an empty one, or on error. An empty list clears the rows shown.
                        hideProgressBar()
                    }
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // The fragment's own WhichClick fetches again on MethodClick.Error.
                    sb.b_2.r(
                        this,
                        result.c.detail,
                        ServiceName.getHelpCategory,
                        this
                    )
                }
                Status.LOADING -> {
                    showProgressBar()
                }
                else -> {}
            }
        }
    }

    //==============================================================================================
    private fun hideProgressBar() {
        // isRefreshing is written only when it differs, so repeated calls change nothing.
        binding.let { bind ->
            when(bind.c.isRefreshing) {
                true -> bind.c.isRefreshing = false
                else -> {}
            }
        }
    }
    //==============================================================================================
    private fun showProgressBar() {
        // A pull gesture has usually set the indicator already, and then this does nothing.
        binding.let { bind ->
            when(bind.c.isRefreshing) {
                false -> bind.c.isRefreshing = true
                else -> {}
            }
        }
    }

    //==============================================================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = if (!::binding.isInitialized) {
        // The first call inflates the view. Later calls reuse the same root and set isViewInit so
        // that onViewCreated skips its setup.
        binding = de.k0_2.inflate(inflater)
        isViewInit = false
        binding.root
    } else {
        isViewInit = true
        binding.root
    }

    //==============================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For a reused binding, the view model and refresh listener already exist, so setup is not
        // repeated.
        if (isViewInit) {
            return
        }
        viewModel =
            e.e_2(
                this,
                p2_2(
                    y1.c_2(requireContext()).d(),
                    requireContext()
                )
            ).q(s1_2::class.java)
        binding.c.setOnRefreshListener {
            getAuctionList()
        }
    }

    //==============================================================================================
    override fun onFragmentBecameVisible() {
        // Setup does not fetch anything, so the first load depends on this call.
        getAuctionList()
    }

    //==============================================================================================
    override fun WhichClick(click: MethodClick, vararg obj: Any) {
        when (click) {
            MethodClick.Error -> {
               // Any other click is ignored.
               getAuctionList()
            }
            else -> {}
        }
    }

    override fun onFragmentAlwaysVisible() {
    }
}
