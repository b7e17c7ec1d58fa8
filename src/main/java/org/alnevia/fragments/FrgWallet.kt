/*
 * Shows a wallet screen: it reads the stored name, username and message into the header, then
 * loads the wallet balance and the transfer list through an activity-scoped WalletViewModel. Each
 * fetch returns observable responses whose LOADING, SUCCESS and ERROR states drive the shared
 * swipe-refresh indicator and fill the views. When a fetch fails, MessageUtils.showError is given
 * this fragment as the listener, so a retry comes back through WhichClick with the failed
 * ServiceName and reruns that fetch. The binding must exist before onViewCreated runs, and the
 * view model must be set before either fetch method is called.
 */
package org.alnevia.fragments

import databinding.FrgWalletBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import api.ServiceFactory
import app.adapters.TransactionAdapter
import app.viewmodel.coroutines.WalletViewModel
import app.viewmodel.coroutines.ViewModelFactory
import listeners.ClickListener
import base.BaseFragment
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Transaction
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils

class FrgWallet: BaseFragment(), ClickListener {

    private lateinit var viewModel: WalletViewModel
    private lateinit var binding: FrgWalletBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent and bound here, so the binding is ready before
        // onViewCreated touches it.
        val view = inflater.inflate(R.layout.frg_wallet, null, false)
        binding = FrgWalletBinding.bind(view)
        return view
    }

    /**
     * Only Error clicks are handled, and objects[0] must be a ServiceName; getWalletDetail and
     * getWalletTransferList rerun their fetch, and any other service is ignored.
     */
    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when(click){
            MethodClick.Error -> {
                when(objects[0] as ServiceName){
                    ServiceName.getWalletDetail -> getWalletDetail()
                    ServiceName.getWalletTransferList -> getWalletTransferList()
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing requireActivity() as the owner makes every fragment in the same activity share
        // one WalletViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory(ServiceFactory(requireContext()).createService(), requireContext())).get(WalletViewModel::class.java)

        binding.txtHello.text = PreferenceUtils.getString(requireContext(),"FullName","")
        MessageUtils.loadProfileImage(requireContext(),binding.imgProfile)
        binding.txtUsername.text = PreferenceUtils.getString(requireContext(),"UserName","")

        // A pull to refresh reloads only the balance, not the transaction list.
        binding.swipeRefresh.setOnRefreshListener { getWalletDetail() }
        binding.cardMessage.setOnClickListener { onSettingsClick(it) }
        binding.imgProfile.setOnClickListener { onProfileClick(it) }
        binding.cardReceive.setOnClickListener { onReceiveClick(it) }
        binding.cardSend.setOnClickListener { onSendClick(it) }
        binding.cardMoreTransaction.setOnClickListener{ onTransactionClick(it) }

        val message = PreferenceUtils.getString(requireContext(),"Message","")
        // An empty stored message counts as no message, and INVISIBLE keeps the notice's space in
        // the layout.
        if (message != ""){
            binding.txtMassageNofiti.text = message
            binding.txtMassageNofiti.visibility = View.VISIBLE
        }else binding.txtMassageNofiti.visibility = View.INVISIBLE

        getWalletDetail()
        getWalletTransferList()
    }

    private fun getWalletDetail() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; each call
        // adds an observer to whatever LiveData fetchWalletDetail returns.
        viewModel.fetchWalletDetail().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves the observer early, so the indicator stays
                    // as it was.
                    val wallet = response.data ?: return@observe
                    binding.txtAllWallet.text = wallet.raya_coin
                    hideProgressBar()
                }
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(this,response.error.message,ServiceName.getWalletDetail,this)
                }
                else -> {}
            }
        }
    }

    private fun getWalletTransferList() {
        viewModel.fetchTransactions("").observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    val list = response.data ?: return@observe
                    // only the first ten transactions are shown here
                    val newList = ArrayList<Transaction>()
                    // For a list of 25 items, items 0 to 9 are added and the loop breaks at i ==
                    // 9; a list of 4 adds all 4, and an empty list gives an empty adapter.
                    for (i in list.indices){
                        newList.add(list[i])
                        if (i == 9) break
                    }
                    // A new adapter and layout manager are set on every SUCCESS, replacing the
                    // previous ones.
                    val adapter = TransactionAdapter(newList,this)
                    binding.rcyWallet.layoutManager = LinearLayoutManager(context)
                    binding.rcyWallet.adapter = adapter
                    hideProgressBar()
                }
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(this,response.error.message,ServiceName.getWalletTransferList,this)
                }
                else -> {}
            }
        }
    }

    /**
     * Each handler ignores its view and navigates along a generated action from the wallet
     * destination; the send and profile actions take an empty string argument.
     */
    private fun onSendClick(view: View) = findNavController().navigate(FrgWalletDirections.actionNavigationWalletToFrgSendCoin(""))
    private fun onTransactionClick(view: View) = findNavController().navigate(FrgWalletDirections.actionNavigationWalletToFrgTransaction())
    private fun onReceiveClick(view: View) = findNavController().navigate(FrgWalletDirections.actionNavigationWalletToFrgReceiveCoin())
    private fun onSettingsClick(view: View)  = findNavController().navigate(FrgWalletDirections.actionNavigationWalletToFrgSetting())
    private fun onProfileClick(view: View) = findNavController().navigate(FrgWalletDirections.actionNavigationWalletToFrgShowProfile(""))

    /**
     * Both fetches share this one indicator, so whichever fetch finishes first hides it, even
     * while the other is still loading.
     */
    private fun showProgressBar() { if(!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.setRefreshing(true) }
    private fun hideProgressBar() { if(binding.swipeRefresh.isRefreshing) binding.swipeRefresh.setRefreshing(false) }

}
