/*
 * onCreate inflates the layout, sets the back icon from the injected UIConfig, creates a
 * one-thread executor and starts the camera. startCamera waits for the camera provider on the main
 * thread, then binds a preview and an image analysis use case to this activity's lifecycle. Each
 * frame goes through analyze on the executor to ML Kit's barcode client, whose results return on
 * the main thread to onScanned. onDestroy shuts down the executor and closes the client.
 */
package com.seldetra.core.android.main

import android.content.Intent
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.contract.ScannerActivityContract
import com.seldetra.core.android.databinding.ActivityFullScannerBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Full-screen QR scanner started through [ScannerActivityContract]: the camera preview fills the
 * screen and the first code read is handed back as the activity result.
 */
@AndroidEntryPoint
class FullScannerActivity : Hilt_FullScannerActivity() {

    @Inject
    lateinit var uiConfig: UIConfig

    private lateinit var binding: ActivityFullScannerBinding
    private lateinit var cameraExecutor: ExecutorService
    /**
     * The default client is built without format options, so it looks for every barcode format ML
     * Kit supports.
     */
    private val scanner = BarcodeScanning.getClient()
    /**
     * Read and written only on the main thread, because the success listener runs on the main
     * executor.
     */
    private var scanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setImageResource(uiConfig.backButtonIcon)
        binding.backButton.setOnClickListener { finish() }
        // A single background thread, so frames are analyzed in order and off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor after the future completes, so get() returns at
        // once.
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.surfaceProvider = binding.viewFinder.surfaceProvider
            // Keeping only the latest frame drops frames that arrive while one is still being
            // analyzed, so a slow scan never builds a backlog.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(cameraExecutor) { imageProxy -> analyze(imageProxy) }
            // Removes any earlier binding, for example from a repeated startCamera, before the two
            // use cases are bound.
            provider.unbindAll()
            // Binding to this activity stops the camera when the activity stops and releases it
            // when the activity is destroyed.
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(this))
    }

    @OptIn(ExperimentalGetImage::class)
    private fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // A frame without an image is closed at once, because the analyzer receives no further
        // frames until each proxy is closed.
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        // The complete listener closes the proxy after success or failure, which lets the next
        // frame in.
        scanner.process(image)
            .addOnSuccessListener(ContextCompat.getMainExecutor(this)) { barcodes ->
                barcodes.firstNotNullOfOrNull { it.rawValue }?.let { onScanned(it) }
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    fun onScanned(value: String) {
        // Frames keep arriving until the activity is gone; only the first code is returned.
        if (scanned) return
        scanned = true
        // ScannerActivityContract reads the value back under this same key.
        setResult(RESULT_OK, Intent().putExtra(ScannerActivityContract.ARG_SCANNED_VALUE, value))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets the running analysis finish but accepts no new frames.
        cameraExecutor.shutdown()
        scanner.close()
    }
}
