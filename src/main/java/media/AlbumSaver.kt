package media

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object AlbumSaver {

    /**
     * 分享修复后的照片
     */
    fun save(context: Context, path: String) {
        val uri = FileProvider.getUriForFile(context, "cn.dravato.photorecover.fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
