/*
 * Turns number query, mark, correct-mark and report calls into stored tasks and sends each one as
 * an encrypted, signed gRPC request on a background coroutine scope. Every public entry point
 * first runs restoreTasks, then records the task in requestTaskMap with the current time, writes
 * it to the database and dispatches it. Queries pass through DelayMergeBatch so that several can
 * share one request, while immediatelyQuery sends at once. A task is dropped from the map and the
 * database when its call returns or fails with CANCELLED; onReceive resends the remaining tasks
 * over Wi-Fi once REQ_INTERVAL has passed since their last attempt.
 */
package com.torbedex.identifynum.net

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.common.cache.CacheBuilder
import com.google.protobuf.ByteString
import com.torbedex.identifynum.db.AppDatabase
import com.torbedex.identifynum.db.RequestTaskType
import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.ReportNumParams
import com.torbedex.identifynum.util.SignKeyUtil
import io.grpc.Status
import io.grpc.StatusRuntimeException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AbstractRequestHandler
import kotlinx.coroutines.Dispatchers
import unnamed.CryptoUtils
import unnamed.DataEnvelope
import unnamed.QueryRequest
import unnamed.DataList
import unnamed.DataMessage
import unnamed.DeviceInfoFactory
import unnamed.IdentifyNumEntity
import unnamed.LocalCallback
import unnamed.MarkDataReq
import unnamed.NetworkUtil
import unnamed.ReportDataReq
import unnamed.ResponseStatus
import unnamed.SignedPayload
import unnamed.SignedRequest
import unnamed.StatusMessage
import unnamed.StatusReply
import unnamed.StatusResponse
import unnamed.UserCorrectTagServiceGrpc
import unnamed.UserQueryServiceGrpc
import unnamed.UserReportNumServiceGrpc
import unnamed.UserTagServiceGrpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The context is captured only by the lazy requestTaskDao initializer, so the database is opened
 * on first use rather than when the object is built.
 */
class GRPC(context: Context, private val localCallback: LocalCallback) : AbstractRequestHandler() {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its siblings;
     * Dispatchers.IO suits the blocking gRPC stubs and DAO calls made inside launch.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    private val requestTaskDao by lazy {
        AppDatabase.getDatabase(context).getNumDao()
    }
    /**
     * Maps each pending task to the time of its last send attempt in milliseconds. Restored tasks
     * get 0, so they are due at once. Putting an entity equal to one already present overwrites
     * its time instead of adding an entry. It is a concurrent map because coroutines on several IO
     * threads write it.
     */
    private val requestTaskMap by lazy {
        ConcurrentHashMap<IdentifyNumEntity, Long>()
    }
    private val grpcApi by lazy { GrpcApi.instance }
    /**
     * Entities passed to add are handed to doQuery as a list; when a batch is flushed is decided
     * inside DelayMergeBatch.
     */
    private val queryDelayMergeBatch by lazy {
        DelayMergeBatch<IdentifyNumEntity> {
            doQuery(it)
        }
    }
    /**
     * A key written here makes query and immediatelyQuery ignore the same key for 100 ms. At most
     * 10 keys are held, so with more distinct keys in that window, older ones can be evicted and
     * their repeats get through.
     */
    private val recentlyRequestCache by lazy {
        CacheBuilder.newBuilder().expireAfterWrite(100, TimeUnit.MILLISECONDS).maximumSize(10).build<String, QueryParams>()
    }


    companion object {
        private const val TAG = "INSDK-GRPC"

        /**
         * 60000 ms, the minimum gap onReceive keeps between two send attempts of the same task.
         */
        private val REQ_INTERVAL by lazy { TimeUnit.MINUTES.toMillis(1) }
    }

    /**
     * Set after saved tasks have been loaded into requestTaskMap, before any new task is queued, so
     * the database is read only once per instance.
     */
    private var restored = false
    /**
     * A coroutine Mutex rather than synchronized, because the load runs inside the lock from
     * suspending callers; it stops two first callers from both loading.
     */
    private val restoreMutex = Mutex()

