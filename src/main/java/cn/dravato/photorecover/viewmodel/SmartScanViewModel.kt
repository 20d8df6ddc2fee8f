/*
 * Scans device storage for recoverable images, videos and documents, and lets the user filter,
 * sort, export and check membership state. The init block builds a LiveData whose body picks a
 * SmartScanManager flow by scanType; converting it to a flow and sharing it in the custom scope
 * starts a scan whenever fileInfoWrapFlow gets a subscriber. Each scanned item is both emitted and
 * kept in fileInfoList, and filterData later reads that list and posts the filtered, sorted copy
 * to fileInfoWrapLiveData. The end of a scan, whether normal, failed or requested through
 * stopScan, is signalled by emitting true on scanStateChannel.
 */
package cn.dravato.photorecover.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.ext.copyStream
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.manager.SmartScanManager
import cn.renletix.module.model.FileInfoWrap
import filetype.FileType
import filetype.excelMimeTypes
import filetype.pdfMimeTypes
import filetype.pptMimeTypes
import filetype.txtMimeTypes
import filetype.wordMimeTypes
import filter.SelectItem
import storage.FileDirs
import java.io.File
import java.util.Calendar
import java.util.Locale
import log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import vip.VipState

/**
 * Holds the scan state shared by the flow body, the filters and the export; scanType must be set
 * before a subscriber starts the scan.
 */
class SmartScanViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Chooses the source in fileInfoWrapLiveDataBody; 0 to 20 are handled and any other value
     * throws when the scan starts.
     */
    var scanType = 0
    /**
     * Set false when a scan starts and true once it completes, fails or stopScan runs.
     */
    var scanning = false
    /**
     * Every item of the current scan, cleared when a new scan starts, and the input of filterData.
     */
    val fileInfoList = mutableListOf<FileInfoWrap>()


    val apiService by lazy { RetrofitManager.getInstance().getApiService() }
    val scanManager by lazy { SmartScanManager(getApplication<BaseApplication>().applicationContext) }

    /**
     * Backs the shared scan flow and is cancelled in onCleared, so the scan does not outlive the
     * view model.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val fileInfoWrapFlow: SharedFlow<FileInfoWrap>
    val fileInfoWrapLiveData = MutableLiveData<List<FileInfoWrap>>()
    /**
     * Starts out as the same object that filterData posts to.
     */
    var resultLiveData: LiveData<List<FileInfoWrap>> = fileInfoWrapLiveData

    /**
     * Has no replay or buffer, so a true emitted while nobody collects is dropped.
     */
    val scanStateChannel = MutableSharedFlow<Boolean>()
    var scanStateFlow: SharedFlow<Boolean> = scanStateChannel


    init {
        // Holds false and is never changed here, so switchMap runs the scan body once, when the
        // result first becomes active.
        val fileInfoWrapTrigger = MutableLiveData(false)
        // This local value is separate from the fileInfoWrapLiveData property, which gets only
        // filtered lists.
        val fileInfoWrapLiveData = fileInfoWrapTrigger.switchMap {
            liveData<FileInfoWrap> {
                fileInfoWrapLiveDataBody()
            }
        }
        // WhileSubscribed(5000) keeps the upstream alive for five seconds after the last
        // subscriber leaves; with replay 0 a late subscriber misses earlier items, which stay
        // available in fileInfoList.
        fileInfoWrapFlow = fileInfoWrapLiveData.asFlow().shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 0
        )
    }

    private suspend fun LiveDataScope<FileInfoWrap>.fileInfoWrapLiveDataBody() {
        // scanType is read after this pause, so its value at that moment decides the source.
        delay(500)
        // scanType selects the source that is scanned
        val flow = when (scanType) {
            0 -> {
                scanManager.scanMediaStore(FileType.Image)
            }

            1 -> {
                scanManager.scanMediaStore(FileType.Video)
            }

            2 -> {
                scanManager.scanMediaStore(FileType.Document)
            }

            3 -> {
                scanManager.scanWeChatFiles(FileType.Image)
            }

            4 -> {
                scanManager.scanQqDirs(FileType.Image)
            }

            5 -> {
                scanManager.scanAllFiles(FileType.Image)
            }

            6 -> {
                // fileType is fixed to Image, so on Q and above both Downloads collections are
                // scanned, and below Q the external and internal image collections are scanned.
                val fileType: FileType = FileType.Image
                val flows = ArrayList<Flow<FileInfoWrap>>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    flows.add(
                        scanManager.scanPhoneFiles(
                            scanManager.context,
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            fileType
                        )
                    )
                    flows.add(
                        scanManager.scanPhoneFiles(
                            scanManager.context,
                            MediaStore.Downloads.INTERNAL_CONTENT_URI,
                            fileType
                        )
                    )
                } else if (fileType == FileType.Image) {
                    flows.add(
                        scanManager.scanPhoneFiles(
                            scanManager.context,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            fileType
                        )
                    )
                    flows.add(
                        scanManager.scanPhoneFiles(
                            scanManager.context,
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                            fileType
                        )
                    )
                } else if (fileType == FileType.Video) {
                    flows.add(
                        scanManager.scanPhoneFiles(
                            scanManager.context,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            fileType
                        )
                    )
                    flows.add(
                        scanManager.scanPhoneFiles(
                            scanManager.context,
                            MediaStore.Video.Media.INTERNAL_CONTENT_URI,
                            FileType.Video
                        )
                    )
                }
                // Merging runs the two queries concurrently and interleaves their items, all on
                // the IO dispatcher.
                merge(*flows.toTypedArray()).flowOn(Dispatchers.IO)
            }

            7 -> {
                scanManager.scanWeWorkDirs(FileType.Image)
            }

            8 -> {
                scanManager.scanDingTalkDirs(FileType.Image)
            }

            9 -> {
                scanManager.scanWeChatFiles(FileType.Video)
            }

            10 -> {
                scanManager.scanQqDirs(FileType.Video)
            }

            11 -> {
                scanManager.scanAllFiles(FileType.Video)
            }

            12 -> {
                scanManager.scanPath(
                    "${scanManager.externalRootPath}/Android/data/com.ss.android.ugc.aweme",
                    FileType.Video
                ).flowOn(Dispatchers.IO)
            }

            13 -> {
                scanManager.scanPath(
                    "${scanManager.externalRootPath}/Android/data/com.smile.gifmaker",
                    FileType.Video
                ).flowOn(Dispatchers.IO)
            }

            14 -> {
                scanManager.scanWeChatDirs(FileType.Video)
            }

            15 -> {
                scanManager.scanWeChatFiles(FileType.Document)
            }

            16 -> {
                scanManager.scanQqDirs(FileType.Document)
            }

            17 -> {
                scanManager.scanWeWorkDirs(FileType.Document)
            }

            18 -> {
                scanManager.scanDingTalkDirs(FileType.Document)
            }

            19 -> {
                var recycleDir = scanManager.externalRootPath

                // Locale.ROOT keeps matching independent of the device language. For brands
                // without a suffix, recycleDir stays externalRootPath itself.
                when (Build.BRAND?.lowercase(Locale.ROOT)) {

                    "huawei", "honor", "nova" -> {
                        recycleDir += "/.File_Recycle"

                    }

                    "vivo" -> {

                    }

                    "oppo" -> {

                    }

                    "xiaomi", "redmi" -> {
                        recycleDir += "/Android/data/com.android.android/files"
                    }

                    else -> {

                    }
                }

                // Each of these folders, plus the brand-specific one, is scanned for documents,
                // and the scans are merged on IO.
                val allRecycleBinDirArr = arrayListOf(
                    "${scanManager.externalRootPath}/QQBrowser",
                    "${scanManager.externalRootPath}/Download/Browser",
                    "${scanManager.externalRootPath}/360Browser",
                    "${scanManager.externalRootPath}/UCDownloads",
                    recycleDir
                )

                allRecycleBinDirArr.map { dir ->
                    scanManager.scanPath(dir, FileType.Document)
                }.merge().flowOn(Dispatchers.IO)
            }

            20 -> {
                scanManager.scanWeChatDirs(FileType.Document)
            }

            else -> {
                // Thrown inside the LiveData block, outside the catch below.
                throw RuntimeException("SmartScanManager startScan type error")
            }
        }

        // Items arrive in source order; the list is emptied first so a rerun does not keep the
        // previous results.
        flow.onStart {
            scanning = false
            fileInfoList.clear()
        }.onCompletion {
            scanning = true
            scanStateChannel.emit(true)
        }.catch {
            scanning = true
            scanStateChannel.emit(true)
        }.collect {
            fileInfoList.add(it)
            emit(it)
            // LiveData keeps only its latest value, so the collectors take this item before the next
            yield()
        }
    }

    /**
     * Cold flow: nothing is copied until it is collected, and copying runs on the collector's
     * dispatcher. Each item is emitted after its copy, even when a local source file is missing
     * and nothing was copied.
     */
    fun exportFile(files: List<FileInfoWrap>): Flow<FileInfoWrap> {
        return files.asFlow().map { fileInfoWrap ->
            val context = getApplication<BaseApplication>().applicationContext
            // The export folder depends on the item's file type, and the target keeps the source
            // file name.
            val exportDir = FileDirs.get(context, fileInfoWrap.fileType)
            val targetFile = File(exportDir, fileInfoWrap.fileName)
            // An existing target is deleted first because copyTo without overwrite throws when the
            // target exists.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            // Content URIs are read through the ContentResolver; any other value is treated as a
            // local file path.
            if (fileInfoWrap.filePath.startsWith("content")) {
                targetFile.copyStream(
                    context.contentResolver.openInputStream(Uri.parse(fileInfoWrap.filePath))
                )
            } else {
                val sourceFile = File(fileInfoWrap.filePath)
                if (sourceFile.exists()) {
                    sourceFile.copyTo(targetFile)
                }
            }
            fileInfoWrap
        }
    }

    /**
     * Applies the same flag value and end signal that a finished scan gives.
     */
    fun stopScan() {
        viewModelScope.launch {
            scanning = true
            scanStateChannel.emit(true)
        }
    }

    fun filterData(selectItem: SelectItem) {
        viewModelScope.launch {
            Logger.d("selectItem=$selectItem")
            // a copy taken here, as the scan goes on adding to the list on the main thread
            val scanned = fileInfoList.toList()
            // Filtering and sorting run on IO; every condition must hold for an item to be kept.
            val filterList = withContext(Dispatchers.IO) {
                scanned.asSequence()
                    .filter {
                        isTimeMatch(it.createDataTime, selectItem) &&
                            isSizeMatch(it.fileSize, selectItem) &&
                            isFormatMatch(it.mimeType, selectItem)
                    }
                    .sortedBy {
                        when (selectItem.sortType) {
                            0 -> it.createDataTime
                            2 -> -it.fileSize
                            1 -> it.fileSize
                            4 -> it.createDataTime
                            3 -> -it.createDataTime
                            else -> it.createDataTime
                        }
                    }
                    .toList()
            }
            // postValue lets the result be set from any thread; observers of resultLiveData see
            // the filtered list.
            fileInfoWrapLiveData.postValue(filterList)
        }
    }

    /**
     * createDataTime is compared as epoch milliseconds with ranges measured back from now.
     */
    private fun isTimeMatch(createDataTime: Long, selectItem: SelectItem): Boolean {
        return when (selectItem.timeType) {
            // Within the last seven days: later than exactly seven days ago and earlier than this
            // moment.
            1 -> createDataTime in daysAgoMillis(7) + 1 until System.currentTimeMillis()
            2 -> {
                val weekAgo = daysAgoMillis(7)
                // Between 30 and 7 days old, including the 30-day bound and excluding the 7-day
                // one.
                createDataTime in daysAgoMillis(30) until weekAgo
            }
            3 -> createDataTime > daysAgoMillis(30)
            // Custom range from startTime inclusive to endTime exclusive.
            4 -> createDataTime in selectItem.startTime until selectItem.endTime
            else -> true
        }
    }

    /**
     * Buckets in bytes: below 500 KiB, 500 KiB to 1 MiB, 1 to 2 MiB, 2 to 10 MiB, above 10 MiB;
     * for example 700000 bytes matches only sizeType 2.
     */
    private fun isSizeMatch(fileSize: Long, selectItem: SelectItem): Boolean {
        return when (selectItem.sizeType) {
            0 -> true
            1 -> fileSize in 0L until 512000L
            2 -> fileSize in 512000L until 1048576L
            3 -> fileSize in 1048576L until 2097152L
            4 -> fileSize in 2097152L until 10485760L
            5 -> fileSize > 10485760L
            else -> true
        }
    }

    /**
     * Both a bare extension and a MIME type are accepted; a null mimeType matches only format 0 or
     * an unknown format code.
     */
    private fun isFormatMatch(mimeType: String?, selectItem: SelectItem): Boolean {
        return when (selectItem.fileType) {
            FileType.Image -> when (selectItem.formatType) {
                0 -> true
                2 -> mimeType in arrayOf("jpg", "image/jpeg")
                3 -> mimeType in arrayOf("gif", "image/gif")
                1 -> mimeType in arrayOf("png", "image/png")
                else -> true
            }

            FileType.Video -> {
                // Logs the MIME type of every video item that is checked.
                Logger.d("video mimeType=$mimeType")
                when (selectItem.formatType) {
                    0 -> true
                    2 -> mimeType in arrayOf("avi", "video/avi")
                    1 -> mimeType in arrayOf("mp4", "video/mp4")
                    3 -> mimeType in arrayOf("mpg", "video/mpeg")
                    else -> true
                }
            }

            // The document format codes are checked against the MIME type lists from the filetype
            // package.
            FileType.Document -> when (selectItem.formatType) {
                0 -> true
                2 -> mimeType in wordMimeTypes
                3 -> mimeType in excelMimeTypes
                4 -> mimeType in pptMimeTypes
                5 -> mimeType in txtMimeTypes
                1 -> mimeType in pdfMimeTypes
                else -> true
            }

            else -> true
        }
    }

    /**
     * Each call makes a new StateFlow in viewModelScope that starts with null; the request runs
     * only while the flow is collected.
     */
    fun checkVipInfo(): Flow<VipState?> {
        return flow<VipState> {
            val apiResponse = apiService.getVipInfo()
            when {
                // A login requirement is checked first, so it wins over the success and membership
                // checks.
                apiResponse.needLogin() -> {
                    emit(VipState.NeedLogin)
                }
                apiResponse.isSuccess() && apiResponse.data.isUserVip() -> {
                    emit(VipState.Vip)
                }
                else -> {
                    emit(VipState.NotVip)
                }
            }
            // The flow emits exactly one state and ends. The empty
            // catch swallows failures, so collectors keep the initial null.
        }.flowOn(Dispatchers.IO).onStart {
            // These run after flowOn, on the collector's context, so the loading signal wraps the
            // whole request.
            loadingFlow.emit(true)
        }.onCompletion {
            loadingFlow.emit(false)
        }.catch { }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cleared by the base class, while this custom scope has to be cancelled
        // here.
        scope.cancel()
    }

    /**
     * Subtracts days from the current time of day: at 15:00, ago = 7 gives 15:00 seven days
     * earlier, across a year boundary if needed.
     */
    fun daysAgoMillis(ago: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -ago)
        return calendar.timeInMillis
    }


}
