package ext

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream
import java.net.URLConnection

/**
 * 把流写入系统相册，返回新图片的 Uri，失败返回 null
 */
fun InputStream.writeToAlbum(context: Context, displayName: String, relativePath: String?): Uri? {
    val dir = relativePath ?: Environment.DIRECTORY_PICTURES
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
    values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(displayName) ?: "image/jpeg")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
    } else {
        val target = Environment.getExternalStoragePublicDirectory(dir)
        target.mkdirs()
        values.put(MediaStore.Images.Media.DATA, File(target, displayName).absolutePath)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    val output = resolver.openOutputStream(uri)
    if (output == null) {
        resolver.delete(uri, null, null)
        return null
    }
    output.use { copyTo(it) }
    return uri
}