    /**
     * Both parameters are unused. Stored tasks are retried only when Wi-Fi is connected at the
     * moment the coroutine runs; otherwise nothing is sent.
     */
    fun onReceive(context: Context?, intent: Intent?) {
        scope.launch {
            restoreTasks()
            val isWifiConnected = NetworkUtil.isWifiConnected()
            if (isWifiConnected) {
                requestTaskMap.forEach { (key, value) ->
                    if (System.currentTimeMillis() - value < REQ_INTERVAL) {
                        return@forEach
                    }
                    // The time is stamped before dispatch so another onReceive within a minute
                    // does not resend while this attempt is still in flight. Writing values while
                    // iterating a ConcurrentHashMap is allowed.
                    requestTaskMap[key] = System.currentTimeMillis()
                    // The type is compared with enum ordinals; a value matching no branch is not
                    // sent, and it stays in the map with a fresh time.
                    when (key.type) {
                        RequestTaskType.QUERY_PARAMS.ordinal -> {
                            queryDelayMergeBatch.add(key)
                        }
                        RequestTaskType.MARK_PARAMS.ordinal -> {
                            markInner(key)
                        }
                        RequestTaskType.CORRECT_MARK_PARAMS.ordinal -> {
                            correctMarkInner(key)
                        }
                        RequestTaskType.REPORT_NUM_PARAMS.ordinal -> {
                            reportNumInner(key)
                        }
                    }
                }
            }
        }
    }

    private suspend fun restoreTasks() {
        restoreMutex.withLock {
            if (!restored) {
                var list: List<IdentifyNumEntity>
                requestTaskDao.getAllTasks().also {
                    list = it
                }
                list.forEach {
                    // A time of 0 marks the loaded tasks as due on the next onReceive.
                    requestTaskMap[it] = 0
                }
                restored = true
            }
        }
    }

    override fun query(key: String, params: QueryParams) {
        scope.launch {
            // The repeat check comes before restoreTasks, so a key repeated within 100 ms touches
            // neither the map nor the database.
            if (checkAndCacheRecent(key, params)) {
                return@launch
            }
            restoreTasks()
            val requestTaskEntity = IdentifyNumEntity.fromQuery(key, params)
            requestTaskMap[requestTaskEntity] = System.currentTimeMillis()
            // The task is stored before sending so that it survives a restart and is restored for
            // retry if the call never completes.
            requestTaskDao.insertTask(requestTaskEntity)
            queryDelayMergeBatch.add(requestTaskEntity)
        }
    }

    override fun immediatelyQuery(key: String, params: QueryParams) {
        scope.launch {
            if (checkAndCacheRecent(key, params)) {
                return@launch
            }
            restoreTasks()
            val requestTaskEntity = IdentifyNumEntity.fromQuery(key, params)
            requestTaskMap[requestTaskEntity] = System.currentTimeMillis()
            requestTaskDao.insertTask(requestTaskEntity)
            // Skips the batch and sends a request holding just this one task.
            doQuery(listOf(requestTaskEntity))
        }
    }

    /**
     * Unlike the query methods, there is no repeat check here: each call creates, stores and sends
     * a task.
     */
    override fun mark(key: String, params: MarkParams) {
        scope.launch {
            restoreTasks()
            val requestTaskEntity = IdentifyNumEntity.fromMark(key, params)
            requestTaskMap[requestTaskEntity] = System.currentTimeMillis()
            requestTaskDao.insertTask(requestTaskEntity)
            markInner(requestTaskEntity)
        }
    }

    override fun correctMark(key: String, params: CorrectMarkParams) {
        scope.launch {
            restoreTasks()
            val requestTaskEntity = IdentifyNumEntity.fromCorrectMark(key, params)
            requestTaskMap[requestTaskEntity] = System.currentTimeMillis()
            requestTaskDao.insertTask(requestTaskEntity)
            correctMarkInner(requestTaskEntity)
        }
    }

    override fun reportNum(key: String, params: ReportNumParams) {
        scope.launch {
            restoreTasks()
            val requestTaskEntity = IdentifyNumEntity.fromReportNum(key, params)
            requestTaskMap[requestTaskEntity] = System.currentTimeMillis()
            requestTaskDao.insertTask(requestTaskEntity)
            reportNumInner(requestTaskEntity)
        }
    }

