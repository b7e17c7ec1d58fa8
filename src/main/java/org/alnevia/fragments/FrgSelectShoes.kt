/*
 * Shows the shoe catalogue as a horizontal list beside the user's profile, and lets the user
 * inspect, buy, repair and select a shoe. Loading runs as a chain of observed view-model requests:
 * profile detail, then the user's owned shoes, then the catalogue. The catalogue is merged with
 * the owned data and bound to a new adapter. Buy, repair and select requests each end by
 * re-running that chain, so the screen is rebuilt from the server after every change. The shared
 * list, the current selection and the lock views drawn by select decide which actions the three
 * cards allow.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ae.ShoesAdapter
import ee.ClickCallback
import f7.Prefs
import he.BaseFragment
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Shoes
import org.alnevia.models.ShoesTransaction
import org.alnevia.models.ShoesUser
import org.alnevia.samples.LoadingDialog
import re.ShoesViewModel
import re.ShoesViewModelFactory
import sb.handleError
import sb.loadCircleImage
import sb.loadImage
import sb.showAlert
import sb.showToast
import y1.ServiceBuilder

class FrgSelectShoes : BaseFragment(), ClickCallback {

    private lateinit var binding: org.alnevia.databinding.FrgSelectShoesBinding
    private lateinit var viewModel: ShoesViewModel
    private lateinit var loading: LoadingDialog
    /**
     * Catalogue entries, refilled in place by each catalogue load and indexed by the positions the
     * adapter reports back through WhichClick.
     */
    private var array = ArrayList<Shoes>()
    /**
     * Entry the three cards act on; an empty Shoes until a load or a tap assigns one.
     */
    private var selectItem = Shoes()
    /**
     * Null until the first catalogue success, so a select before then skips the notify calls.
     */
    private var adp: ShoesAdapter? = null

    /**
     * Last link of the load chain: takes the owned list from getShoesUserList, marks matching
     * catalogue entries as bought with their owned values, reselects the entry flagged is_selected
     * and rebuilds the adapter.
     */
    private fun getShoesList(
        buyList: ArrayList<ShoesUser>
    ) {
        viewModel.getShoesList().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.ERROR -> {
                    loading.hide()
                    hideProgressBar()
                    handleError(response.error.detail, ServiceName.getMessage, this)
                }
                Status.SUCCESS -> {
                    // A success without data returns early and leaves the list, the dialog and the
                    // refresh indicator as they are.
                    val data = response.data ?: return@observe
                    array.clear()
                    array.addAll(data)

                    // Copy the owned shoes' state onto the matching catalogue entries
                    for (i in buyList.indices) {
                        for (j in array.indices) {
                            if (buyList[i].shoe.key == array[j].key) {
                                array[j].is_buy = true
                                array[j].distance_traveled = buyList[i].distance_traveled
                                array[j].remaining_shoe_coefficient =
                                    buyList[i].remaining_shoe_coefficient
                                array[j].remaining_depreciation_coefficient =
                                    buyList[i].remaining_depreciation_coefficient
                                array[j].is_depreciated = buyList[i].is_depreciated
                                // Each owned shoe updates only the first catalogue entry with its
                                // key. For example, an owned key "a" against catalogue keys [a, b]
                                // updates index 0 and stops.
                                break
                            }
                        }
                    }

                    // If several entries carry is_selected, each is selected in turn and the last
                    // one stays in selectItem. On this pass adp is still the previous adapter, or
                    // null on the first load.
                    for (i in array.indices) {
                        if (array[i].is_selected) {
                            selectItem = array[i]
                            select(array[i], i)
                        }
                    }

                    // A fresh adapter and layout manager are created on every load rather than
                    // notifying the old adapter.
                    adp = ShoesAdapter(requireContext(), array, this)
                    binding.rcyMain.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = adp
                    }
                    binding.linMain.visibility = View.VISIBLE
                    // Closes the dialog opened by a buy, repair or select request, because those
                    // requests end by re-running this chain; a failing step of the chain closes it
                    // too.
                    loading.hide()
                    hideProgressBar()
                }
            }
        }
    }

    /**
     * Middle link of the load chain: hands the owned-shoe list to getShoesList, which fetches the
     * catalogue.
     */
    private fun getShoesUserList() {
        viewModel.getShoesUserList().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.ERROR -> {
                    loading.hide()
                    hideProgressBar()
                    handleError(response.error.detail, ServiceName.getMessage, this)
                }
                Status.SUCCESS -> {
                    val data = response.data ?: return@observe
                    getShoesList(data)
                }
            }
        }
    }

    /**
     * Fetches the current selection and stores its image under "Shoes" in Prefs. It shows no
     * dialog and does not continue the load chain.
     */
    private fun getShoesUserSelected() {
        viewModel.shoesUserSelected("get", "").observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    handleError(response.error.detail, ServiceName.getProfileDetail, this)
                }
                Status.SUCCESS -> {
                    val data = response.data ?: return@observe
                    Prefs.putString(requireContext(), "Shoes", data.image)
                }
            }
        }
    }

    /**
     * With "set", stores the selection for the key and, on success, issues "get" through this same
     * overload. With "get", stores the image and restarts the load chain. The dialog shown on
     * LOADING stays open until getShoesList or an error hides it.
     */
    private fun getShoesUserSelected(method: String, key: String) {
        viewModel.shoesUserSelected(method, key).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.ERROR -> {
                    loading.hide()
                    requireActivity().showAlert(response.error.detail)
                }
                Status.SUCCESS -> {
                    val data = response.data ?: return@observe
                    // A select is therefore two requests followed by the whole load chain: set,
                    // get, then getProfileDetail.
                    if(method == "set") getShoesUserSelected("get", "")
                    if(method == "get") {
                        Prefs.putString(requireContext(), "Shoes", data.image)
                        getProfileDetail()
                    }
                }
            }
        }
    }

    /**
     * First link of the load chain. The user key comes from Prefs "UserName", defaulting to an
     * empty string.
     */
    private fun getProfileDetail() {
        val userKey = Prefs.getString(requireContext(), "UserName", "")
        viewModel.getProfileDetail(userKey).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.ERROR -> {
                    loading.hide()
                    hideProgressBar()
                    handleError(response.error.detail, ServiceName.getProfileDetail, this)
                }
                Status.SUCCESS -> {
                    val data = response.data ?: return@observe
                    binding.txtName.text = data.user.full_name
                    binding.txtLevel.text = getString(R.string.string_190, " ${data.level}")
                    loadCircleImage(requireContext(), binding.impProfile)
                    // The owned list is only requested after the profile has been shown, so a
                    // profile error stops the chain here.
                    getShoesUserList()
                }
            }
        }
    }

    /**
     * Sends a buy or repair request for selectItem's key. On success the load chain re-runs, and
     * its end closes the dialog opened on LOADING.
     */
    private fun shoeTransaction(transaction: ShoesTransaction) {
        viewModel.sendShoeTransaction(transaction).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.ERROR -> {
                    loading.hide()
                    requireActivity().showAlert(response.error.detail)
                }
                Status.SUCCESS -> {
                    val data = response.data ?: return@observe
                    // When status is false the dialog shown while the request loaded is closed
                    // and the refusal is shown.
                    if (data.status) {
                        // Types other than buy and repair get no toast but still reload.
                        when (transaction.type) {
                            ShoesTransaction.Key.buy -> {
                                requireActivity().showToast(getString(R.string.string_314))
                            }
                            ShoesTransaction.Key.repair -> {
                                requireActivity().showToast(getString(R.string.string_315))
                            }
                            else -> {}
                        }
                        getProfileDetail()
                    } else {
                        loading.hide()
                        requireActivity().showAlert(getString(R.string.string_113))
                    }
                }
            }
        }
    }

    /**
     * Only switches the indicator when it is off. The three load steps share this one indicator.
     */
    private fun showProgressBar() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    /**
     * Only switches the indicator off when it is on, so repeated calls from errors and successes
     * are harmless.
     */
    private fun hideProgressBar() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Draws the detail panel and card states for one entry and makes it the single highlighted
     * row. Callers pass the entry together with its index in array.
     */
    private fun select(item: Shoes, position: Int) {
        loadImage(item.image, requireContext(), binding.imgShoeSelect)

        // Only one item in the list is highlighted at a time
        for (i in array.indices) {
            if (array[i].is_touch) {
                array[i].is_touch = false
                adp?.notifyItemChanged(i)
            }
        }
        array[position].is_touch = true
        adp?.notifyItemChanged(position)

        if (!item.base_shoe) {

            binding.progress1.progress = item.shoe_coefficient.toFloat()
            // The middle bar shows 25 minus the depreciation coefficient. For example, a
            // coefficient of 5 draws 20.
            binding.progress2.progress =
                (25 - item.depreciation_coefficient).toFloat()
            binding.progress3.progress = item.distance_unit.toFloat()

            binding.txt1.text =
                getString(R.string.string_313, item.shoe_coefficient.toString())
            binding.txt2.text = "${item.depreciation_coefficient} %"
            binding.txt3.text = getString(R.string.string_311, item.distance_unit.toString())
            binding.txtDepreciation.text =
                item.remaining_depreciation_coefficient.toString()
            binding.txtDistance.text = item.distance_traveled.toString()
            // A locked shoe shows the buy card and all three locks. The click handlers then refuse
            // every action and show the locked messages.
            if(item.is_lock){
                binding.cardBuy.visibility = View.VISIBLE
                binding.cardRepair.visibility = View.GONE
                binding.lock1.visibility = View.VISIBLE
                binding.lock2.visibility = View.VISIBLE
                binding.lock3.visibility = View.VISIBLE
            } else {
                binding.lock1.visibility = View.INVISIBLE
                binding.lock2.visibility = View.INVISIBLE
                // Only an owned shoe can be selected.
                binding.lock3.visibility = if (item.is_buy) View.INVISIBLE else View.VISIBLE
                if (item.is_buy) {
                    binding.cardBuy.visibility = View.GONE
                    binding.cardRepair.visibility = View.VISIBLE
                } else {
                    binding.cardBuy.visibility = View.VISIBLE
                    binding.cardRepair.visibility = View.GONE
                }
            }
        } else {
            binding.progress1.progress = 0f
            binding.progress2.progress = 0f
            binding.progress3.progress = 0f

            binding.txt1.text =
                getString(R.string.string_313, "0")
            binding.txt2.text = "0 %"
            binding.txt3.text = getString(R.string.string_311, "0")
            binding.lock1.visibility = View.VISIBLE
            binding.lock2.visibility = View.VISIBLE
            // The base shoe is always owned, so it can be selected.
            binding.lock3.visibility = View.INVISIBLE
            binding.txtDepreciation.text = "100"
            binding.txtDistance.text = item.distance_traveled.toString()
            binding.cardBuy.visibility = View.GONE
            binding.cardRepair.visibility = View.VISIBLE
        }

        // The repair price is shown only when the buy price is above zero. A buy price of 0 shows
        // the string_189 text instead.
        if(item.price_to_buy > 0){
            binding.txtRepairCoin.text = item.price_for_repair.toString()
        } else {
            binding.txtRepairCoin.text = getString(R.string.string_189)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates without a parent, so the layout's root is not attached to a container here.
        binding = org.alnevia.databinding.FrgSelectShoesBinding.bind(
            inflater.inflate(
                org.alnevia.R.layout.frg_select_shoes,
                null, false
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment. Its factory receives the built service and
        // the context.
        ServiceBuilder(requireContext()).build().let {
            viewModel = ViewModelProvider(
                this, ShoesViewModelFactory(it, requireContext())
            )[ShoesViewModel::class.java]
        }
        binding.swipeRefresh.g()

        loading = LoadingDialog(requireActivity())

        // A visible lock3 means the entry is locked or not owned. The alert text depends on
        // selectItem.is_lock, and no request is sent.
        binding.cardSelect.setOnClickListener {
            if(binding.lock3.isVisible){
                requireActivity().showAlert((if(selectItem.is_lock) getString(R.string.string_320) else getString(R.string.string_321)))
                return@setOnClickListener
            }
            getShoesUserSelected("set", selectItem.key!!)
        }

        // lock1 is visible for locked shoes and for the base shoe, so both are refused a repair
        // here.
        binding.cardRepair.setOnClickListener {
            if(binding.lock1.isVisible){
                requireActivity().showAlert((if(selectItem.is_lock) getString(R.string.string_318) else getString(R.string.string_319)))
                return@setOnClickListener
            }
            val item = ShoesTransaction()
            item.key = selectItem.key
            item.type = ShoesTransaction.Key.repair
            shoeTransaction(item)
        }

        // lock2 follows the same states as lock1, so buy is refused for locked shoes and the base
        // shoe.
        binding.cardBuy.setOnClickListener {
            if(binding.lock2.isVisible){
                requireActivity().showAlert((if(selectItem.is_lock) getString(R.string.string_317) else getString(R.string.string_316)))
                return@setOnClickListener
            }
            val item = ShoesTransaction()
            item.key = selectItem.key
            item.type = ShoesTransaction.Key.buy
            shoeTransaction(item)
        }

        // Starts the load chain once the view, view model, dialog and listeners are ready.
        getProfileDetail()
    }

    /**
     * Callback from the adapter. For onClick, ob[0] is taken as the tapped position in array. An
     * Error type re-runs the whole load chain.
     */
    override fun WhichClick(type: MethodClick, vararg ob: Any?) {
        when (type) {
            MethodClick.onClick -> {
                selectItem = array[ob[0] as Int]
                select(selectItem, ob[0] as Int)
            }
            MethodClick.Error -> {
                getProfileDetail()
            }
            else -> {}
        }
    }
}
