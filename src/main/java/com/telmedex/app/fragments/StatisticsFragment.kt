/*
 * Shows attendance statistics as a pie chart of status counts and a bar chart of the monthly
 * present rate, filtered by a group spinner. The spinner's first row is a fixed "All Groups"
 * entry, and each later row maps to groups at its position minus one. A selection is sent to the
 * view model, whose statisticsState flow then drives showStats. Both flows are collected only
 * while the view is at least STARTED, and each refresh of the group list rebuilds the spinner
 * while keeping the selected group.
 */
package com.telmedex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.telmedex.app.R
import com.telmedex.app.databinding.FragmentStatisticsBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.utils.onItemSelected
import com.telmedex.app.viewmodels.StatisticsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment() {

    private var _binding: FragmentStatisticsBinding? = null
    private val binding get() = _binding!!

    private val viewModel: StatisticsViewModel by viewModels()

    /**
     * Spinner row n, for n of 1 or more, maps to groups[n - 1].
     */
    private var groups: List<GroupEntity> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spStatsGroup.onItemSelectedListener = onItemSelected { position ->
            // Position 0 is "All Groups", which the view model knows as -1.
            viewModel.selectGroup(if (position == 0) -1L else groups[position - 1].id)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.groups.collect { list ->
                        groups = list
                        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, listOf("All Groups") + list.map { it.name })
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spStatsGroup.adapter = adapter
                        // A new adapter resets the spinner to the first row; keep the chosen group.
                        binding.spStatsGroup.setSelection(list.indexOfFirst { it.id == viewModel.selectedGroupId.value } + 1)
                    }
                }
                launch {
                    // Every new state replaces both chart datasets rather than adding to them.
                    viewModel.statisticsState.collect { stats -> showStats(stats) }
                }
            }
        }
    }

    private fun showStats(stats: StatisticsViewModel.StatsData) {
        val context = requireContext()
        // A status with a zero count still gets an entry, so the four entries always line up with
        // the four colours.
        val pieSet = PieDataSet(listOf(
            PieEntry(stats.presentCount, "Present"),
            PieEntry(stats.absentCount, "Absent"),
            PieEntry(stats.lateCount, "Late"),
            PieEntry(stats.leaveCount, "Leave")
        ), "Attendance")
        // Colours are applied in entry order, so this list must stay in the same order as the four
        // entries above.
        pieSet.colors = listOf(R.color.present, R.color.absent, R.color.late, R.color.leave).map { ContextCompat.getColor(context, it) }
        binding.pieChart.data = PieData(pieSet)
        binding.pieChart.invalidate()

        val trend = stats.monthlyTrend
        // Bars sit at x = 0, 1, 2 and so on in trend order, and the formatter below labels each
        // index with that month's label.
        val barSet = BarDataSet(trend.mapIndexed { index, item -> BarEntry(index.toFloat(), item.presentRate) }, "Present rate %")
        barSet.color = ContextCompat.getColor(context, R.color.primary)
        binding.barChart.data = BarData(barSet)
        binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(trend.map { it.monthLabel })
        binding.barChart.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
