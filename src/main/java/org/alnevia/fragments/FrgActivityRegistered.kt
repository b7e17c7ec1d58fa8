/*
 * Shows a paged list of activity details in a RecyclerView, loading each page through
 * ActivityViewModel.fetchPage and observing the returned LiveData. The binding survives back-stack
 * returns, and onViewCreated builds the view model, adapter, endless scroll listener and swipe
 * refresh only the first time. Results collect in arrayList, which the adapter shares: page 1
 * replaces its contents, and later pages append to it. Scrolling near the end asks for the next
 * page while the last response had a next link. A pull to refresh goes back to page 1. An error
 * retry and an item click both come back through WhichClick.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ActivityDetailAdapter
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgActivityRegisteredBinding
import listeners.ClickListener
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.response.ActivityDetail
import org.alnevia.samples.EndlessScrollListener
import org.alnevia.samples.MessageUtils
import app.viewmodel.coroutines.ActivityViewModel
import app.viewmodel.coroutines.ViewModelFactory

class FrgActivityRegistered : BaseFragment(), ClickListener {

    private lateinit var binding: FrgActivityRegisteredBinding
    private lateinit var viewModel: ActivityViewModel
    private lateinit var adpList: ActivityDetailAdapter
    private var isViewInit: Boolean = false
    private lateinit var scrollListener: EndlessScrollListener
    private var arrayList = arrayListOf<ActivityDetail>()
    private var pageSize = 20
     /**
      * Set by every successful response, true only when its next field is non-null; onLoadMore
      * asks for more pages only while it is true.
      */
     var isNextPage = false
     /**
      * Page number sent to fetchPage, starting at 1; a page-1 result clears the list before adding
      * rows.
      */
     var page = 1
     /**
      * Scroll-triggered loads set this to false, so appending a page does not show the refresh
      * spinner.
      */
     var isShowProgress = true
    /**
     * Holds the LiveData of the latest request, so its observer can be removed before the next
     * request starts.
     */
    private var pageData: LiveData<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The view is kept across back-stack returns, so it is only inflated once
        if (!::binding.isInitialized) {
            binding = FrgActivityRegisteredBinding.inflate(inflater)
            isViewInit = false
        } else {
            isViewInit = true
        }

        return binding.root
    }

    private fun reloadFirstPage() {
        page = 1
        isShowProgress = true
        getActivityList()
    }

    private fun showProgressBar() {
        binding.run {
            // Turns the spinner on only when it is not already spinning and this load asked for
            // it; a user-pulled refresh is already spinning.
            if (!swipeRefreshLayout.isRefreshing && isShowProgress) {
                swipeRefreshLayout.isRefreshing = true
            }
        }
    }

    private fun hideProgressBar() {
        binding.run {
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }


     fun getActivityList() {
        // Each call observes a new result from fetchPage, tied to the view lifecycle so updates
        // stop once the view is destroyed. The previous call's result, if still loading, is
        // dropped, so a next page asked for before a refresh cannot land as page 1.
        pageData?.removeObservers(viewLifecycleOwner)
        viewModel.fetchPage(pageSize.toString(), page.toString()).also { pageData = it }.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgressBar()
                }
                Status.SUCCESS -> {
                    it.data?.let { responseData ->

                        isNextPage = responseData.next != null

                        // After a refresh, page is 1, so the old rows are removed and the adapter
                        // is told before the new rows are added.
                        if (page == 1) {
                            arrayList.clear()
                            adpList.notifyDataSetChanged()
                        }
                        arrayList.addAll(responseData.results)
                        // The inserted range starts at the old size. For example, with 20 rows
                        // already shown and 15 new results, it starts at 35 - 15 = 20 and covers
                        // 15 rows.
                        adpList.notifyItemRangeInserted(
                            arrayList.size - responseData.results.size,
                            responseData.results.size
                        )

                        hideProgressBar()
                    }
                }
                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(
                        this,
                        it.error.message, ServiceName.getActivityList, this
                    )
                }
                else -> {}
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A returning view already has its adapter, listeners and rows, so setting up again would
        // add a second scroll listener and load page 1 again.
        if (isViewInit) return

        val apiService = ServiceFactory(requireContext()).createService()
        val factory = ViewModelFactory(apiService, requireContext())
        viewModel = ViewModelProvider(this, factory)[ActivityViewModel::class.java]

        adpList = ActivityDetailAdapter(
            requireContext(), arrayList, this
        )


        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rcyActivity.layoutManager = linearLayoutManager

        scrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
                when {
                    isNextPage -> {
                        // The page number is raised before the fetch, so the request asks for the
                        // following page.
                        page++
                        isShowProgress = false
                        getActivityList()
                    }
                }
            }
        }

        binding.rcyActivity.addOnScrollListener(scrollListener)
        binding.rcyActivity.adapter = adpList


        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        getActivityList()
    }


     override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {

            MethodClick.Error -> {
                // Retry reloads the current page number with the spinner shown; it does not reset
                // to page 1.
                when (objects[0] as ServiceName) {
                    ServiceName.getActivityList -> {
                        isShowProgress = true
                        getActivityList()
                    }
                    else -> {}
                }
            }

            MethodClick.onClick -> {
                // The adapter passes the clicked item, and its id is sent to the detail screen as
                // a string argument.
                val data = objects[0] as ActivityDetail
                findNavController().navigate(FrgActivityRegisteredDirections.actionFrgActivityRegisteredToFrgActivityDetail(data.id.toString()))
            }
            else -> {}
        }
    }
}
