/*
 * Downloads an image URL into a new JPEG entry in the shared MediaStore images collection, then
 * starts a share intent for its content URI. On Android Q and later the entry is created pending
 * under Pictures/iPush and released once written. Connect and copy block on the caller's
 * dispatcher; only the share launch switches to Main.
 */
package com.calrodor.ipush.activity

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.yy.baselibrary.util.DialogUtil
import com.yy.baselibrary.util.FunctionUtil
import com.yy.baselibrary.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

suspend fun MainActivity.downloadShareAndDeleteImage(
    imageUrl: String,
    context: Context
) {
    var input: InputStream? = null
    try {
        val url = URL(imageUrl)
        val connection = url.openConnection()
        connection.connect()
        input = connection.getInputStream()

        // The millisecond timestamp keeps display names of successive calls distinct.
        val fileName = "temp_shared_image_${System.currentTimeMillis()}.jpg"

        val resolver = context.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/iPush")
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val imageUri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // A null insert result means nothing is written and no share is started.
        if (imageUri != null) {
            // A null output stream skips the copy silently; use closes the stream afterwards.
            resolver.openOutputStream(imageUri)?.use {
                input.copyTo(it)
            }
        }

        // Clear the pending flag so the image becomes visible to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            imageUri?.let { resolver.update(it, contentValues, null, null) }
        }

        Logger.d("圖片已保存: $imageUri")

        withContext(Dispatchers.Main) {
            imageUri?.let { context.startActivity(FunctionUtil.getShareIntent(it)) }
        }

    } catch (e: Exception) {
        Logger.e("下載分享中出錯: ${e.javaClass.simpleName} - ${e.message}")
        e.printStackTrace()
    }finally {
        input?.close()
        DialogUtil.getInstance().dismissLoading()
    }
}
