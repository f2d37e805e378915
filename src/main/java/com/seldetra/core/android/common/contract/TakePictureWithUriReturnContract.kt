package com.seldetra.core.android.common.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

class TakePictureWithUriReturnContract : ActivityResultContract<Uri, Pair<Boolean, Uri>>() {

    /**
     * Set in createIntent and read in parseResult; if parseResult runs on an instance that never
     * called createIntent (for example after recreation), it returns Uri.EMPTY with the result.
     */
    private lateinit var imageUri: Uri

    override fun createIntent(context: Context, input: Uri): Intent {
        imageUri = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SynchronousResult<Pair<Boolean, Uri>>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri> {
        // The Uri comes back even when capture fails; only the Boolean tells whether the camera
        // returned RESULT_OK.
        return (resultCode == Activity.RESULT_OK) to if (::imageUri.isInitialized) imageUri else Uri.EMPTY
    }
}
