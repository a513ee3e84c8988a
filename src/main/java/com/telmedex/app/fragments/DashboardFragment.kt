/*
 * Runs the dashboard screen: it shows six counts and a recent-activity list from the view model,
 * and sends taps on buttons, cards and list rows to other screens. onCreateView inflates the
 * binding, and onViewCreated then wires the list, the click handlers and the flow collectors, in
 * that order. The binding exists only between onCreateView and onDestroyView. Collectors run only
 * while the view lifecycle is at least STARTED, so they write to views only while they exist.
 */
package com.telmedex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.R
import com.telmedex.app.adapters.RecentActivityAdapter
import com.telmedex.app.databinding.FragmentDashboardBinding
import com.telmedex.app.viewmodels.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DashboardFragment : Hilt_DashboardFragment() {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!
    
    /**
     * Scoped to this fragment and created lazily on first access, which is inside
     * observeViewModel.
     */
    private val viewModel: DashboardViewModel by viewModels()
    
    /**
     * Must be set by setupRecyclerView before the recentActivity collector calls submitList, or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RecentActivityAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter has to exist before observeViewModel starts delivering
        // lists to it.
        setupRecyclerView()
        setupQuickActions()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // The lambda runs when a row is tapped. It receives that row's log item and opens the
        // member profile with its memberId as a Long.
        adapter = RecentActivityAdapter(requireContext()) { log ->
            // Navigate to profile of the member
            val bundle = Bundle().apply {
                putLong("memberId", log.memberId)
            }
            findNavController().navigate(R.id.memberProfileFragment, bundle)
        }
        binding.rvRecentActivity.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecentActivity.adapter = adapter
    }

    private fun setupQuickActions() {
        binding.btnMarkAttendance.setOnClickListener {
            findNavController().navigate(R.id.attendanceFragment)
        }
        binding.btnAddGroup.setOnClickListener {
            findNavController().navigate(R.id.addEditGroupFragment)
        }
        binding.btnAddMember.setOnClickListener {
            findNavController().navigate(R.id.addEditMemberFragment)
        }
        binding.btnReports.setOnClickListener {
            findNavController().navigate(R.id.reportsFragment)
        }
        binding.btnCalendar.setOnClickListener {
            findNavController().navigate(R.id.calendarFragment)
        }

        // Card Clicks
        binding.cardTotalGroups.setOnClickListener {
            findNavController().navigate(R.id.groupListFragment)
        }
        binding.cardTotalMembers.setOnClickListener {
            findNavController().navigate(R.id.memberListFragment)
        }
        // All four status cards open the same history destination and differ only in the
        // filter_status string. filter_today is always true, so each card asks for today's records
        // of one status.
        binding.cardPresentToday.setOnClickListener {
            val bundle = Bundle().apply {
                putString("filter_status", "PRESENT")
                putBoolean("filter_today", true)
            }
            findNavController().navigate(R.id.historyFragment, bundle)
        }
        binding.cardAbsentToday.setOnClickListener {
            val bundle = Bundle().apply {
                putString("filter_status", "ABSENT")
                putBoolean("filter_today", true)
            }
            findNavController().navigate(R.id.historyFragment, bundle)
        }
        binding.cardLateToday.setOnClickListener {
            val bundle = Bundle().apply {
                putString("filter_status", "LATE")
                putBoolean("filter_today", true)
            }
            findNavController().navigate(R.id.historyFragment, bundle)
        }
        binding.cardLeaveToday.setOnClickListener {
            val bundle = Bundle().apply {
                putString("filter_status", "LEAVE")
                putBoolean("filter_today", true)
            }
            findNavController().navigate(R.id.historyFragment, bundle)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the child collectors when the view drops below STARTED and relaunches them
            // when it returns, so no view update runs while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until its flow
                // completes. Sequential collects in one coroutine would never reach the later
                // flows.
                launch {
                    viewModel.totalGroups.collect { count ->
                        binding.tvTotalGroups.text = count.toString()
                    }
                }
                launch {
                    viewModel.totalMembers.collect { count ->
                        binding.tvTotalMembers.text = count.toString()
                    }
                }
                launch {
                    viewModel.presentToday.collect { count ->
                        binding.tvPresentToday.text = count.toString()
                    }
                }
                launch {
                    viewModel.absentToday.collect { count ->
                        binding.tvAbsentToday.text = count.toString()
                    }
                }
                launch {
                    viewModel.lateToday.collect { count ->
                        binding.tvLateToday.text = count.toString()
                    }
                }
                launch {
                    viewModel.leaveToday.collect { count ->
                        binding.tvLeaveToday.text = count.toString()
                    }
                }
                launch {
                    // collectLatest cancels the block for an older list when a newer one arrives.
                    // An empty list only swaps visibility and is not submitted, so the adapter
                    // keeps its previous items while hidden.
                    viewModel.recentActivity.collectLatest { list ->
                        if (list.isEmpty()) {
                            binding.tvEmptyRecent.visibility = View.VISIBLE
                            binding.rvRecentActivity.visibility = View.GONE
                        } else {
                            binding.tvEmptyRecent.visibility = View.GONE
                            binding.rvRecentActivity.visibility = View.VISIBLE
                            adapter.submitList(list)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the reference drops the old view
        // hierarchy. The binding getter must not be used after this point.
        _binding = null
    }
}