    private fun doQuery(tasks: List<IdentifyNumEntity>) {
        // An empty list returns without launching a request.
        if (tasks.isEmpty()) {
            return
        }
        scope.launch {
            try {
                val queryServiceGrpcBlockingStub = UserQueryServiceGrpc.newBlockingStub(grpcApi.getChannel())
                val timestamp = SignKeyUtil.currentTimestamp()
                val nonce1 = SignKeyUtil.generateUuid()
                val nonce2 = SignKeyUtil.generateUuid()
                // The key comes from nonce2 and the timestamp, both of which also go into the
                // request; the same key encrypts the request and decrypts the reply.
                val aesKey = SignKeyUtil.deriveKey(nonce2, timestamp)
                val resp: StatusReply? = queryServiceGrpcBlockingStub.queryIdentifyNum(
                    getQueryReq(
                        tasks,
                        timestamp,
                        nonce1,
                        nonce2,
                        aesKey
                    )
                )
                if (resp != null) {
                    handleQueryResp(tasks, resp, aesKey)
                }
                // The tasks are deleted after any returned reply, even one that handleQueryResp
                // ignored. If decrypting or parsing inside handleQueryResp throws, control reaches
                // the catch instead and the tasks stay stored.
                tasks.forEach {
                    requestTaskMap.remove(it)
                    requestTaskDao.deleteTask(it)
                }
            } catch (t: Throwable) {
                Log.e(TAG, "doQuery: onFailure", t)
                // Only CANCELLED drops the tasks; any other failure, gRPC or local, keeps them for
                // onReceive to retry.
                if (t is StatusRuntimeException && t.status == Status.CANCELLED) {
                    tasks.forEach {
                        requestTaskMap.remove(it)
                        requestTaskDao.deleteTask(it)
                    }
                }
            }
        }
    }

    private fun markInner(it: IdentifyNumEntity) {
        scope.launch {
            try {
                val timestamp = SignKeyUtil.currentTimestamp()
                val nonce1 = SignKeyUtil.generateUuid()
                val nonce2 = SignKeyUtil.generateUuid()
                val aesKey = SignKeyUtil.deriveKey(nonce2, timestamp)
                val builder = SignedRequest.newBuilder()
                val dataReq = MarkDataReq.newBuilder().also { req ->
                    req.data = DeviceInfoFactory.create()
                    req.gen = it.toMarkGen()
                }.build()
                // The payload is encrypted first, and the signature is then computed over the
                // encrypted bytes with nonce1 and the timestamp.
                val encryptBytes = CryptoUtils.encrypt(dataReq.toByteArray(), aesKey)
                builder
                    .setData(ByteString.copyFrom(encryptBytes))
                    .setTs(timestamp)
                    .setSignature(SignKeyUtil.signData(encryptBytes, nonce1, timestamp))
                    .setNonce1(nonce1)
                    .setNonce2(nonce2)
                val resp: StatusResponse? = UserTagServiceGrpc
                    .newBlockingStub(grpcApi.getChannel())
                    .userTagInfo(builder.build())
                // The response is not inspected; any returned reply counts as delivered and ends
                // the task.
                requestTaskMap.remove(it)
                requestTaskDao.deleteTask(it)
            } catch (t: Throwable) {
                Log.e(TAG, "markInner: onFailure", t)
                if (t is StatusRuntimeException && t.status == Status.CANCELLED) {
                    requestTaskMap.remove(it)
                    requestTaskDao.deleteTask(it)
                }
            }
        }
    }

    private fun correctMarkInner(it: IdentifyNumEntity) {
        scope.launch {
            try {
                val timestamp = SignKeyUtil.currentTimestamp()
                val nonce1 = SignKeyUtil.generateUuid()
                val nonce2 = SignKeyUtil.generateUuid()
                val aesKey = SignKeyUtil.deriveKey(nonce2, timestamp)
                val builder = SignedPayload.newBuilder()
                val dataReq = DataEnvelope.newBuilder().also { req ->
                    req.data = DeviceInfoFactory.create()
                    req.gen = it.toCorrectMarkGen()
                }.build()
                val encryptBytes = CryptoUtils.encrypt(dataReq.toByteArray(), aesKey)
                builder
                    .setData(ByteString.copyFrom(encryptBytes))
                    .setTs(timestamp)
                    .setSignature(SignKeyUtil.signData(encryptBytes, nonce1, timestamp))
                    .setNonce1(nonce1)
                    .setNonce2(nonce2)
                val resp: ResponseStatus? = UserCorrectTagServiceGrpc
                    .newBlockingStub(grpcApi.getChannel())
                    .userCorrectTagInfo(builder.build())
                // As in markInner, any returned reply, whatever its status, removes the task from
                // the map and the database.
                requestTaskMap.remove(it)
                requestTaskDao.deleteTask(it)
            } catch (t: Throwable) {
                Log.e(TAG, "correctMarkInner: onFailure", t)
                if (t is StatusRuntimeException && t.status == Status.CANCELLED) {
                    requestTaskMap.remove(it)
                    requestTaskDao.deleteTask(it)
                }
            }
        }
    }

