package com.telmedex.app.activities

import androidx.appcompat.app.AppCompatActivity

// PLACEHOLDER (compile only)
class CameraActivity : AppCompatActivity()
