/*
 * Gates entry to MainActivity behind a four-digit PIN keypad or, when preferences enable it, a
 * biometric prompt. Digit keys append to the shared entered buffer, and showDots mirrors that
 * buffer as four tinted dots. On the fourth digit, press compares the buffer with the PIN stored
 * in PreferenceManager. A match or a successful biometric check both go through unlock, which
 * starts MainActivity and finishes this activity.
 */
package com.telmedex.app.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telmedex.app.R
import com.telmedex.app.databinding.ActivityAppLockBinding
import com.telmedex.app.settings.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class AppLockActivity : Hilt_AppLockActivity() {
    @Inject
    lateinit var preferenceManager: PreferenceManager

    private lateinit var binding: ActivityAppLockBinding
    /**
     * Holds the digits typed so far, never more than four; the key handlers, press and showDots
     * all share it.
     */
    private val entered = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvLockHint.text = "Enter PIN"

        // The list order maps index to digit, so btnKey0 sends 0 and btnKey9 sends 9.
        listOf(binding.btnKey0, binding.btnKey1, binding.btnKey2, binding.btnKey3, binding.btnKey4,
            binding.btnKey5, binding.btnKey6, binding.btnKey7, binding.btnKey8, binding.btnKey9
        ).forEachIndexed { digit, key -> key.setOnClickListener { press(digit) } }
        binding.btnKeyDel.setOnClickListener {
            if (entered.isNotEmpty()) entered.deleteCharAt(entered.length - 1)
            showDots()
        }
        // Stays hidden until the preference read below confirms biometrics are on; INVISIBLE keeps
        // the key's slot in the keypad layout.
        binding.btnKeyBio.visibility = View.INVISIBLE
        binding.btnKeyBio.setOnClickListener { showBiometricPrompt() }
        lifecycleScope.launch {
            // first() reads the stored value once, so a later change to the setting does not show
            // or hide the key.
            if (preferenceManager.biometricEnabledFlow.first()) binding.btnKeyBio.visibility = View.VISIBLE
        }
    }

    private fun press(digit: Int) {
        // Ignores digit keys once four are entered, so a fifth digit is never appended while the
        // PIN is checked.
        if (entered.length == 4) return
        entered.append(digit)
        showDots()
        if (entered.length == 4) {
            // The buffer is copied before the coroutine runs, so a Delete press during the
            // stored-PIN read cannot change the value being compared.
            val pin = entered.toString()
            lifecycleScope.launch {
                // The comparison is exact string equality, e.g. keys 1, 2, 3, 4 give "1234", which
                // must match the stored value character for character; a null stored PIN never
                // matches.
                if (pin == preferenceManager.pinCodeFlow.first()) {
                    unlock()
                } else {
                    binding.tvLockHint.text = "Wrong PIN"
                    // Clearing the buffer resets all four dots to grey so a new attempt starts
                    // from zero digits.
                    entered.clear()
                    showDots()
                }
            }
        }
    }

    private fun showDots() {
        listOf(binding.dot1, binding.dot2, binding.dot3, binding.dot4).forEachIndexed { i, dot ->
            val color = if (i < entered.length) R.color.primary else R.color.grey_400
            dot.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, color))
        }
    }

    private fun showBiometricPrompt() {
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success is handled; a failed or cancelled prompt leaves the user on the
                // keypad.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = unlock()
            })
        // BiometricPrompt requires negative button text when device credentials are not allowed;
        // pressing that button closes the prompt and returns to the keypad.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("Unlock")
                .setNegativeButtonText("Use PIN")
                .build()
        )
    }

    private fun unlock() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the lock screen, so Back from MainActivity does not return to it.
        finish()
    }
}
