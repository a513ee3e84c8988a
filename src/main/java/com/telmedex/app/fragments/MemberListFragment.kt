package com.telmedex.app.fragments

import androidx.fragment.app.Fragment
import com.telmedex.app.repositories.AttendanceRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// PLACEHOLDER (compile only): replaced by the screen's real fragment
@AndroidEntryPoint(Fragment::class)
class MemberListFragment : Hilt_MemberListFragment() {}
