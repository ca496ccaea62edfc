/*
 * Exposes a number-identification service through a ContentProvider. onCreate initializes Aegis
 * and the common parameters and obtains the binder implementation. query answers lookups for the
 * single matched "search" path as cursors, and call forwards mark and report operations or hands
 * out that binder. onCreate must run before query or call, since both use myBundleAidlImpl, a
 * lateinit field that is assigned only there. The selection string picks the lookup kind: "sdn",
 * "syp", or anything else as a four-argument number query.
 */
package com.torbedex.identifynum.provider

import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle

import androidx.core.app.BundleCompat
import androidx.core.content.ContentProviderCompat

import com.torbedex.identifynum.Aegis
import com.torbedex.identifynum.util.CommonParamsGenerator

import unnamed.AppContextHolder
import unnamed.ProviderUris

class MyContentProvider : ContentProviderAdapter() {
    companion object {
    }

    /**
     * Only URIs on the authority of ProviderUris.contentUri with the path "search" map to code 1;
     * every other URI gives NO_MATCH, and query then returns null.
     */
    val uriMatcher: UriMatcher

    internal lateinit var myBundleAidlImpl: MyBundleAidlImpl

    // 需要处理的Uri
    init {
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        uriMatcher.addURI(ProviderUris.contentUri.authority, "search", 1)
    }

    override fun onCreate(): Boolean {
        val applicationContext = ContentProviderCompat.requireContext(this).applicationContext
        // The holder receives the provider's own context, while Aegis and the common parameters
        // below are given the application context.
        AppContextHolder.setContext(ContentProviderCompat.requireContext(this))
        Aegis.init(applicationContext)
        myBundleAidlImpl = Aegis.createMyBundleAidlImpl()
        val commParams = CommonParamsGenerator.getInstance()
        // getInstance may return null, in which case common-parameter initialization is skipped.
        commParams?.initCommonParams(applicationContext)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        if (uriMatcher.match(uri) == 1) {
            when (selection) {
                "sdn" -> {
                    if (selectionArgs == null) {
                        return null
                    }
                    // Only the first selection argument is used, with a limit of 1000; each map
                    // entry becomes one row with the key under "num" and the value under "name".
                    val result =
                        Aegis.queryNumMap("sdn", 1000, selectionArgs[0])
                    return MatrixCursor(arrayOf("num", "name")).apply {
                        for ((key, value) in result) {
                            addRow(arrayOf(key, value))
                        }
                    }
                }
                "syp" -> {
                    try{
                        if (selectionArgs == null) {
                            return null
                        }
                        val result =
                            myBundleAidlImpl!!.getNumInfo(selectionArgs[0])
                        // Each entry is flattened into one column as key, a tab, then value, so
                        // key "a" with value "b" gives the row "a\tb".
                        return MatrixCursor(arrayOf("search_result")).apply {
                            for ((key, value) in result) {
                                addRow(arrayOf("$key\t$value"))
                            }
                        }
                    }catch (e:Throwable){
                        // A failure is only printed, and control falls through to the final return
                        // null.
                        e.printStackTrace()
                    }
                }
                else -> {
                    if(selectionArgs == null){
                        return null
                    }
                    // Four arguments are expected: a number, an Int and two Longs, e.g. ["123",
                    // "1", "5", "9"]; a non-numeric value throws during parsing, is caught below,
                    // and the result is null.
                    if(selectionArgs.size < 4){
                        return null
                    }
                    try{
                            return MatrixCursor(arrayOf("num", "name")).apply {
                            val identifyNum = myBundleAidlImpl.queryNum(selectionArgs[0],
                                selectionArgs[1].toInt(),
                                selectionArgs[2].toLong(),
                                selectionArgs[3].toLong())
                            // Exactly one row is added, echoing the queried number; its name is
                            // null when queryNum returns null.
                            addRow(
                                arrayOf(
                                    selectionArgs[0],
                                    identifyNum?.name
                                )
                            )
                            }
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }
            }
        }
        return null
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // The mark, report and download methods forward extras and then return null, as do unknown
        // methods; only "IBundleInterface" returns a Bundle, with the binder stored under
        // "binder".
        when(method){
            "reportNum" -> myBundleAidlImpl!!.report(extras)
            "unMark" -> myBundleAidlImpl!!.unmark(extras)
            "mark" -> myBundleAidlImpl!!.mark(extras)
            "correctMark"-> myBundleAidlImpl!!.correctMark(extras)
            "offlineDownload" -> myBundleAidlImpl!!.offlineDownload()
            "IBundleInterface" -> {
                val params = Bundle()
                BundleCompat.putBinder(params, "binder", myBundleAidlImpl)
                return params
            }
            else -> {
            }
        }
        return null
    }
}
