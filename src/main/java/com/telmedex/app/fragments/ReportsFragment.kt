/*
 * Lets the user pick a group and a date range and export an attendance report for them as CSV or
 * PDF. The group spinner is refilled from the view model's group flow, and the list is kept in
 * groups so a spinner position can be turned back into an id. Each export button opens the system
 * create-document picker. The returned uri, the chosen group id and the current range then go to
 * the matching view model exporter, and a toast reports its boolean result. The two dates start on
 * the current month and change only through pickDate.
 */
package com.telmedex.app.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telmedex.app.databinding.FragmentReportsBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.viewmodels.ReportsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReportsFragment : Hilt_ReportsFragment() {

    private var _binding: FragmentReportsBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ReportsViewModel by viewModels()

    /**
     * Kept in the same order as the spinner rows, so row n is groups[n].
     */
    private var groups: List<GroupEntity> = emptyList()

    // This month so far. Records are dated at start of day and the query is BETWEEN (inclusive), so a
    // start-of-day end date takes in the whole end day.
    private var startDate = DateHelper.getStartOfDayTimestamp(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis)
    /**
     * Example: on the 17th of a month the range runs from the 1st at 00:00 to the 17th at 00:00,
     * which with the inclusive query covers both whole days.
     */
    private var endDate = DateHelper.getStartOfDayTimestamp(System.currentTimeMillis())

    /**
     * A null uri means the picker was cancelled, and nothing is exported.
     */
    private val createCsv = registerForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        if (uri != null) export(uri, "CSV", viewModel::exportCsv)
    }
    private val createPdf = registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
        if (uri != null) export(uri, "PDF", viewModel::exportPdf)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRange()
        binding.btnReportsStartDate.setOnClickListener { pickDate(startDate) { startDate = it; showRange() } }
        binding.btnReportsEndDate.setOnClickListener { pickDate(endDate) { endDate = it; showRange() } }
        // The string is only the suggested file name; the user can change it in the picker.
        binding.btnExportCsv.setOnClickListener { createCsv.launch("attendance_report.csv") }
        binding.btnExportPdf.setOnClickListener { createPdf.launch("attendance_report.pdf") }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.groups.collect { list ->
                        groups = list
                        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, list.map { it.name })
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spReportsGroup.adapter = adapter
                    }
                }
            }
        }
    }

    private fun pickDate(current: Long, onPicked: (Long) -> Unit) {
        // The dialog opens on the field's current value, and the picked day is cut to midnight in
        // the device time zone before it is stored.
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            onPicked(DateHelper.getStartOfDayTimestamp(calendar.timeInMillis))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showRange() {
        binding.tvReportsRangeDisplay.text = "${DateHelper.formatDate(startDate)} - ${DateHelper.formatDate(endDate)}"
    }

    private fun export(uri: Uri, kind: String, exporter: suspend (Context, Uri, Long, Long, Long) -> Boolean) {
        // A missing group id makes the view model answer false.
        val groupId = groups.getOrNull(binding.spReportsGroup.selectedItemPosition)?.id ?: -1L
        // The exporter runs in the view's lifecycle scope, so leaving the screen mid-export
        // cancels it and shows no toast; the application context is what the exporter receives.
        viewLifecycleOwner.lifecycleScope.launch {
            val ok = exporter(requireContext().applicationContext, uri, groupId, startDate, endDate)
            Toast.makeText(requireContext(), if (ok) "$kind report saved" else "$kind export failed", Toast.LENGTH_SHORT).show()
        }
    }
}
