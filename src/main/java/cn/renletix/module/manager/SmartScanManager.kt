/*
 * Finds files of one FileType on shared storage and returns them as cold Flows of FileInfoWrap
 * from three sources: a java.io.File walk (scanFile), a walk of a granted Storage Access Framework
 * tree under Android/data (scanAndroidDataTree), and MediaStore queries (scanPhoneFiles, via
 * scanMediaStore). The per-source methods pick root paths and pass them to scanPath or scanFile.
 * They then merge the resulting flows, so all roots are collected concurrently, and move the work
 * to Dispatchers.IO. scanPath picks the tree walk only when the API level, the stored grant string
 * and PermissionUtil all allow it. Nothing is read until a returned flow is collected.
 */
package cn.renletix.module.manager

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import cn.renletix.module.ext.getFileExtension
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.module.utils.Preference
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import log.Logger
import filetype.FileExtensions
import filetype.FileType
import filetype.walk
import util.PermissionUtil

class SmartScanManager(val context: Context) {
    /**
     * Read once when the manager is built; every root path below is built from this string.
     */
    val externalRootPath = Environment.getExternalStorageDirectory().absolutePath

    private val dirPermissionPreference = Preference("DirPermission", "")
    /**
     * Delegated to dirPermissionPreference. The code treats its value as a tree URI string, with
     * empty meaning no grant is stored, and scanAndroidDataTree opens it with
     * DocumentFile.fromTreeUri.
     */
    private var dirPermission: String by dirPermissionPreference
    private fun getDirPermission2(): String {
        return dirPermission
    }

