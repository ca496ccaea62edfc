/*
 * Holds one gRPC channel to the host and port taken from ApiConfig.baseUrl, wrapped by a header
 * interceptor, and uses it to fetch the Marisa file list. queryMarisaFileInfo gets the channel
 * through getChannel, which rebuilds it if it was shut down. It then encrypts the country code
 * with a key derived from one nonce and the timestamp, signs the ciphertext using the other nonce,
 * and decrypts the reply with the same key. Every call passes through HeaderInterceptor, which
 * adds the client header key and a Referer header. Failures are logged and turned into an empty
 * list.
 */
package com.torbedex.identifynum.net

import android.net.Uri
import android.util.Log
import com.google.protobuf.ByteString
import com.torbedex.identifynum.db.MarisaFileInfo
import com.torbedex.identifynum.util.CommonParamsGenerator
import com.torbedex.identifynum.util.SignKeyUtil
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ClientInterceptors
import io.grpc.ForwardingClientCall
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import unnamed.ApiConfig
import unnamed.CryptoUtils
import unnamed.CountryCodeMessage
import unnamed.MarisaFileDataResponse
import unnamed.MarisaFileServiceGrpc
import unnamed.SignedRequest

/**
 * Grpc API
 */
class GrpcApi {
    private val interceptor = HeaderInterceptor()
    private val targetUri = Uri.parse(ApiConfig.baseUrl)

    private var managedChannel: ManagedChannel
    private var channel: Channel

    init {
        val builder = ManagedChannelBuilder.forAddress(targetUri.host, targetUri.port)
        // A scheme beginning with https selects transport security; any other scheme, including
        // none, uses plaintext.
        if (targetUri.scheme?.startsWith("https") == true) {
            builder.useTransportSecurity()
        } else {
            builder.usePlaintext()
        }
        managedChannel = builder.userAgent(
            CommonParamsGenerator.getInstance()?.userAgent
        ).build()
        // Wrapping with the interceptor makes every call through channel carry the headers added
        // in HeaderInterceptor.start.
        channel = ClientInterceptors.intercept(managedChannel, interceptor)
    }

    /**
     * Reuses the current channel unless the managed channel is shut down or terminated, in which
     * case it builds a new one with the same address, security and user agent.
     */
    fun getChannel(): Channel {
        if (managedChannel.isShutdown || managedChannel.isTerminated) {
            val builder = ManagedChannelBuilder.forAddress(targetUri.host, targetUri.port)
            if (targetUri.scheme?.startsWith("https") == true) {
                builder.useTransportSecurity()
            } else {
                builder.usePlaintext()
            }
            managedChannel = builder.userAgent(
                CommonParamsGenerator.getInstance()?.userAgent
            ).build()
            channel = ClientInterceptors.intercept(managedChannel, interceptor)
        }
        return channel
    }

    /**
     * 返回指定地区的Marisa文件列表
     */
    fun queryMarisaFileInfo(): List<MarisaFileInfo> {
        return kotlin.runCatching {
            // Blocking stub, so this method waits for the reply on the calling thread.
            val stub = MarisaFileServiceGrpc.newBlockingStub(getChannel())
            val ts = SignKeyUtil.currentTimestamp()
            val nonce1 = SignKeyUtil.generateUuid()
            val nonce2 = SignKeyUtil.generateUuid()
            // nonce2 and the timestamp derive the key used both to encrypt the request and to
            // decrypt the reply, while nonce1 only feeds the signature.
            val key = SignKeyUtil.deriveKey(nonce2, ts)
            val requestBuilder = SignedRequest.newBuilder()
            // The payload is the serialized country-code message, with an empty code when
            // CommonParamsGenerator has no instance.
            val encryptedData = CryptoUtils.encrypt(
                CountryCodeMessage.newBuilder().setCountryCode(
                    CommonParamsGenerator.getInstance()?.countryIso ?: ""
                ).build().toByteArray(), key
            )
            requestBuilder.setData(ByteString.copyFrom(encryptedData))
            requestBuilder.ts = ts
            // The signature covers the encrypted bytes, not the plaintext, together with nonce1
            // and ts.
            requestBuilder.signature = SignKeyUtil.signData(encryptedData, nonce1, ts)
            requestBuilder.nonce1 = nonce1
            requestBuilder.nonce2 = nonce2
            val resp = stub.queryMarisaFileInfo(requestBuilder.build())
            // A null response, any code other than "000000", or empty data yields an empty list
            // rather than an error.
            if (resp?.code != "000000" || resp == null || resp.data.isEmpty) {
                return@runCatching emptyList()
            }
            // Decrypted with the same key derived for the request; if decryption or parsing
            // throws, the exception falls through to getOrElse.
            val dataResp = MarisaFileDataResponse.parseFrom(
                CryptoUtils.decrypt(resp.data.toByteArray(), key)
            )
            val list = dataResp.dataList.map {
                MarisaFileInfo(it.url, it.fileMd5, it.createTime.toLong())
            }
            list
        }.getOrElse {
            Log.e("INSDK-GrpcApi", "queryMarisaFileInfo: onFailure", it)
            emptyList()
        }
    }

    /**
     * Interceptor for adding header parameters to the gRPC request
     */
    internal class HeaderInterceptor : ClientInterceptor {

        fun getClientHeaderKey() = clientHeaderKey

        private val clientHeaderKey: Metadata.Key<String> =
            Metadata.Key.of("client_header_key", Metadata.ASCII_STRING_MARSHALLER)

        private val userAgentKey = Metadata.Key.of("User-Agent", Metadata.ASCII_STRING_MARSHALLER)

        private val refererKey = Metadata.Key.of("Referer", Metadata.ASCII_STRING_MARSHALLER)

        fun getRefererKey() = refererKey

        /**
         * Wraps the next call so extra headers are put in at start, right before the call's
         * headers go out.
         */
        override fun <ReqT, RespT> interceptCall(
            method: MethodDescriptor<ReqT, RespT>?,
            callOptions: CallOptions?,
            next: Channel?
        ): ClientCall<ReqT, RespT> {
            val clientCall: ClientCall<ReqT, RespT>? = next?.newCall(method, callOptions)
            return object :
                ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(clientCall) {

                override fun start(
                    responseListener: Listener<RespT>?,
                    headers: Metadata?
                ) {
                    headers?.put(getClientHeaderKey(), SignKeyUtil.clientHeaderKey)
                    // Referer takes the form advertisingId:identifier:, and a null advertising id
                    // appears as the text null.
                    headers?.put(
                        getRefererKey(),
                        "${CommonParamsGenerator.getInstance()?.advertisingId}:" +
                                "${CommonParamsGenerator.getIdentifier(
                                    CommonParamsGenerator.getInstance()?.context
                                )}:"
                    )
                    super.start(responseListener, headers)
                }
            }
        }
    }

    companion object {
        /**
         * Built on first access and then shared; lazy's default mode synchronizes that first
         * creation.
         */
        val instance by lazy { GrpcApi() }
    }
}
