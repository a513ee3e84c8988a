/*
 * Edits the app settings: theme, date format and default attendance status through three spinners,
 * and PIN lock and biometric unlock through two switches. Values flow from the view model into the
 * widgets while the view is STARTED, and user changes flow back through view model setters. Two
 * guards keep a value set from the view model from being written straight back. Spinner callbacks
 * skip positions equal to the stored value, and switches are updated with their listeners
 * detached. Turning PIN lock on goes through a dialog and saves only once a valid PIN is entered.
 */
package com.telmedex.app.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telmedex.app.databinding.FragmentSettingsBinding
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.utils.onItemSelected
import com.telmedex.app.viewmodels.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Pairs of stored value and label; the stored value is what is compared with and written to
     * the view model.
     */
    private val themes = listOf("system" to "System default", "light" to "Light", "dark" to "Dark")
    private val dateFormats = listOf("dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd")
    private val statuses = AttendanceStatus.values().toList()

    /**
     * Switching on saves nothing yet, because askPin either saves or resets the switch; switching
     * off saves at once.
     */
    private val pinListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        if (checked) askPin() else viewModel.setPinLockEnabled(false)
    }
    private val biometricListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setBiometricEnabled(checked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A selection equal to the stored value is ignored, so setting a spinner from the collected
        // state writes nothing back.
        setupSpinner(binding.spSettingsTheme, themes.map { "Theme: ${it.second}" }) {
            // Example: picking "Theme: Dark" gives position 2 and stored value "dark", which is
            // written only if the current mode differs.
            if (themes[it].first != viewModel.themeMode.value) viewModel.setThemeMode(themes[it].first)
        }
        setupSpinner(binding.spSettingsDateFormat, dateFormats.map { "Date format: $it" }) {
            if (dateFormats[it] != viewModel.dateFormat.value) viewModel.setDateFormat(dateFormats[it])
        }
        setupSpinner(binding.spSettingsDefaultStatus, statuses.map { "Default status: ${it.displayName}" }) {
            if (statuses[it] != viewModel.defaultStatus.value) viewModel.setDefaultStatus(statuses[it])
        }
        binding.switchPinLock.setOnCheckedChangeListener(pinListener)
        binding.switchBiometric.setOnCheckedChangeListener(biometricListener)
        observeViewModel()
    }

    private fun setupSpinner(spinner: Spinner, labels: List<String>, onSelected: (Int) -> Unit) {
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels)
        spinner.onItemSelectedListener = onItemSelected(onSelected)
    }

    private fun askPin() {
        val input = EditText(requireContext()).apply {
            id = android.R.id.edit
            hint = "4-digit PIN"
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        // Set only on a valid PIN, so the dismiss listener can tell a successful Set from Cancel,
        // a back press or an invalid entry.
        var accepted = false
        AlertDialog.Builder(requireContext())
            .setTitle("Set PIN")
            .setView(input)
            .setPositiveButton("Set") { _, _ ->
                val pin = input.text.toString()
                // Exactly four characters, each a digit: "1234" passes, while "123" and "12a4" do
                // not.
                if (pin.length == 4 && pin.all { it.isDigit() }) {
                    accepted = true
                    viewModel.setPinCode(pin)
                    viewModel.setPinLockEnabled(true)
                } else {
                    Toast.makeText(requireContext(), "The PIN must be 4 digits", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .setOnDismissListener { if (!accepted) setChecked(binding.switchPinLock, false, pinListener) }
            .show()
    }

    // Sets a switch without calling its listener, so state coming from the view model is not written back.
    private fun setChecked(switch: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        // Restoring the listener after the change keeps later user taps saving as usual.
        switch.setOnCheckedChangeListener(listener)
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.themeMode.collect { mode ->
                        binding.spSettingsTheme.setSelection(themes.indexOfFirst { it.first == mode }.coerceAtLeast(0))
                    }
                }
                launch {
                    viewModel.dateFormat.collect { format ->
                        binding.spSettingsDateFormat.setSelection(dateFormats.indexOf(format).coerceAtLeast(0))
                    }
                }
                launch {
                    viewModel.defaultStatus.collect { status ->
                        binding.spSettingsDefaultStatus.setSelection(statuses.indexOf(status))
                    }
                }
                launch {
                    viewModel.pinLockEnabled.collect { enabled ->
                        setChecked(binding.switchPinLock, enabled, pinListener)
                        // Biometric unlock can be toggled only while PIN lock is on; its stored
                        // value is left as it is when PIN lock turns off.
                        binding.switchBiometric.isEnabled = enabled
                    }
                }
                launch {
                    viewModel.biometricEnabled.collect { enabled ->
                        setChecked(binding.switchBiometric, enabled, biometricListener)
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
