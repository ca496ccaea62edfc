/*
 * Looks up phone numbers offline in marisa dictionary files, whose entries are a key and a JSON
 * value separated by a tab. Lookups first try the downloaded files listed by the DAO in the
 * region's download directory, then one preset file per region, which is copied from the app
 * assets the first time it is missing. query turns the first exact key match into an IdentifyNum
 * by parsing its JSON, while search gathers prefix matches from every file into one map. Every
 * call into the shared matcher, and the asset copy, runs while holding this instance's monitor.
 */
package com.torbedex.identifynum.datasource

import android.content.Context
import com.android.marisa.MarisaMatch
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.torbedex.identifynum.IdentifyNumType
import com.torbedex.identifynum.db.AppDatabase
import com.torbedex.identifynum.db.MarisaFileInfo
import com.torbedex.identifynum.entity.IdentifyNum
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.util.CommonParamsGenerator
import com.torbedex.identifynum.workers.SyncMarisaFileInfoTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.google.common.collect.Maps
import unnamed.MarisaFileInfoDao

class OfflineDataSource(private val context: Context) {

    /**
     * One matcher serves all files. Each call into it goes through a method that holds this
     * object's lock, so lookups from different threads do not overlap.
     */
    private val marisaMatch: MarisaMatch by lazy {
        MarisaMatch()
    }
    private val gson: Gson by lazy {
        GsonBuilder().create()
    }
    private val marisaFileInfoDao: MarisaFileInfoDao by lazy {
        AppDatabase.getDatabase(context).getParamsDao()
    }

    /**
     * @return key 精确匹配时的值；匹配到的前缀不等于 key 时返回空串；无结果时返回 null
     */
    @Synchronized
    private fun predictiveSearchExactly(filePath: String, key: String): String? {
        // The matcher gives back a single "key\tvalue" line. For key "123" and a result of
        // "1234\t{...}", the keys differ and the method returns "", so callers can tell a
        // prefix-only hit apart from no hit at all.
        val resultStr = marisaMatch.predictiveSearchExactly(filePath, key)
        if (resultStr == null) {
            return null
        }
        if (key == resultStr.split("\t")[0]) {
            return resultStr.split("\t")[1]
        }
        return ""
    }

    /**
     * Returns the path of the newest preset dictionary for the region, or "" when there is none or
     * an error occurs.
     */
    private fun presetFilePath(inputMda: Boolean = true, regionCode: String): String {
        try {
            val dir = getPresetFilesDir(context, regionCode)
            val files = dir.listFiles { _, name: String ->
                name.endsWith(".mdict")
            }
            var targetFile: File? = null
            if (!files.isNullOrEmpty()) {
                targetFile = files[0]
                var modifiedTime = targetFile.lastModified()
                // Keeps the file with the largest lastModified, so a newer copy in the same
                // directory wins over older ones.
                for (i in 1..files.lastIndex) {
                    val file = files[i]
                    val fileModifiedTime = file.lastModified()
                    if (modifiedTime < fileModifiedTime) {
                        modifiedTime = fileModifiedTime
                        targetFile = file
                    }
                }
            }

            return if (targetFile?.exists() == true) {
                targetFile.absolutePath
            } else if (inputMda) {
                importFromAssets(regionCode)
            } else {
                ""
            }
        } catch (e: Throwable) {//如果初始化内置的号码库文件失败，直接忽略
            e.printStackTrace()
        }
        return ""
    }

