package unnamed

import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.ReportNumParams

/** The cloud side of the caller-ID engine (Repository's remote side). */
interface RemoteDataSource {
    fun query(key: String, params: QueryParams)
    fun immediatelyQuery(key: String, params: QueryParams)
    fun mark(key: String, params: MarkParams)
    fun correctMark(key: String, params: CorrectMarkParams)
    fun reportNum(key: String, params: ReportNumParams)
}
