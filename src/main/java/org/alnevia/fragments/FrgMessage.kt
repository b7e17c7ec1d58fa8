/*
 * Loads Message items through MessageViewModel and shows them in a RecyclerView inside a
 * SwipeRefreshLayout, whose spinner serves as the loading indicator. onCreateView builds the
 * binding by hand. onViewCreated then creates the ViewModel and starts the first load. A swipe, or
 * WhichClick receiving MethodClick.Error for ServiceName.getMessage, runs getMessage again. Each
 * load passes the ViewModel a fresh MutableLiveData primed with LOADING and observes it against
 * the view lifecycle.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.MessageAdapter
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import base.BaseFragment
import databinding.FrgMessageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.models.Message
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import app.viewmodel.coroutines.MessageViewModel
import app.viewmodel.coroutines.getMessage
import app.viewmodel.coroutines.ViewModelFactory

class FrgMessage : BaseFragment(), ClickListener {

    private lateinit var viewModel: MessageViewModel
    /**
     * Set in onCreateView, so onViewCreated, the observers and the spinner helpers may only run
     * after that call.
     */
    private lateinit var binding: FrgMessageBinding

    private fun getMessage() {
        // Each call makes its own LiveData and observer, so observers from earlier refreshes stay
        // registered until the view lifecycle ends. LOADING is set before observing, so the
        // observer gets it once the view is active, unless the ViewModel has already replaced it.
        val messageMutableLiveData = MutableLiveData<ApiResponse<ArrayList<Message>>>()
        messageMutableLiveData.value = ApiResponse(Status.LOADING, null, ErrorMessage())
        // Runs on the IO dispatcher in the ViewModel's scope, so it is cancelled when the
        // ViewModel is cleared, not when the view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getMessage(messageMutableLiveData)
        }
        messageMutableLiveData.observe(viewLifecycleOwner, object : Observer<ApiResponse<ArrayList<Message>>> {
            override fun onChanged(value: ApiResponse<ArrayList<Message>>) {
                when (value.status) {
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    Status.SUCCESS -> {
                        // With null data this returns before hideProgressBar, so the spinner keeps
                        // running.
                        val result = value.data ?: return
                        PreferenceUtils.remove(requireContext(), "Message")
                        // A new adapter and layout manager are set on every success, replacing the
                        // whole list.
                        val adp = MessageAdapter(result, requireContext())
                        binding.rcyMain.layoutManager = LinearLayoutManager(context)
                        binding.rcyMain.adapter = adp
                        hideProgressBar()
                    }
                    Status.ERROR -> {
                        hideProgressBar()
                        // Passing ServiceName.getMessage with this fragment as listener matches
                        // the case WhichClick turns into a retry.
                        MessageUtils.showError(this@FrgMessage, value.error.message, ServiceName.getMessage, this@FrgMessage)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no parent, the root's XML layout parameters are not resolved against container.
        val view = inflater.inflate(R.layout.frg_message, null, false)
        // Each required view is looked up in turn; the first one missing is reported.
        var missingId = R.id.linearLayout
        if (view.findViewById<RelativeLayout>(R.id.linearLayout) != null) {
            missingId = R.id.rcyMain
            val rcyMain = view.findViewById<RecyclerView>(R.id.rcyMain)
            if (rcyMain != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                if (swipeRefreshLayout != null) {
                    missingId = R.id.txtBack
                    val txtBack = view.findViewById<TextView>(R.id.txtBack)
                    if (txtBack != null) {
                        // The root must be a LinearLayout or the cast throws. The RelativeLayout
                        // under linearLayout is checked but not kept.
                        binding = FrgMessageBinding(view as LinearLayout, rcyMain, swipeRefreshLayout, txtBack)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun hideProgressBar() {
        binding.swipeRefreshLayout.apply {
            // The guards avoid re-setting a state already in place, since a pull gesture turns
            // refreshing on itself before getMessage runs.
            if (isRefreshing) isRefreshing = false
        }
    }

    override fun WhichClick(click: MethodClick, vararg objects: Any?) {
        when (click) {
            // objects[0] must be a ServiceName or the cast throws. An empty vararg throws on the
            // index. Other clicks and services are ignored.
            MethodClick.Error -> when (objects[0] as ServiceName) {
                ServiceName.getMessage -> getMessage()
                else -> {}
            }
            else -> {}
        }
    }

    private fun showProgressBar() {
        binding.swipeRefreshLayout.apply {
            if (!isRefreshing) isRefreshing = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = ServiceFactory(requireContext()).createService()
        // The ViewModel is scoped to this fragment and must be assigned before the getMessage call
        // below, which reads the lateinit field.
        viewModel = ViewModelProvider(this, ViewModelFactory(apiService, requireContext()))[MessageViewModel::class.java]
        binding.txtBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            getMessage()
        }

        getMessage()
    }
}
