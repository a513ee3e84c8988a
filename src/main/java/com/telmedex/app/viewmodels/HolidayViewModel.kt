package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import com.telmedex.app.repositories.AttendanceRepository
import javax.inject.Inject

// PLACEHOLDER (compile only)
class HolidayViewModel @Inject constructor(private val repository: AttendanceRepository) : ViewModel()