    private fun reportNumInner(it: IdentifyNumEntity) {
        scope.launch {
            try {
                val timestamp = SignKeyUtil.currentTimestamp()
                val nonce1 = SignKeyUtil.generateUuid()
                val nonce2 = SignKeyUtil.generateUuid()
                val aesKey = SignKeyUtil.deriveKey(nonce2, timestamp)
                val builder = SignedRequest.newBuilder()
                val dataReq = ReportDataReq.newBuilder().also { req ->
                    req.data = DeviceInfoFactory.create()
                    req.gen = it.toReportNumGen()
                }.build()
                val encryptBytes = CryptoUtils.encrypt(dataReq.toByteArray(), aesKey)
                builder
                    .setData(ByteString.copyFrom(encryptBytes))
                    .setTs(timestamp)
                    .setSignature(SignKeyUtil.signData(encryptBytes, nonce1, timestamp))
                    .setNonce1(nonce1)
                    .setNonce2(nonce2)
                val resp: StatusMessage? = UserReportNumServiceGrpc
                    .newBlockingStub(grpcApi.getChannel())
                    .userReportNumInfo(builder.build())
                // The reply is discarded; returning at all is enough to delete the task.
                requestTaskMap.remove(it)
                requestTaskDao.deleteTask(it)
            } catch (t: Throwable) {
                Log.e(TAG, "reportNumInner: onFailure", t)
                if (t is StatusRuntimeException && t.status == Status.CANCELLED) {
                    requestTaskMap.remove(it)
                    requestTaskDao.deleteTask(it)
                }
            }
        }
    }

    private fun getQueryReq(list: List<IdentifyNumEntity>, timestamp: String, nonce1: String, nonce2: String, aesKey: ByteArray): SignedRequest {
        val builder = SignedRequest.newBuilder()
        val dataReq = QueryRequest.newBuilder().also {
            it.data = DeviceInfoFactory.create()
            // All tasks in the batch go into one DataMessage, in list order, so a single request
            // carries the whole batch.
            it.gen = DataMessage.newBuilder().also { gen ->
                gen.addAllData(list.map { task -> task.toData() })
            }.build()
        }.build()
        val encryptBytes = CryptoUtils.encrypt(dataReq.toByteArray(), aesKey)
        builder
            .setData(ByteString.copyFrom(encryptBytes))
            .setTs(timestamp)
            .setSignature(SignKeyUtil.signData(encryptBytes, nonce1, timestamp))
            .setNonce1(nonce1)
            .setNonce2(nonce2)
        return builder.build()
    }

    private fun handleQueryResp(list: List<IdentifyNumEntity>, resp: StatusReply, aesKey: ByteArray) {
        // Any other code returns without calling localCallback; doQuery still deletes the tasks
        // afterwards.
        if (resp.code != "000000") {
            return
        }
        // Empty data: each task is reported with only num and fmNum set, and the other DTO fields
        // are left at their defaults.
        if (resp.data.isEmpty) {
            list.forEach {
                localCallback.updateRemoteIdentifyNum(it.key, IdentifyNumDTO(num = it.num, fmNum = it.fmNum))
            }
            return
        }
        val dataList = CryptoUtils.decrypt(resp.data.toByteArray(), aesKey)
        val bizObj = DataList.parseFrom(dataList)
        // Entries are matched to tasks by fmNum, not by key. With duplicate fmnum values,
        // associateBy keeps the last entry, and tasks that share an fmNum receive the same entry.
        val fmNum2bizObj = bizObj.dataList.associateBy { bizObj -> bizObj?.fmnum }
        list.forEach {
            val itKey = it.key
            val itFmNum = it.fmNum
            val itVersion = it.version
            fmNum2bizObj[itFmNum]?.run {
                val identifyNumDTO = IdentifyNumDTO(
                    num,
                    fmnum,
                    name,
                    logo,
                    marker,
                    description,
                    authType,
                    tagNum,
                    version,
                    expireDuration
                )
                // A version differing from the one the task was created with is reported through
                // insertRemoteIdentifyNum (new data is stored). An equal version goes through
                // updateRemoteIdentifyNum, which only restarts the row's expiry.
                if (itVersion != version) {
                    localCallback.insertRemoteIdentifyNum(itKey, identifyNumDTO)
                } else {
                    localCallback.updateRemoteIdentifyNum(itKey, identifyNumDTO)
                }
            } ?: localCallback.updateRemoteIdentifyNum(itKey, IdentifyNumDTO(num = it.num, fmNum = itFmNum))
        }
    }

    private fun checkAndCacheRecent(key: String, params: QueryParams): Boolean {
        // Locking on this makes the check and the put one atomic step. Without it, two calls with
        // the same key could both miss the cache and both send; for example, the second call
        // within 100 ms returns true and is dropped.
        synchronized(this) {
            val value = recentlyRequestCache.getIfPresent(key)
            if (value != null) {
                return true
            }
            recentlyRequestCache.put(key, params)
            return false
        }
    }
}
