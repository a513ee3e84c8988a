/*
 * Screen for marking a group's attendance on one day. The group spinner and the date picker feed
 * the view model's selection, and the row adapter reports each member's status change back to it.
 * The bulk buttons and the save button act on that shared state. While the view is started,
 * observeViewModel collects three things: the group list for the spinner, the selected date with
 * the holiday flag for the date label, and the members with their current states for the list. The
 * adapter is created before observation starts, because the collectors hand it every list.
 */
package com.telmedex.app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.adapters.AttendanceMarkAdapter
import com.telmedex.app.databinding.FragmentAttendanceBinding
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.utils.onItemSelected
import com.telmedex.app.viewmodels.AttendanceViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AttendanceFragment : Hilt_AttendanceFragment() {

    private var _binding: FragmentAttendanceBinding? = null
    private val binding get() = _binding!!

    private val viewModel: AttendanceViewModel by viewModels()

    private lateinit var adapter: AttendanceMarkAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttendanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each change on a row goes to updateStatus with that member's id and the chosen status.
        adapter = AttendanceMarkAdapter(requireContext()) { memberId, status ->
            viewModel.updateStatus(memberId, status)
        }
        binding.rvAttendanceList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAttendanceList.adapter = adapter
        setupActions()
        observeViewModel()
    }

    private fun setupActions() {
        // Indexes are shifted by the placeholder, so position 3 selects groups.value[2].
        binding.spAttendanceGroup.onItemSelectedListener = onItemSelected { position ->
            // Position 0 is "Select group": no group chosen.
            viewModel.selectGroup(if (position == 0) -1L else viewModel.groups.value[position - 1].id)
        }
        binding.btnSelectDate.setOnClickListener {
            // The dialog opens on the date that is currently selected.
            val calendar = Calendar.getInstance().apply { timeInMillis = viewModel.selectedDate.value }
            // Only year, month and day are replaced, so the hour and minutes of the previous
            // selection stay in the new value; month is zero-based, as in Calendar.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                calendar.set(year, month, day)
                viewModel.selectDate(calendar.timeInMillis)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        // The bulk buttons act on the whole member list through the view model.
        binding.btnMarkAllPresent.setOnClickListener { viewModel.markAllPresent() }
        binding.btnMarkAllAbsent.setOnClickListener { viewModel.markAllAbsent() }
        binding.btnClearAll.setOnClickListener { viewModel.clearAll() }
        binding.btnSaveAttendance.setOnClickListener {
            viewModel.saveAttendance()
            // The toast appears as soon as the save is requested.
            Toast.makeText(requireContext(), "Attendance saved", Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The spinner is rebuilt for each emitted group list, with the placeholder
                    // first.
                    viewModel.groups.collect { groups ->
                        binding.spAttendanceGroup.adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            listOf("Select group") + groups.map { it.name }
                        )
                        // Restores the chosen group. An id that is not in the list gives -1 + 1 =
                        // 0, the placeholder.
                        binding.spAttendanceGroup.setSelection(groups.indexOfFirst { it.id == viewModel.selectedGroupId.value } + 1)
                    }
                }
                launch {
                    // combine emits once both flows have a value and again whenever either one
                    // changes; on a holiday, " (Holiday)" is appended to the formatted date.
                    combine(viewModel.selectedDate, viewModel.isHolidayToday) { date, holiday ->
                        DateHelper.formatDate(date) + if (holiday) " (Holiday)" else ""
                    }.collect { binding.tvAttendanceDateDisplay.text = it }
                }
                launch {
                    // Members and their states are paired so the adapter always gets both from the
                    // same moment. An empty member list shows the empty text instead of the list.
                    combine(viewModel.membersList, viewModel.currentAttendanceState) { members, states ->
                        members to states
                    }.collect { (members, states) ->
                        binding.tvEmptyAttendance.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvAttendanceList.visibility = if (members.isEmpty()) View.GONE else View.VISIBLE
                        adapter.submitList(members, states)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
