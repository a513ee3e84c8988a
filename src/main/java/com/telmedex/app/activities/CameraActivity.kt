/*
 * Asks for camera permission if needed, binds a preview and an ImageCapture use case to this
 * activity's lifecycle, and saves a JPEG when the capture button is pressed. The permission
 * callback, startCamera and capture share imageCapture, and capture does nothing until
 * startCamera's listener has set it. A denied permission finishes the activity without a result,
 * and a failed save shows a toast and keeps the activity open for another try.
 */
package com.telmedex.app.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.telmedex.app.databinding.ActivityCameraBinding
import java.io.File

/**
 * Takes one photo with the back camera into the app's files dir and returns its path in
 * EXTRA_PHOTO_PATH.
 */
class CameraActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraBinding
    /**
     * Null until the camera provider is ready; capture checks it to decide whether a shot can be
     * taken.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Created as a field initializer because activity-result launchers must be registered before
     * the activity reaches STARTED.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCapture.setOnClickListener { capture() }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // getInstance returns a future; this listener runs on the main executor once the provider
        // is ready, so touching the view finder here is on the UI thread.
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = ImageCapture.Builder().build()
            // Unbinding first keeps binding from failing over use cases already bound, for example
            // when startCamera runs again after permission is granted.
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun capture() {
        val capture = imageCapture ?: return
        // The current time in milliseconds gives each capture its own file name in filesDir.
        val file = File(filesDir, "member_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The caller reads the saved file's absolute path from EXTRA_PHOTO_PATH in the
                    // result intent.
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_PHOTO_PATH, file.absolutePath))
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    Toast.makeText(this@CameraActivity, "Photo failed: ${exception.message}", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    companion object {
        const val EXTRA_PHOTO_PATH = "photo_path"
    }
}
