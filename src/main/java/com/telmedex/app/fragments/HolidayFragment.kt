/*
 * Lists holidays from HolidayViewModel and lets the user add or delete them. The add button opens
 * a date picker; the picked day is normalised to its start and passed to a naming dialog, which
 * saves the pair through the view model. Each row's delete callback goes straight to the view
 * model. One collector, active while the view is started, toggles the empty message and submits
 * the list.
 */
package com.telmedex.app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmedex.app.adapters.HolidayAdapter
import com.telmedex.app.databinding.FragmentHolidayBinding
import com.telmedex.app.utils.DateHelper
import com.telmedex.app.viewmodels.HolidayViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HolidayFragment : Hilt_HolidayFragment() {

    private var _binding: FragmentHolidayBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: HolidayViewModel by viewModels()

    private lateinit var adapter: HolidayAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHolidayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The row callback passes the holiday to delete straight to the view model, with no
        // confirmation step.
        adapter = HolidayAdapter { viewModel.delete(it) }
        binding.rvHolidays.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHolidays.adapter = adapter
        binding.fabAddHoliday.setOnClickListener { pickDate() }
        observeViewModel()
    }

    // The date comes first, then the name for that date.
    private fun pickDate() {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            askName(DateHelper.getStartOfDayTimestamp(picked.timeInMillis))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun askName(date: Long) {
        val input = EditText(requireContext()).apply {
            id = android.R.id.edit
            hint = "Holiday name"
            // Capitalises the first letter of each word as it is typed.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Holiday on ${DateHelper.formatDate(date)}")
            .setView(input)
            .setPositiveButton("Save", null)
            .setNegativeButton("Cancel", null)
            .create()
        // The Save button is wired after show so an empty name keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Trimmed, so a name of only spaces counts as empty and shows the field error.
                val name = input.text.toString().trim()
                if (name.isEmpty()) {
                    input.error = "Enter a name"
                } else {
                    // date is the start-of-day timestamp built in pickDate.
                    viewModel.add(name, date)
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Runs only while the view is at least STARTED; each new list replaces the
                    // shown one and decides whether the empty message or the list is visible.
                    viewModel.holidays.collect { list ->
                        binding.tvEmptyHolidays.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvHolidays.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                        adapter.submitList(list)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which the fragment can outlive on the back stack.
        _binding = null
    }
}
