/*
 * Shows a calendar and, below it, the attendance records of the selected day. Picking a day sends
 * its local midnight to the view model. The view model's selectedDate then moves the calendar and
 * the date label, and its dateLogs fill the list. Tapping a record asks for confirmation before
 * the view model deletes it.
 */
package com.telmedex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.adapters.RecentActivityAdapter
import com.telmedex.app.databinding.FragmentCalendarBinding
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.viewmodels.CalendarViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CalendarFragment : Hilt_CalendarFragment() {

    private var _binding: FragmentCalendarBinding? = null
    private val binding get() = _binding!!

    private val viewModel: CalendarViewModel by viewModels()

    private lateinit var adapter: RecentActivityAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback receives the tapped record; Cancel has no listener and only dismisses the
        // dialog.
        adapter = RecentActivityAdapter(requireContext()) { log ->
            AlertDialog.Builder(requireContext())
                .setTitle("Delete this record?")
                .setPositiveButton("Delete") { _, _ -> viewModel.deleteAttendanceRecord(log) }
                .setNegativeButton("Cancel", null)
                .show()
        }
        binding.rvCalendarLogs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCalendarLogs.adapter = adapter
        // clear() zeroes every field before the date is set, so every tap on a given day yields
        // the same millis at local midnight; month is zero-based.
        binding.calendarView.setOnDateChangeListener { _, year, month, day ->
            viewModel.selectDate(Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Writes the selection back into the widget, so the widget shows the view
                    // model's date after the view is recreated.
                    viewModel.selectedDate.collect { date ->
                        binding.calendarView.date = date
                        binding.tvCalendarSelectedDate.text = DateHelper.formatDate(date)
                    }
                }
                launch {
                    // collectLatest abandons its handling of an older list when a newer one
                    // arrives.
                    viewModel.dateLogs.collectLatest { list ->
                        binding.tvEmptyCalendarLogs.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvCalendarLogs.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                        // Each row is converted into the adapter's LogItem from its attendance,
                        // member and group name.
                        adapter.submitList(list.map { RecentActivityAdapter.LogItem(it.attendance, it.member, it.groupName) })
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