    @Throws(IOException::class)
    private fun importFromAssets(regionCode: String): String {
        // Takes the same monitor as the @Synchronized methods, so two threads cannot copy the same
        // asset at once. The lock is re-entrant, so it also works when reached from search.
        synchronized(this) {
            // 构建 assets 中的文件路径
            val assetFilePath = "keysetmdicts${File.separator}$regionCode"

            // 查找以 .mdict 结尾的文件
            val mdictFile = context.assets.list(assetFilePath)?.filter { it.endsWith(".mdict") }

            if (mdictFile.isNullOrEmpty()) {
            }

            // 拷贝文件到本地存储目录
            mdictFile?.firstOrNull()?.let { mdictFileName ->
                // 获取已拷贝到本地的初始化文件的存储目录
                val localDir = getPresetFilesDir(context, regionCode)
                val localFile = File(localDir, mdictFileName)

                //如果本地之前拷贝过该初始化文件，则不再拷贝
                if (!localFile.exists()) {
                    val assetFile = "$assetFilePath${File.separator}$mdictFileName"
                    "importFromAssets: from $assetFile copyTo $localFile".run {
                    }
                    // The copy is written under a ".mdict.tmp" name, which the ".mdict" filter in
                    // presetFilePath skips, so an interrupted copy never looks like a dictionary.
                    // The rename makes the finished file visible in one step.
                    val tmpFile = File(localDir, "$mdictFileName.tmp")
                    context.assets.open(assetFile).use { input ->
                        FileOutputStream(tmpFile).use { output -> input.copyTo(output) }
                    }
                    if (!tmpFile.renameTo(localFile)) {
                        tmpFile.delete()
                        throw IOException("rename failed: $localFile")
                    }
                }
            }

            // Scans the directory again to return whatever newest file is now present.
            return presetFilePath(false, regionCode)
        }
    }

    /**
     * Returns the value of the first downloaded file in DAO order whose entry matches the key
     * exactly, or null. A file that is missing or throws is skipped.
     */
    private fun queryDownloadFile(searchKey: String, regionCode: String): String? {
        val downloadDao = marisaFileInfoDao
        val infos = downloadDao.getAll()
        for (info: MarisaFileInfo in infos) {
            try {
                val dir = SyncMarisaFileInfoTask.getDownloadDir(context, regionCode)
                val downloadFile = File(dir, info.getFileName())
                if (downloadFile.exists()) {
                    val filePath = downloadFile.absolutePath
                    val preMatchData = predictiveSearchExactly(filePath, searchKey)
                    // An empty result means only a longer key shares this prefix, so the search
                    // moves on to the next file.
                    if (preMatchData?.isNotEmpty() == true) {
                        return preMatchData
                    }
                }
            } catch (e: Throwable) {//出错不影响后续文件的匹配
                e.printStackTrace()
            }
        }

        return null
    }

    private fun queryPresetFile(searchKey: String, regionCode: String): String? {
        val presetFilePath = presetFilePath(true, regionCode)
        return if (presetFilePath.isNotEmpty()) {
            predictiveSearchExactly(presetFilePath, searchKey)
        } else {
            null
        }
    }

    /**
     * Looks up params.fmNum, but the result carries params.num as well. Returns null on no match,
     * unparsable JSON or any exception.
     */
    fun query(params: QueryParams): IdentifyNum? {
        "query: ${params}".run {
        }
        //前缀匹配
        //先去解析后台请求的 mda 文件
        val inputJson = runCatching {
            val num = params.fmNum
            val regionCode = getRegionCode(num)
            // The preset result can still be "" for a prefix-only hit. Gson yields null for empty
            // input, which ends the lookup below with null.
            queryDownloadFile(num, regionCode) ?: queryPresetFile(num, regionCode)
        }
        if (inputJson.isSuccess) {
            "query: json: ${inputJson.getOrNull()}".run {
            }
        }
        inputJson.exceptionOrNull()
        val json = if (inputJson.isFailure) null else inputJson.getOrNull()
        json?.let {//解析
            val inputData = runCatching {
                val marisaMatchData = gson.fromJson<MarisaMatchData>(
                    json,
                    MarisaMatchData::class.java
                )
                    ?: return@let null
                marisaMatchData.data
            }

            if (inputData.isSuccess) {
                val data = inputData.getOrNull()
                val language = data?.multi_language

                "query: data: $data".run {
                }

                data ?: return@let null

                val num = params.num
                val fmNum = params.fmNum
                val name = data.name
                // An entry with a non-empty name is a merchant. An entry with no name, or an empty
                // one, is a marker.
                val type =
                    if (name?.isNotEmpty() == true) IdentifyNumType.MERCHANT.name else IdentifyNumType.MARKER.name
                val identity = data.name ?: ""
                val logo = data.logo ?: ""
                // The marker level becomes a string, or "" when the marker or its level is absent.
                val level = data.marker?.level?.toString() ?: ""
                var multiLanguage = ""
                language?.let {
                    // The language map is turned back into JSON text for the entity, and "" if
                    // that fails.
                    multiLanguage = runCatching {
                        gson.toJson(it)
                    }.getOrNull() ?: ""
                }

                return IdentifyNum(
                    num,
                    fmNum,
                    type,
                    identity,
                    logo, level,
                    "",
                    "",
                    0,
                    0,
                    nameMultiLanguage = multiLanguage
                )
            } else {
                inputData.exceptionOrNull()
            }
        }

        return null
    }

