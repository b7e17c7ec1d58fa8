/*
 * Shows a refreshable list of tournaments and opens a tournament's detail screen when a row is
 * clicked. getTournamentList starts loadTournamentList in the view model's coroutine scope and
 * watches a new MutableLiveData for LOADING, SUCCESS and ERROR states, which drive the
 * swipe-refresh spinner. On success it refills the shared tournaments list, adds one header row
 * and redraws the adapter. Errors go to MessageUtils with this fragment as the listener, and an
 * Error click in WhichClick loads the list again. onViewCreated must set viewModel and adapter
 * before the first load, because the observer uses both.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.TournamentAdapter
import api.ApiResponse
import api.ErrorMessage
import api.ServiceFactory
import base.BaseFragment
import databinding.FragTournamentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListener
import org.alnevia.R
import app.viewmodel.coroutines.MainViewModel
import org.alnevia.enums.MethodClick
import org.alnevia.enums.ServiceName
import org.alnevia.enums.Status
import org.alnevia.enums.TournamentStatus
import org.alnevia.models.Tournament
import org.alnevia.samples.MessageUtils
import org.alnevia.samples.PreferenceUtils
import app.viewmodel.coroutines.TournamentViewModel
import app.viewmodel.coroutines.loadTournamentList
import app.viewmodel.coroutines.ViewModelFactory

class FrgTournament : BaseFragment(), ClickListener {

    private lateinit var adapter: TournamentAdapter
    private lateinit var binding: FragTournamentBinding
    private lateinit var viewModel: TournamentViewModel
    /**
     * Changed in place with clear and addAll, then the adapter is notified; the adapter was given
     * this same list in onViewCreated.
     */
    private val tournaments = ArrayList<Tournament>()
    private val viewModelMain: MainViewModel by activityViewModels()

    private fun getTournamentList() {

        val result = MutableLiveData<ApiResponse<ArrayList<Tournament>>>()

        // LOADING is set before the observer is attached, so the observer's first call shows the
        // spinner at once.
        result.value = ApiResponse(Status.LOADING, null, ErrorMessage())

        // The request runs on the IO dispatcher in viewModelScope, so its lifetime follows the
        // view model rather than the fragment's view.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { loadTournamentList(viewModel, result) }
        )

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        result.observe(viewLifecycleOwner) { response ->

            when (response.status) {

                Status.LOADING -> {
                    showProgressBar()
                }

                Status.SUCCESS -> {

                    // The spinner stops before a null payload returns.
                    hideProgressBar()
                    val data = response.data ?: return@observe
                    // The first tournament's id is stored when there is one.
                    if (data.isNotEmpty()) PreferenceUtils.putString(
                        requireContext(),
                        "TournamentId",
                        data[0].id.toString()
                    )
                    tournaments.clear()
                    tournaments.addAll(data)

                    // Insert a header row before the first finished tournament
                    for (i in 0 until tournaments.size) {
                        if (tournaments[i].status == TournamentStatus.finished) {
                            // Only status is set on this header row; every other field keeps
                            // Tournament()'s defaults.
                            val tournament = Tournament()
                            tournament.status = TournamentStatus.text
                            tournaments.add(i, tournament)
                            // The break is needed: the inserted row pushes the finished item to i
                            // + 1, where the next pass would match it again and add another
                            // header. For example, statuses [other, finished, finished] become
                            // [other, header, finished, finished]. With no finished item, no
                            // header is added.
                            break
                        }
                    }

                    // Rows may have been added or removed, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }

                Status.ERROR -> {
                    hideProgressBar()
                    MessageUtils.showError(
                        this,
                        response.error.message,
                        ServiceName.getTournamentList,
                        this
                    )
                }

                else -> {

                }
            }
        }


    }

    private fun hideProgressBar() {

        // Only writes when the state actually changes.
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showProgressBar() {

        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
            true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frg_tournament, null, false)
        // binding is lateinit, so anything that reads it before this point throws.
        binding = FragTournamentBinding.bind(view)
        return binding.root

    }


    override fun WhichClick(click: MethodClick, vararg objects: Any) {

        when (click) {

            MethodClick.onClick -> {

                // The first vararg must be the adapter position. It indexes tournaments, so it has to
                // match the list with the header row included.
                val position: Int = objects[0] as Int
                // Sends an analytics event such as "Tournament=" followed by the row's code.
                setEventGoogleAnalytics("Tournament=" + tournaments[position].code)

                findNavController().navigate(
                    FrgMainTournamentDirections.actionNavigationTournamentToFrgTournamentDetail(
                        tournaments[position].code
                    )
                )
            }

            // A retry from the error message reloads the whole list.
            MethodClick.Error -> getTournamentList()

            else -> {

            }

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiService = ServiceFactory(requireContext()).createService()
        val viewModelFactory = ViewModelFactory(apiService, requireContext())
        // ViewModelProvider returns the existing TournamentViewModel for this fragment if there is
        // one, so the factory built above is only used the first time.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[TournamentViewModel::class.java]

        // Missing preferences fall back to an empty string.
        binding.txtHello.text =
            PreferenceUtils.getString(requireContext(), "FullName", "")
        MessageUtils.loadProfileImage(requireContext(), binding.imgProfile)

        binding.txtUsername.text =
            PreferenceUtils.getString(requireContext(), "UserName", "")

        binding.cardMessage.setOnClickListener {
            findNavController().navigate(
                FrgMainTournamentDirections.actionNavigationTournamentToFrgSetting()
            )
        }

        binding.imgProfile.setOnClickListener {
            findNavController().navigate(
                FrgMainTournamentDirections.actionNavigationTournamentToFrgShowProfile("")
            )
        }

        val text = PreferenceUtils.getString(requireContext(), "Message", "")
        if (text != "") {
            binding.txtMassageNofiti.text = text
            binding.txtMassageNofiti.visibility = View.VISIBLE
        } else {

            // INVISIBLE keeps the notice's space in the layout, unlike GONE.
            binding.txtMassageNofiti.visibility = View.INVISIBLE
        }

        adapter = TournamentAdapter(tournaments, this)
        binding.rcyTournament.layoutManager = LinearLayoutManager(context)
        binding.rcyTournament.adapter = adapter

        // SwipeRefreshLayout already sets isRefreshing on a pull, so showProgressBar's check skips
        // the write.
        binding.swipeRefreshLayout.setOnRefreshListener {

            getTournamentList()

        }

        // The first load runs only after the adapter and layout manager are attached.
        getTournamentList()
    }
}
