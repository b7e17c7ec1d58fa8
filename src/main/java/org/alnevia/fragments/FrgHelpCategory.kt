/*
 * Shows help categories from the view model as a flat, refreshable list and opens a help screen
 * for a tapped row. onViewCreated builds the view model, wires the back button and
 * swipe-to-refresh, then loads. getHelpCategory observes the response: it toggles the swipe
 * spinner, rebuilds datas on success and reports errors through MessageUtils with this fragment as
 * the listener. WhichClick handles both a reload on MethodClick.Error and row taps, which index
 * into datas.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.HelpCategoryAdapter
import api.ApiResponse
import api.ApiService
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgHelpCategoryBinding
import listeners.ClickListener
import app.viewmodel.coroutines.HelpViewModel
import app.viewmodel.coroutines.ViewModelFactory
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.HelpCategory
import org.alnevia.samples.MessageUtils
import java.util.ArrayList
import java.util.Collections

class FrgHelpCategory : BaseFragment(), ClickListener {
    private lateinit var binding: FrgHelpCategoryBinding
    private lateinit var viewModel: HelpViewModel
    /**
     * Shared between the success branch that fills it and WhichClick, which reads it by position,
     * so both must see the same flattened order.
     */
    private val datas: ArrayList<HelpCategory> = ArrayList()

    private fun getHelpCategory() {
        viewModel.getHelpCategory().observe(viewLifecycleOwner) { response: ApiResponse<ArrayList<HelpCategory>> ->
            when (response.status) {
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves the spinner as it is and keeps the old rows.
                    response.data?.let { categories ->
                        datas.clear()
                        // Reverses the response lists in place before flattening, e.g. categories
                        // [A, B] with B's children [b1, b2] become rows B, b2, b1, A, and so on.
                        Collections.reverse(categories)
                        // Flatten into a header row per category followed by its children
                        categories.forEach { parent ->
                            val item = HelpCategory()
                            // true on rows built from a parent and false on rows built from a
                            // child; the id is copied either way.
                            item.name =true
                            item.title = parent.title
                            item.id = parent.id
                            datas.add(item)
                            Collections.reverse(parent.children)
                            parent.children.forEach { child ->
                                val item = HelpCategory()
                                item.name =false
                                item.title = child.title
                                item.id = child.id
                                datas.add(item)
                            }
                        }
                        // A new adapter and layout manager are set on every success, so each
                        // refresh replaces the list's view state.
                        val adapter = HelpCategoryAdapter(datas, this)
                        val manager = LinearLayoutManager(context)
                        binding.rcyMain.setLayoutManager(manager)
                        binding.rcyMain.setAdapter(adapter)
                        hideProgressBar()
                    }
                }
                Status.ERROR -> {
                    hideProgressBar()
                    // The fragment is passed as the listener, and its WhichClick reloads on
                    // MethodClick.Error.
                    MessageUtils.showError(this, response.error.message, ServiceName.getHelpCategory, this)
                }
                else -> {}
            }
        }
    }

    private fun hideProgressBar() {
        // Only changes the spinner when its state differs; showProgressBar below mirrors this.
        if (binding.swipeRefreshLayout.isRefreshing)binding.swipeRefreshLayout.setRefreshing(false)
    }

    private fun showProgressBar() {
        if (!binding.swipeRefreshLayout.isRefreshing)binding.swipeRefreshLayout.setRefreshing(true)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return FrgHelpCategoryBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            MethodClick.Error -> getHelpCategory()
            MethodClick.onClick -> {
                // objects[0] is taken as a position in the flattened list, so a header row or a child
                // row both yield their own id.
                findNavController().navigate(FrgHelpCategoryDirections.actionFrgHelpCategoryToFrgHelp(datas[objects[0] as Int].id.toString()))
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val service: ApiService = ServiceFactory(requireContext()).createService()
        val factory = ViewModelFactory(service, requireContext())
        viewModel = ViewModelProvider(this, factory).get(HelpViewModel::class.java)

        binding.txtBack.setOnClickListener { findNavController().popBackStack() }
        binding.swipeRefreshLayout.setOnRefreshListener { getHelpCategory() }
        // First load; later loads come from swipe-to-refresh or the error reload.
        getHelpCategory()
    }
}
