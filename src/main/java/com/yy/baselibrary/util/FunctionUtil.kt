package com.yy.baselibrary.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yy.baselibrary.R
import java.text.DecimalFormat
import java.util.Locale

/**
 * 通用工具类
 */
object FunctionUtil {

    private fun getResourceType(context: Context, resId: Int): String? {
        if (resId == 0) return null
        return try {
            context.resources.getResourceTypeName(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * True only when the id names an existing string resource.
     */
    fun isStringResValid(context: Context, @StringRes resId: Int): Boolean =
        getResourceType(context, resId) == "string"

    /**
     * True only when the id names an existing drawable (or mipmap) resource.
     */
    fun isDrawableResValid(context: Context, @DrawableRes resId: Int): Boolean =
        getResourceType(context, resId).let { it == "drawable" || it == "mipmap" }

    /**
     * Saves the bitmap as a JPEG to the gallery (Pictures) through MediaStore and toasts on
     * success. A null bitmap saves nothing.
     */
    fun saveMediaToStorage(
        context: Context,
        bitmap: Bitmap?,
        contentResolver: ContentResolver,
        fileName: String
    ) {
        bitmap ?: return
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        try {
            val imageUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return
            val saved = contentResolver.openOutputStream(imageUri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
            // Clears the pending flag so the image becomes visible to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(imageUri, contentValues, null, null)
            }
            if (saved) {
                ToastUtil.showToast(context, R.string.text_save_image_success)
            }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    /**
     * A chooser for sharing one image.
     */
    fun getShareIntent(uri: Uri): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(intent, null)
    }

    /**
     * The default locale's code, e.g. zh_TW.
     */
    fun getCurrentLocaleCode(): String = Locale.getDefault().toString()

    /**
     * The default locale's language and country as a tag, e.g. zh-TW, zh-CN or en-US; only the
     * language when no country is set.
     */
    fun getCurrentLanguage(): String {
        val locale = Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language else "${locale.language}-${locale.country}"
    }

    /**
     * Grouped, with at most two decimals: 1234.5 gives "1,234.5", 150.0 gives "150".
     */
    fun formatNumber(number: Double): String = DecimalFormat("#,##0.##").format(number)
}