    fun scanAllFiles(fileType: FileType): Flow<FileInfoWrap> {
        // 添加扫描路径
        val scanPaths = mutableListOf<Flow<FileInfoWrap>>().apply {
            add(scanFile(externalRootPath, fileType))
            // The tree scan is added only on API 30 (R) and up, when a grant string is stored and
            // PermissionUtil reports access. Otherwise only the plain walk of the root runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getDirPermission2().isNotEmpty()) {
                if (PermissionUtil.hasDataDirPermission(context)) {
                    add(
                        // 需要授权的目录
                        scanAndroidDataTree("$externalRootPath/Android/data", fileType)
                    )
                }
            }
        }
        // merge collects both flows concurrently, so items from the two sources interleave in no
        // fixed order; flowOn moves the walking onto IO threads.
        return scanPaths.merge().flowOn(Dispatchers.IO)
    }

    // 微信及各品牌回收站目录扫描方法
    fun scanWeChatDirs(fileType: FileType): Flow<FileInfoWrap> {
        var weChatRootPath = listOf<String>()
        // A null brand falls to the else branch, and any brand not listed scans the whole external
        // root.
        when (Build.BRAND?.lowercase()) {
            "huawei" -> weChatRootPath = listOf(
                "$externalRootPath/.File_Recycle",
                "$externalRootPath/Pictures/.Gallery2/recycle"
            )

            "xiaomi" -> weChatRootPath = listOf("$externalRootPath/MIUI/Gallery/cloud")
            "nova" -> weChatRootPath = listOf(
                "$externalRootPath/.File_Recycle",
                "$externalRootPath/Pictures/.Gallery2/recycle"
            )

            "oppo" -> weChatRootPath = listOf(externalRootPath)
            "vivo" -> weChatRootPath = listOf(
                "$externalRootPath/.vivoFileRecycleBin",
                "$externalRootPath/Pictures/vivogallery/trash"
            )

            "honor" -> weChatRootPath = listOf(
                "$externalRootPath/.File_Recycle",
                "$externalRootPath/Pictures/.Gallery2/recycle"
            )

            "redmi" -> weChatRootPath = listOf("$externalRootPath/Android/data/com.miui.gallery")
            else -> weChatRootPath = listOf(externalRootPath)
        }
        val scanPaths = mutableListOf<String>().apply {
            addAll(weChatRootPath)
            // Only image scans add this extra Pictures folder.
            if (fileType == FileType.Image) {
                add("$externalRootPath/Pictures/WeiXin") // 添加额外路径
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getDirPermission2().isNotEmpty()) {
                if (PermissionUtil.hasDataDirPermission(context)) {
                    add("$externalRootPath/Android/data/com.tencent.mm")
                } else {
                    // Fallback when the grant is missing: 1000 user indexes times four patterns
                    // gives 4000 candidate paths. A path that does not exist yields nothing,
                    // because the isFile filter drops it.
                    for (i in 0..999) {
                        add("/storage/emulated/$i/tencent/MicroMsg/")
                        add("/mnt/sdcard/$i/tencent/MicroMsg/")
                        add("/storage/emulated/$i/Android/data/com.tencent.mm/MicroMsg/")
                        add("/mnt/sdcard/$i/Android/data/com.tencent.mm/MicroMsg/")
                    }
                }
            } else {
                // The same 4000 candidates are used below API 30 or when no grant string is
                // stored.
                for (i in 0..999) {
                    add("/storage/emulated/$i/tencent/MicroMsg/")
                    add("/mnt/sdcard/$i/tencent/MicroMsg/")
                    add("/storage/emulated/$i/Android/data/com.tencent.mm/MicroMsg/")
                    add("/mnt/sdcard/$i/Android/data/com.tencent.mm/MicroMsg/")
                }
            }
        }
        // Each path goes through scanPath, so Android/data paths take the tree walk only when the
        // grant checks pass. All the flows are merged and run concurrently on IO.
        return scanPaths.map { scanPath(it, fileType) }.merge().flowOn(Dispatchers.IO)
    }

    // 钉钉文件扫描方法
    fun scanDingTalkDirs(fileType: FileType): Flow<FileInfoWrap> {
        // 钉钉文件根目录
        val dingTalkRootPath =
            "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/com.alibaba.android.rimet"
        val dingTalkRootPath2 =
            "${Environment.getExternalStorageDirectory().absolutePath}/DingTalk"
        // Both roots go through scanPath. The second has no /Android/data in its path, so it is
        // always walked as plain files.
        return listOf(dingTalkRootPath, dingTalkRootPath2).map {
            scanPath(it, fileType)
        }.merge().flowOn(Dispatchers.IO)
    }

    // 通过已授权的 Android/data 目录树（SAF）扫描文件
    fun scanAndroidDataTree(path: String, fileType: FileType): Flow<FileInfoWrap> {
        // Strips the "/storage/emulated/<user id>/Android/data" prefix and keeps the package
        // part. For "/storage/emulated/0/Android/data/com.tencent.mm" this leaves
        // "/com.tencent.mm". A path that does not match is appended whole, segment by segment.
        val uriPath = path.replace("/storage/emulated/[0-9]+/Android/data".toRegex(), "")
        // Empty segments, such as the one before the leading slash, are skipped. Each real segment
        // adds one encoded slash and its name, so "/pkg" appends "%2Fpkg".
        val uriPaths = uriPath.split("/")
        val stringBuilder =
            StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata")
        uriPaths.forEach {
            if (it.isNotEmpty()) {
                stringBuilder.append("%2F").append(it)
            }
        }
        val uri = stringBuilder.toString().toUri()
        Logger.d("scanPath=${path}")
        Logger.d("uri=${uri}")
        // If this is null, directionDocumentFile is null too and the method returns emptyFlow.
        val documentFile = DocumentFile.fromTreeUri(context, getDirPermission2().toUri())
        // The target is found in one of three ways: the grant itself when the built uri equals it,
        // a direct child of the grant with an equal uri, or, for the com.tencent.mm path, that
        // child's MicroMsg subfolder. Only one level below the grant is searched, so a deeper path
        // finds nothing.
        val directionDocumentFile = if (documentFile?.uri == uri) {
            documentFile
        } else {
            if (path.contains("com.tencent.mm")) {
                documentFile?.listFiles()?.firstOrNull { it.uri == uri }?.listFiles()
                    ?.firstOrNull { it.name == "MicroMsg" }
            } else {
                documentFile?.listFiles()?.firstOrNull { it.uri == uri }
            }
        }
        Logger.d("directionDocumentFile=${directionDocumentFile?.uri}")
        return directionDocumentFile?.let { documentTree ->
            flow {
                // walk runs inside the flow builder, so the tree is read only on collection. Only
                // files larger than 5 * 1024 = 5120 bytes pass, and any uri containing this app's
                // package name is dropped.
                documentTree.walk()
                    .filter { it.isFile && it.length() > 5 * 1024 }
                    .filter { !it.uri.toString().contains(context.packageName) }
                    .filter { MimeTypeMap.getFileExtensionFromUrl(it.uri.toString()) !in listOf("DS_Store", "xlog", "log", "cnt", "cache", "dat", "idx", "cnt", "log", "livelog") }
                    .filter {
                        // The when checks IMAGE, VIDEO, AUDIO and DOCUMENT in that order and takes
                        // the first hit. An unknown or null extension becomes Other, so an Other
                        // scan returns every remaining file that no set claims.
                        when (getFileExtension(it, context)?.lowercase()) {
                            in FileExtensions.IMAGE -> FileType.Image
                            in FileExtensions.VIDEO -> FileType.Video
                            in FileExtensions.AUDIO -> FileType.Audio
                            in FileExtensions.DOCUMENT -> FileType.Document
                            else -> FileType.Other
                        } == fileType
                    }
                    .map {
                        // name falls back to empty, and path is the document uri string, not a
                        // filesystem path. mimeType holds the extension from getFileExtension, or
                        // empty.
                        FileInfoWrap(
                            name = it.name ?: "",
                            path = it.uri.toString(),
                            size = it.length(),
                            lastModified = it.lastModified(),
                            mimeType = getFileExtension(it, context) ?: "",
                            fileType = fileType,
                        )
                    }
                    .forEach { emit(it) }
            }
        }
            ?: emptyFlow()
    }

    // 文件遍历逻辑
    fun scanFile(path: String, fileType: FileType): Flow<FileInfoWrap> {
        // There is no flowOn here, so the File walk runs on the collector's dispatcher unless the
        // caller adds one, as the merge-based methods do.
        return flow {
            // The walk is lazy and top-down. The same size, own-package and extension filters as
            // the tree scan apply, with the extension taken from File.extension, the text after
            // the last dot of the name.
            File(path)
                .walk(FileWalkDirection.TOP_DOWN)
                .filter { it.isFile && it.length() > 5 * 1024 }
                .filter { !it.absolutePath.contains(context.packageName) }
                .filter { it.extension !in listOf("DS_Store", "xlog", "log", "cnt", "cache", "dat", "idx", "cnt") }
                .filter {
                    when (getFileExtension(it, context)?.lowercase()) {
                        in FileExtensions.IMAGE -> FileType.Image
                        in FileExtensions.VIDEO -> FileType.Video
                        in FileExtensions.AUDIO -> FileType.Audio
                        in FileExtensions.DOCUMENT -> FileType.Document
                        else -> FileType.Other
                    } == fileType
                }
                .map {
                    // Unlike the tree scan, path here is an absolute filesystem path, so consumers
                    // get both forms depending on the source.
                    FileInfoWrap(
                        name = it.name,
                        path = it.absolutePath,
                        size = it.length(),
                        lastModified = it.lastModified(),
                        mimeType = getFileExtension(it, context) ?: "",
                        fileType = fileType,
                    )
                }
                .forEach { emit(it) }
        }
    }

    // 处理 MediaStore 查询
    fun scanMediaStore(fileType: FileType): Flow<FileInfoWrap> {
        // Image, Video and Audio each merge the external and internal MediaStore volumes and wait
        // 500 ms before the queries start. Document and Other get nothing from MediaStore.
        return when (fileType) {
            // 处理图片文件的查询
            FileType.Image -> {
                // 合并来自外部存储和内部存储的图片查询流
                listOf(
                    scanPhoneFiles(
                        context,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        fileType
                    ),
                    scanPhoneFiles(
                        context,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                        fileType
                    )
                ).merge()
                    .onStart { delay(500) }
                    .flowOn(Dispatchers.IO)
            }
            // 处理视频文件的查询
            FileType.Video -> {
                // 合并来自外部存储和内部存储的视频查询流
                listOf(
                    scanPhoneFiles(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fileType),
                    scanPhoneFiles(context, MediaStore.Video.Media.INTERNAL_CONTENT_URI, fileType)
                ).merge()
                    .onStart { delay(500) }
                    .flowOn(Dispatchers.IO)
            }
            // 处理音频文件的查询
            FileType.Audio -> {
                // 合并来自外部存储和内部存储的音频查询流
                listOf(
                    scanPhoneFiles(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fileType),
                    scanPhoneFiles(context, MediaStore.Audio.Media.INTERNAL_CONTENT_URI, fileType)
                ).merge()
                    .onStart { delay(500) }
                    .flowOn(Dispatchers.IO)
            }
            // 其他文件类型暂不支持
            else -> {
                emptyFlow()
            }
        }
    }

    /**
     * 扫描并获取指定内容URI下的媒体文件列表。
     * 此函数通过上下文和内容URI来查询设备上的媒体文件。
     *
     * @param context 用于访问内容解析器的上下文。
     * @param uri 要查询的文件类型的内容URI。
     * @param fileType 赋给每个扫描结果的文件类型。
     * @return 一个Flow，它将发射FileInfoWrap对象，包含每个扫描到的文件信息。
     */
    fun scanPhoneFiles(
        context: Context,
        uri: Uri,
        fileType: FileType
    ): Flow<FileInfoWrap> = flow {
        // 初始化cursor并执行查询，获取媒体文件列表。
        // use closes it once the rows are read or the scan ends early; a null query result skips
        // both the loop and the close.
        context.applicationContext?.contentResolver?.query(
            uri,
            null,
            null,
            null,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )?.apply { use {
            // Rows arrive newest-modified first. lastModified is filled from DATE_ADDED, which
            // MediaStore stores in seconds, turned into the milliseconds the file walk gives.
            while (moveToNext()) {
                // The ImageColumns names come from MediaColumns, so these lookups also work for
                // the video and audio URIs. A missing column or a read error makes this row null,
                // and the row is skipped.
                try {
                    // 在循环中获取当前行每列的值。
                    val fileName =
                        getString(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    val filePath =
                        getString(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    val mimeType =
                        getString(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE))
                    val dateAdded =
                        getLong(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED))
                    val size = getLong(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE))
                    // Example: a DATE_ADDED of 1000 seconds becomes a lastModified of 1000000 ms.
                    FileInfoWrap(fileName, filePath, size, dateAdded * 1000, mimeType, fileType)
                } catch (_: Exception) {
                    // 忽略异常，继续处理下一行。
                    null
                }?.also {
                    // Emitted outside the try, so a cancelled or failing collector ends the scan.
                    emit(it)
                    // Pauses 5 ms after each emitted row, so 1000 rows add at least 5 seconds.
                    // Each pause is also a point where cancellation stops the loop.
                    delay(5)
                }
            }
        } }
    }

    /**
     * Both package folders under Android/data go through scanPath. Each is walked as a document
     * tree when the grant checks pass, and as plain files otherwise.
     */
    fun scanQqDirs(fileType: FileType): Flow<FileInfoWrap> {
        val qqRootPath =
            "${externalRootPath}/Android/data/com.tencent.mobileqq"
        val qqRootPath2 =
            "${externalRootPath}/Android/data/com.tencent.mtt"
        return listOf(qqRootPath, qqRootPath2).map {
            scanPath(it, fileType)
        }.merge().flowOn(Dispatchers.IO)
    }

    /**
     * Single root, still routed through scanPath so the same grant checks pick the tree walk or
     * the file walk.
     */
    fun scanWeWorkDirs(fileType: FileType): Flow<FileInfoWrap> {
        val weWorkRootPath =
            "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/com.tencent.wework"
        return scanPath(weWorkRootPath, fileType).flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same grant branches as scanWeChatDirs but without per-brand roots, and it walks
     * Pictures/WeiXin for every fileType. With a grant, the data folder goes through scanPath,
     * which takes the tree route because every condition it checks already holds.
     */
    fun scanWeChatFiles(fileType: FileType): Flow<FileInfoWrap> {
        val scanPaths = mutableListOf<Flow<FileInfoWrap>>().apply {
            add(
                scanFile("$externalRootPath/Pictures/WeiXin", fileType)
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getDirPermission2().isNotEmpty()) {
                if (PermissionUtil.hasDataDirPermission(context)) {
                    add(scanPath("$externalRootPath/Android/data/com.tencent.mm", fileType))
                } else {
                    // Without access, 4000 scanFile flows are merged. Each walks only on
                    // collection, and merge runs them all concurrently.
                    for (i in 0..999) {
                        add(scanFile("/storage/emulated/$i/tencent/MicroMsg/", fileType))
                        add(scanFile("/mnt/sdcard/$i/tencent/MicroMsg/", fileType))
                        add(scanFile("/storage/emulated/$i/Android/data/com.tencent.mm/MicroMsg/", fileType))
                        add(scanFile("/mnt/sdcard/$i/Android/data/com.tencent.mm/MicroMsg/", fileType))
                    }
                }
            } else {
                for (i in 0..999) {
                    add(scanFile("/storage/emulated/$i/tencent/MicroMsg/", fileType))
                    add(scanFile("/mnt/sdcard/$i/tencent/MicroMsg/", fileType))
                    add(scanFile("/storage/emulated/$i/Android/data/com.tencent.mm/MicroMsg/", fileType))
                    add(scanFile("/mnt/sdcard/$i/Android/data/com.tencent.mm/MicroMsg/", fileType))
                }
            }
        }
        return scanPaths.merge().flowOn(Dispatchers.IO)
    }

    // 辅助方法：有 Android/data 目录授权时走目录树扫描，否则直接遍历文件
    fun scanPath(path: String, fileType: FileType): Flow<FileInfoWrap> {
        // All four checks must hold for the tree route. Any other path, such as a folder outside
        // Android/data, is walked with java.io.File.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getDirPermission2().isNotEmpty() && PermissionUtil.hasDataDirPermission(
                context
            ) && path.contains("/Android/data")
        ) {
            scanAndroidDataTree(path, fileType)
        } else {
            scanFile(path, fileType)
        }
    }
}
