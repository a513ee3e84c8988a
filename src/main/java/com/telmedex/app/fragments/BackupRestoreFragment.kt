/*
 * Screen that saves the database to a document the user creates, and restores it from a document
 * the user opens. Each system picker returns a URI, which is passed with the context to the view
 * model's export or restore call. Progress and results arrive on backupStatus, which is collected
 * while the view is started, and each status is shown as a toast.
 */
package com.telmedex.app.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.databinding.FragmentBackupRestoreBinding
import com.telmedex.app.viewmodels.BackupRestoreViewModel
import com.telmedex.app.viewmodels.BackupRestoreViewModel.BackupStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class BackupRestoreFragment : Hilt_BackupRestoreFragment() {

    private var _binding: FragmentBackupRestoreBinding? = null
    private val binding get() = _binding!!

    private val viewModel: BackupRestoreViewModel by viewModels()

    /**
     * The picker returns null when the user cancels, and then nothing is exported; the
     * octet-stream type marks the file as raw bytes.
     */
    private val createBackup = registerForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        if (uri != null) viewModel.exportDatabase(requireContext(), uri)
    }
    /**
     * Likewise, a cancelled open leaves the database untouched.
     */
    private val openBackup = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.restoreDatabase(requireContext(), uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBackupRestoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name is only a suggestion, which the user may change in the picker.
        binding.btnCreateBackup.setOnClickListener { createBackup.launch("my_attendance_backup.db") }
        // Files of any type are offered in the picker.
        binding.btnRestoreBackup.setOnClickListener { openBackup.launch(arrayOf("*/*")) }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every status, LOADING included, produces its own toast.
                    viewModel.backupStatus.collect { status ->
                        val message = when (status) {
                            BackupStatus.LOADING -> "Working..."
                            BackupStatus.EXPORT_SUCCESS -> "Backup saved"
                            BackupStatus.IMPORT_SUCCESS -> "Backup restored"
                            is BackupStatus.ERROR -> status.msg
                        }
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        // The main screen is opened anew so every list reads the restored database.
                        // The restore closed the Room singleton, whose cached write statements and
                        // change tracking stay bound to the closed connection, so the process ends
                        // and the screen starts in a new one.
                        if (status == BackupStatus.IMPORT_SUCCESS) {
                            // NEW_TASK together with CLEAR_TASK removes the current task's
                            // activities and starts MainActivity as the root of a new task.
                            startActivity(Intent(requireContext(), MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            Process.killProcess(Process.myPid())
                        }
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
