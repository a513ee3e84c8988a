package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import com.telmedex.app.repositories.AttendanceRepository
import javax.inject.Inject

// PLACEHOLDER (compile only)
class GroupViewModel @Inject constructor(private val repository: AttendanceRepository) : ViewModel()
