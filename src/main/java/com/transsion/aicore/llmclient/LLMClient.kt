/*
 * Wraps a bound remote language-model service behind one client object. Callers first run initLLM,
 * which binds to a fixed service component, waits for the connection and initialises a model. They
 * then send queries with pushQuery or pushQueryByStream, may cancel them by task id, and end with
 * destroyLLM to release the binding. Each remote call picks between two interfaces: the
 * scene-based calls run only when sceneTag is non-zero and the installed service package's version
 * code yields at least 201, otherwise the older calls run. The bound interface, the connection and
 * the isBound, engine-init and death-link flags are shared across these methods and updated from
 * the binding callbacks and the death recipient, while run-status and support checks use a content
 * provider, package info or a system property instead of the binding.
 */
package com.transsion.aicore.llmclient

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.SystemProperties
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A sceneTag of 0 keeps every remote call on the older interface whatever the service version.
 */
class LLMClient(
    val sceneTag: Int = 0
) {
    companion object {

        private const val AUTHORITY = "com.transsion.aicore.llm.sharedata.cp"
        /**
         * Both run-status queries read this URI; the provider must expose the isOnlineRun,
         * isOfflineRun, onlineCount and offlineCount columns, or getColumnIndexOrThrow throws.
         */
        private val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/values")
    }

    private val TAG = "AICoreLLMClient"

    /**
     * Compared against the first three digits of the service package's version code in
     * getLLMSupportStatus.
     */
    private val SUPPORT_LLM_CODE = 201

    @Volatile
    private var mIsNewLLMService = false

    @Volatile
    private var mAICoreLLMService : IAICoreLLMService? = null

    @Volatile
    private var mServiceConnection: ServiceConnection? = null

    /**
     * Receives the fixed disconnect result that errorResponseData sends when a call is made
     * without a binding.
     */
    private var mResponseCallback: ResponseCallback? = null

    @Volatile
    private var isBound = false

    @Volatile
    private var mIsEngineInit = false

    private val aarBuildTime = "2025-04-02 17:40:56"

    @Volatile
    private var mRegisterDeathRecipient = false

    /**
     * Only clears isBound, so the next call reports a disconnect through the callback and the next
     * serviceConnect unbinds the stale connection and binds again.
     */
    private val deathRecipient = IBinder.DeathRecipient {
        Log.i(TAG, "binderDied")
        isBound = false
    }

    @Deprecated("In later versions, this interface will be discarded")
    fun isLLMServiceRunning(context: Context): Boolean {
        var runningStatus = false
        Log.i(TAG, "isLLMServiceRunning Version currentVersion: ${aarBuildTime}")
        val query = arrayOf(
            "isOnlineRun",
            "isOfflineRun",
            "onlineCount",
            "offlineCount",
        )
        context.contentResolver.query(CONTENT_URI, query, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val isOnline =
                        cursor.getInt(cursor.getColumnIndexOrThrow("isOnlineRun")) > 0
                    val isOffline =
                        cursor.getInt(cursor.getColumnIndexOrThrow("isOfflineRun")) > 0
                    val onlineCount =
                        cursor.getInt(cursor.getColumnIndexOrThrow("onlineCount"))
                    val offlineCount =
                        cursor.getInt(cursor.getColumnIndexOrThrow("offlineCount"))
                    Log.i(TAG, "isLLMServiceRunning isOnlineRun: ${isOnline}")
                    Log.i(TAG, "isLLMServiceRunning isOfflineRun: ${isOffline}")
                    Log.i(TAG, "isLLMServiceRunning onlineCount: ${onlineCount}")
                    Log.i(TAG, "isLLMServiceRunning offlineCount: ${offlineCount}")
                    runningStatus = isOnline || isOffline
                }
                cursor.close()
            }
        Log.d(TAG, "runningStatus: $runningStatus")
        return runningStatus
    }

    /**
     * With the older service this returns true plus the result of isLLMServiceRunning. With the
     * newer one it filters the provider by priority, and each field of the result is true when its
     * column is 0, so isOnlineRun 0 and isOfflineRun 3 give (true, false). A null cursor or no
     * rows returns the default LLMRunStatusData().
     */
    fun checkAndInterrupt(context: Context, priorityValue: Int): LLMRunStatusData {
        Log.i(
            TAG,
            "llmRunStatus Version currentVersion: ${aarBuildTime}, sceneTag: $sceneTag"
        )
        var runningStatus: LLMRunStatusData = LLMRunStatusData()
        mIsNewLLMService = getLLMSupportStatus(context)
        if (!mIsNewLLMService) {
            val runStatusData = LLMRunStatusData(
                true,
                isLLMServiceRunning(context)
            )
            return runStatusData

        } else {
            val projection = arrayOf(
                "isOnlineRun",
                "isOfflineRun",
                "onlineCount",
                "offlineCount"
            )
            val selection = "priorityValue = ?"
            val selectionArgs = arrayOf(priorityValue.toString())
            context.contentResolver.query(
                CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val isOnlineRun =
                            cursor.getInt(cursor.getColumnIndexOrThrow("isOnlineRun")) == 0
                        val isOfflineRun =
                            cursor.getInt(cursor.getColumnIndexOrThrow("isOfflineRun")) == 0
                        val onlineCount =
                            cursor.getInt(cursor.getColumnIndexOrThrow("onlineCount"))
                        val offlineCount =
                            cursor.getInt(cursor.getColumnIndexOrThrow("offlineCount"))
                        Log.d(TAG, "llmRunStatus isOnlineRun: ${isOnlineRun}")
                        Log.d(TAG, "llmRunStatus isOfflineRun: ${isOfflineRun}")
                        Log.d(TAG, "llmRunStatus onlineCount: ${onlineCount}")
                        Log.d(TAG, "llmRunStatus offlineCount: ${offlineCount}")
                        runningStatus = LLMRunStatusData(isOnlineRun, isOfflineRun)
                    }
                    cursor.close()
                }
        }
        return runningStatus
    }

    fun initLLM(
        context: Context,
        priorityValue: Int = 10000,
        serviceType: Int = 100,
        responseCallback: ResponseCallback
    ):Boolean {
        Log.i(TAG, "Version build time: ${aarBuildTime}")
        mIsNewLLMService = getLLMSupportStatus(context)
        var initResult: Boolean? = false
        mResponseCallback = responseCallback
        // Null results from the service are dropped and never reach the caller's callback.
        val responseCallbackBinder = object : IResponseCallback.Stub() {
            override fun onResult(data: ResponseData?) {
                if (data != null) {
                    responseCallback.onResult(data)
                }
            }
        }
        mIsEngineInit = true
        // serviceConnect blocks up to ten seconds for the connection, so model init only runs
        // after the wait; a null interface yields a null result that the check below treats as
        // failure.
        initResult = if (serviceConnect(context)) {
            if (sceneTag != 0 && mIsNewLLMService) {
                mAICoreLLMService?.initBaseModel(
                    serviceType,
                    sceneTag,
                    priorityValue,
                    responseCallbackBinder
                )

            } else {
                mAICoreLLMService?.initModel(serviceType, responseCallbackBinder)
            }

        } else {
            false
        }

        Log.d(TAG, "initLLM end initResult: $initResult")
        // Any result other than true unbinds, including a null result from a missing service.
        if (initResult != true) {
            unBinderService(context)
            mIsEngineInit = false
        }
        return initResult ?: false
    }

    fun pushQuery(
        content: String, sceneType: Int,
        language: String,
        priorityValue: Int = 10000,
    ): String {
        // An empty string is returned when unbound, when the remote call throws, or when it
        // returns null.
        var taskId: String? = ""
        if (isBound) {
            try {
                if (sceneTag != 0 && mIsNewLLMService) {
                    taskId =
                        mAICoreLLMService?.sendData(
                            sceneTag,
                            priorityValue,
                            content,
                            sceneType,
                            language
                        )
                } else {
                    taskId = mAICoreLLMService?.pushQueryAsync(content, sceneType, language)
                }
            } catch (e: Exception) {
                Log.e(TAG, "pushQuery error: $e")
            }

        } else {
            // When unbound nothing is sent; the registered callback receives the disconnect result
            // instead.
            errorResponseData()
        }
        return taskId ?: ""
    }

    fun pushQueryByStream(
        content: String, sceneType: Int,
        streamStatus: Int,
        language: String,
        priorityValue: Int = 10000,
    ): String {
        // Same failure rules as pushQuery: an empty task id on no binding, an exception or a null
        // result.
        var taskId: String? = ""
        if (isBound) {
            try {
                if (sceneTag != 0 && mIsNewLLMService) {
                    taskId =
                        mAICoreLLMService?.sendDataByStream(
                            sceneTag,
                            priorityValue,
                            content,
                            sceneType,
                            streamStatus,
                            language
                        )
                } else {
                    taskId = mAICoreLLMService?.pushQueryStream(
                        content,
                        sceneType,
                        streamStatus,
                        language
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "pushQueryByStream error: $e")
            }

        } else {
            errorResponseData()
        }
        return taskId ?: ""
    }

    /**
     * Remote failures are logged and swallowed; the only signal to the caller is the disconnect
     * callback when unbound.
     */
    fun cancelTask(taskId: String) {
        if (isBound) {
            try {
                if (sceneTag != 0 && mIsNewLLMService) {
                    mAICoreLLMService?.cancelGenerate(sceneTag, taskId)
                } else {
                    mAICoreLLMService?.cancelTask(taskId)
                }
            } catch (e: Exception) {
                Log.e(TAG, "cancelTask error: $e")
            }

        } else {
            errorResponseData()
        }
    }


    fun destroyLLM(context: Context) {
        Log.i(TAG, "destroyLLM isBound: $isBound")
        // Requires both the flag and the connection, since the death recipient can clear isBound
        // while the connection object is still held.
        val serviceStatus = isBound && mServiceConnection != null
        Log.i(TAG, "destroyLLM serviceStatus: $serviceStatus")
        // If the remote destroy throws or the service has died, the unbind still runs.
        if (serviceStatus) {
            try {
                if (sceneTag != 0 && mIsNewLLMService) {
                    mAICoreLLMService?.destroyLLM(sceneTag)
                } else {
                    mAICoreLLMService?.destroyModel()
                }
            } catch (e: Exception) {
                Log.e(TAG, "destroyLLM error: $e")
            }
        }
        unBinderService(context)
        // Cleared after unbinding so that a later serviceConnect does not link a death recipient
        // until initLLM runs again.
        mIsEngineInit = false
    }

    @Deprecated("Don't support this function")
    fun destroyLLMService(context: Context): Boolean {
        Log.i(TAG, "destroyLLMService isBound: $isBound")
        // Starts as true, so an unbound client or a throwing call both report true; a null
        // interface gives null, which becomes false.
        var destroyStatus: Boolean? = true
        if (isBound) {
            try {
                destroyStatus = mAICoreLLMService?.destroyLLMService()
            } catch (e: Exception) {
                destroyStatus = true
            }
        }
        Log.i(TAG, "destroyLLMService destroyStatus: $destroyStatus")
        return destroyStatus ?: false
    }


    private fun getDeviceMode(): String {
        return Build.MODEL
    }

    private fun serviceConnect(context: Context): Boolean{
        Log.i(TAG, "serviceConnect isBound: $isBound")
        // An existing live binding is reused; the death link is attempted again in case it was
        // skipped while the engine flag was clear.
        if (mServiceConnection != null && isBound) {
            registerDeathRecipient()
            return true
        }
        // A connection left over after the binder died is unbound before a new one replaces it.
        if (mServiceConnection != null) {
            unBinderService(context)
        }
        // Counted down by either callback, so a disconnect also releases the wait, but the return
        // value then fails on isBound.
        val latch = CountDownLatch(1)
        mServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                mAICoreLLMService = IAICoreLLMService.Stub.asInterface(binder)
                registerDeathRecipient()
                isBound = true
                latch.countDown()
                Log.i(TAG, "connected isBound： $isBound")
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                if (mAICoreLLMService != null) {
                    mAICoreLLMService = null
                }
                isBound = false
                Log.i(TAG, "Disconnected isBound: $isBound")
                unregisterDeathRecipient()
                latch.countDown()
            }
        }
        // A direct executor runs the connection callbacks on the thread that delivers them instead
        // of posting them to a looper, so they can count down the latch while the caller waits
        // below.
        val executor = Executor { command -> command.run() }
        val intent =
            Intent("com.transsion.aicore.llm.action.local.service")
        intent.setClassName(
            "com.transsion.aicore.llm",
            "com.transsion.aicore.llm.AICoreLLMService"
        )
        val binderStatus = context.bindService(
            intent,
            Context.BIND_AUTO_CREATE,
            executor,
            mServiceConnection!!
        )
        Log.i(TAG, "serviceConnect binderStatus: $binderStatus")
        // True only if the system accepted the bind, a callback arrived within ten seconds, and
        // that callback was onServiceConnected; on a timeout this returns false while
        // mServiceConnection stays set for the caller to unbind.
        return binderStatus && latch.await(
            10,
            TimeUnit.SECONDS
        ) && isBound
    }

    private fun unBinderService(context: Context) {
        Log.i(TAG, "unbinder service isBound: $isBound!")
        // The death link is removed while the interface is still reachable, before the connection
        // is dropped.
        unregisterDeathRecipient()
        if (mServiceConnection != null) {
            mServiceConnection?.let {
                context.unbindService(it)
            }
            isBound = false
        }
        mServiceConnection = null
    }

    private fun registerDeathRecipient() {
        Log.i(
            TAG,
            "registerDeathRecipient mRegisterDeathRecipient: $mRegisterDeathRecipient, mIsEngineInit: $mIsEngineInit"
        )
        // Links at most once per connection and only while an engine init is in progress; a failed
        // link leaves the flag false so the next call tries again.
        if (!mRegisterDeathRecipient && mIsEngineInit) {
            try {
                mAICoreLLMService?.asBinder()?.linkToDeath(deathRecipient, 0)
                mRegisterDeathRecipient = true
            } catch (e: java.lang.Exception) {
                mRegisterDeathRecipient = false
                Log.e(TAG, "registerDeathRecipient fail: $e")
            }
        }

    }

    private fun unregisterDeathRecipient() {
        if (mRegisterDeathRecipient) {
            try {
                mAICoreLLMService?.asBinder()?.unlinkToDeath(deathRecipient, 0);
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "unregisterDeathRecipient fail: $e")
            }
            // Cleared even when unlinking throws, so the flag never blocks a fresh link on a new
            // binder.
            mRegisterDeathRecipient = false
        }
    }

    /**
     * Sent through the callback by every remote-call method that finds no binding; the values are
     * fixed and carry the text "LLMService disconnect".
     */
    private fun errorResponseData() {
        mResponseCallback?.onResult(
            ResponseData(
                0,
                "unknown",
                "",
                "",
                2003,
                true,
                false,
                -2,
                "LLMService disconnect",
                "",
                100
            )
        )

    }

    /**
     * Reads ro.aicore.offline_llm_support through reflection on SystemProperties.get; the value
     * "1" gives 2, while a missing, non-numeric or other value, or a reflection failure, gives 1.
     * The device model is only logged.
     */
    fun getSupportType(context: Context): Int {
        var supportType = 1
        var propValue = 0
        try {
            val getProp = SystemProperties::class.java?.getMethod("get", String::class.java)
            val supportPro = getProp?.invoke(null, "ro.aicore.offline_llm_support") as String?
            propValue = supportPro?.toIntOrNull() ?: 0
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "get property class fail $e")
        }
        val deviceMode = getDeviceMode()
        Log.i(TAG, "getSupportType deviceMode: $deviceMode, propValue:$propValue")
        supportType = if (propValue == 1) {
            2
        } else {
            1
        }
        return supportType
    }

    fun isModelExist(context: Context): Boolean {
        Log.i(TAG, "Version currentVersion: ${aarBuildTime}")
        val status = ModelFileUtils.checkLLMModelStatus(context)
        Log.i(TAG, "isModelExist status: $status")
        return status
    }

    /**
     * Unlike the other remote calls here this one has no try/catch, so an exception from the
     * service reaches the caller; when unbound it returns an empty list after the disconnect
     * callback.
     */
    fun getSupportLanguage(): List<LanguageData> {
        var languageData = emptyList<LanguageData>()
        if (isBound) {
            languageData =
                mAICoreLLMService?.supportLanguage?.languageList ?: emptyList()
        } else {
            errorResponseData()
        }
        return languageData
    }


    private fun getLLMSupportStatus(context: Context): Boolean {
        var isSupport = false
        var version: Int
        try {
            val versionLong =
                context.packageManager.getPackageInfo("com.transsion.aicore.llm", 0).longVersionCode
            // Keeps the first three decimal digits: a version code of 2015001 becomes 201 and
            // passes the check, 1993000 becomes 199 and fails, and a short code such as 95 stays
            // 95.
            version = versionLong.toString().take(3).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package counts as version 0, so the older interface is chosen.
            version = 0
            Log.e(TAG, "AICoreLLM is not exist: $e")
        }
        Log.i(
            TAG,
            "getLLMSupportStatus current LLM version code: $version," + " need version code: $SUPPORT_LLM_CODE, "
        )
        isSupport = version >= SUPPORT_LLM_CODE
        Log.i(TAG, "getLLMSupportStatus status: $isSupport")
        return isSupport
    }
}
