/*
 * Shows attendance log entries narrowed by search text, status, group and date range, all held in
 * HistoryViewModel. onCreate applies a status filter and a today-only filter from the arguments on
 * first creation; onViewCreated binds the list, wires each filter widget to push its value to the
 * view model, and starts observing. While the view is started, three collectors rebuild the group
 * spinner, the date label and the log list from the view model's flows. The groups field caches
 * the latest group list so spinner positions can be turned back into group ids.
 */
package com.telmedex.app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.adapters.RecentActivityAdapter
import com.telmedex.app.databinding.FragmentHistoryBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.utils.onItemSelected
import com.telmedex.app.viewmodels.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: HistoryViewModel by viewModels()

    private lateinit var adapter: RecentActivityAdapter
    /**
     * Latest emitted groups; spinner position p maps to groups[p - 1] because position 0 is All
     * Groups.
     */
    private var groups = listOf<GroupEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied once per fragment, so filters changed later survive a return from the back stack.
        if (savedInstanceState == null) {
            // valueOf throws if the argument is not the name of an AttendanceStatus entry.
            arguments?.getString("filter_status")?.let { viewModel.setFilterStatus(AttendanceStatus.valueOf(it)) }
            if (arguments?.getBoolean("filter_today") == true) {
                // Range runs from local midnight today to one millisecond before the next
                // midnight, covering the whole day.
                val today = DateHelper.getStartOfDayTimestamp(System.currentTimeMillis())
                viewModel.setDateRange(today, endOfDay(today))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RecentActivityAdapter(requireContext())
        binding.rvHistoryLogs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistoryLogs.adapter = adapter
        setupFilters()
        observeViewModel()
    }

    private fun setupFilters() {
        binding.etHistorySearch.doAfterTextChanged { viewModel.setSearchQuery(it.toString()) }

        binding.spHistoryStatus.adapter = spinnerAdapter(listOf("All Statuses") + AttendanceStatus.entries.map { it.displayName })
        // Position 0 is All Statuses, so an entry with ordinal k sits at k + 1, e.g. ordinal 2 at
        // position 3; a null status selects 0.
        binding.spHistoryStatus.setSelection(viewModel.filterStatus.value?.let { it.ordinal + 1 } ?: 0)
        binding.spHistoryStatus.onItemSelectedListener = onItemSelected { position ->
            viewModel.setFilterStatus(if (position == 0) null else AttendanceStatus.entries[position - 1])
        }

        binding.spHistoryGroup.onItemSelectedListener = onItemSelected { position ->
            viewModel.setFilterGroup(if (position == 0) -1L else groups[position - 1].id)
        }

        binding.btnHistoryDateRange.setOnClickListener {
            // Two dialogs in a row: the first picks the start day, the second the end day, which
            // is extended to its last millisecond.
            pickDate { start -> pickDate { end -> viewModel.setDateRange(start, endOfDay(end)) } }
        }
    }

    private fun pickDate(onPicked: (Long) -> Unit) {
        val now = Calendar.getInstance()
        // clear() zeroes every field before set, so the result is local midnight of the picked
        // day; months arrive 0-based from the dialog and Calendar takes them that way.
        DatePickerDialog(requireContext(), { _, y, m, d -> onPicked(Calendar.getInstance().apply { clear(); set(y, m, d) }.timeInMillis) },
            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Adds one calendar day and subtracts 1 ms, so a midnight start gives 23:59:59.999 of that
     * day, and a day of 23 or 25 hours at a clock change is still covered exactly.
     */
    private fun endOfDay(dayStart: Long) =
        Calendar.getInstance().apply { timeInMillis = dayStart; add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis - 1

    private fun spinnerAdapter(items: List<String>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run while the view is at least STARTED, are cancelled when it stops,
            // and start again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.groups.collect { list ->
                        groups = list
                        // Replacing the adapter drops the old selection, so it is restored from
                        // filterGroupId on the next line.
                        binding.spHistoryGroup.adapter = spinnerAdapter(listOf("All Groups") + list.map { it.name })
                        // indexOfFirst gives -1 when the chosen group is not in the list, so the
                        // +1 lands on position 0, All Groups.
                        binding.spHistoryGroup.setSelection(list.indexOfFirst { it.id == viewModel.filterGroupId.value } + 1)
                    }
                }
                launch {
                    // A null bound on either side means no date filter.
                    viewModel.dateRange.collect { (start, end) ->
                        binding.tvHistoryDateRangeLabel.text =
                            if (start == null || end == null) "All dates"
                            else "${DateHelper.formatDate(start)} - ${DateHelper.formatDate(end)}"
                    }
                }
                launch {
                    // collectLatest cancels an unfinished update when a newer list arrives.
                    viewModel.historyLogs.collectLatest { list ->
                        binding.tvEmptyHistoryLogs.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvHistoryLogs.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                        adapter.submitList(list.map { RecentActivityAdapter.LogItem(it.attendance, it.member, it.groupName) })
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to
        // release the old view hierarchy.
        _binding = null
    }
}