    /**
     * Mirrors the stored JSON:
     * {"data":{"name","marker":{"level","type"},"logo","multi_language":{"ar","en","fr","zh"}}}.
     * Property names must match the JSON keys, because no other mapping is declared.
     */
    data class MarisaMatchData(val data: Data?) {
        data class Data(
            val name: String?,
            val marker: Marker?,
            val logo: String?,
            val multi_language: MultiLanguage?
        ) {
            data class Marker(val level: Int?, val type: String?)

        }
    }

    data class MultiLanguage(
        val ar: String?,
        val en: String?,
        val fr: String?,
        val zh: String?
    )

    /**
     * Collects up to limit prefix matches from each file, not in total. With limit 5, two
     * downloaded files and the preset file, the map can hold 15 entries. An empty defaultRegion
     * makes the region come from the key itself.
     */
    @Synchronized
    fun search(key: String, limit: Int,  defaultRegion:String): MutableMap<String, String> {
        var inputRegionCode = defaultRegion
        if (inputRegionCode.isEmpty()) {
            inputRegionCode = getRegionCode(key)
        }
        val results = Maps.newHashMap<String, String>()
        val downloadDao = marisaFileInfoDao
        val infos = downloadDao.getAllOrderedByTimeDesc()
        for (info: MarisaFileInfo in infos) {
            try {
                val dir = SyncMarisaFileInfoTask.getDownloadDir(context, inputRegionCode)
                val downloadFile = File(dir, info.getFileName())
                if (downloadFile.exists()) {
                    val matches =
                        marisaMatch.predictiveSearchLimited(downloadFile.absolutePath, key, limit)
                    for (match in matches) {
                        try {
                            val array = match.split("\t")
                            // Earlier entries with the same key are kept. Preset entries are
                            // added last, so they only fill keys no downloaded file provided.
                            if (!results.containsKey(array[0])) results[array[0]] = array[1]
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        val presetFilePath = presetFilePath(true, inputRegionCode)
        if (presetFilePath.isNotEmpty()) {
            val matches =
                marisaMatch.predictiveSearchLimited(presetFilePath, key, limit)
            for (match in matches) {
                try {
                    val array = match.split("\t")
                    // A line with no tab throws on array[1], and the catch skips just that line.
                    if (!results.containsKey(array[0])) results[array[0]] = array[1]
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return results
    }

    /**
     * The preset directory is filesDir/Offline/Preset/<regionCode>, created on demand. The result
     * of mkdirs is not checked.
     */
    private fun getPresetFilesDir(context: Context, regionCode: String): File {
        val separator = File.separator
        val dir = File(
            context.filesDir,
            "Offline${separator}Preset${separator}${regionCode}"
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    companion object {
        private const val TAG = "INSDK-OfflineDataSource"
        /**
         * Parses the input with the device country as the default region. For example, "+44…"
         * resolves to "GB", while a national number takes the device country. If parsing fails or
         * gives null, it falls back to the device country, then to "other".
         */
        private fun getRegionCode(input: String): String {
            val localCountryIso = CommonParamsGenerator.getInstance()?.countryIso
            return runCatching {
                val util = PhoneNumberUtil.getInstance()
                util.getRegionCodeForNumber(util.parse(input, localCountryIso))
            }.getOrNull() ?: localCountryIso ?: "other"
        }
    }
}
