package unnamed

import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.IdentifyNum
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.UnMarkParams

/** The on-device store of the caller-ID engine (Repository's local side). */
interface LocalDataSource {
    fun query(params: QueryParams, query: (QueryParams) -> Unit): IdentifyNum?
    fun mark(key: String, params: MarkParams)
    fun unMark(key: String, params: UnMarkParams)
    fun correctMark(key: String, params: CorrectMarkParams)
    fun queryOriginalName(num: String, fmNum: String, result: (String) -> Unit)
    fun queryVersion(params: QueryParams, query: (QueryParams) -> Unit)
    fun insertOfflineIdentifyNum(key: String, idNum: IdentifyNum)
}
