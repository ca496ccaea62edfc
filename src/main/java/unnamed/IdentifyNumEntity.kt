package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.torbedex.identifynum.db.RequestTaskType
import com.torbedex.identifynum.entity.CorrectMarkParams
import com.torbedex.identifynum.entity.MarkParams
import com.torbedex.identifynum.entity.QueryParams
import com.torbedex.identifynum.entity.ReportNumParams

/**
 * A cloud request kept in request_task_table until the server answers it. [type] is a
 * RequestTaskType ordinal; only the columns of that type are filled.
 */
@Entity(tableName = "request_task_table", primaryKeys = ["type", "num", "fm_num"])
data class IdentifyNumEntity(
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "num") val num: String,
    @ColumnInfo(name = "fm_num") val fmNum: String,
    @ColumnInfo(name = "query_params_scene", defaultValue = "0") val queryParamsScene: Int = 0,
    @ColumnInfo(name = "query_params_io_type") val queryParamsIoType: Int = 0,
    @ColumnInfo(name = "query_params_duration") val queryParamsDuration: Long = 0,
    @ColumnInfo(name = "query_params_start_time") val queryParamsStartTime: Long = 0,
    @ColumnInfo(name = "query_params_version") val queryParamsVersion: String = "",
    @ColumnInfo(name = "mark_params_marker") val markParamsMarker: String = "",
    @ColumnInfo(name = "mark_params_marker_name") val markParamsMarkerName: String = "",
    @ColumnInfo(name = "mark_params_oper_type") val markParamsOperType: Int = 0,
    @ColumnInfo(name = "correct_mark_params_new_name") val correctMarkParamsNewName: String = "",
    @ColumnInfo(name = "correct_mark_params_original_name") val correctMarkParamsOriginalName: String = "",
    @ColumnInfo(name = "correct_mark_params_remark") val correctMarkParamsRemark: String = "",
    @ColumnInfo(name = "correct_mark_params_contact") val correctMarkParamsContact: String = "",
    @ColumnInfo(name = "report_num_params_report_type") val reportNumParamsReportType: Int = 0,
    @ColumnInfo(name = "report_num_params_report_name") val reportNumParamsReportName: String = "",
    @ColumnInfo(name = "report_num_params_detail") val reportNumParamsDetail: String = "",
    @ColumnInfo(name = "report_num_params_contact") val reportNumParamsContact: String = "",
) {
    /** The version the query was sent with. */
    val version: String get() = queryParamsVersion

    fun toData(): CallRecordInfo = CallRecordInfo.newBuilder().setNum(num).setFmnum(fmNum)
        .setScene(queryParamsScene.toString()).setIoType(queryParamsIoType.toString())
        .setDuration(queryParamsDuration.toString()).setStartTime(queryParamsStartTime.toString())
        .setVersion(queryParamsVersion).build()

    fun toMarkGen(): MarkerRecord = MarkerRecord.newBuilder().setNum(num).setFmnum(fmNum)
        .setMarker(markParamsMarker).setMarkerName(markParamsMarkerName)
        .setOperType(markParamsOperType.toString()).build()

    fun toCorrectMarkGen(): ContactRename = ContactRename.newBuilder().setNum(num).setFmnum(fmNum)
        .setNewName(correctMarkParamsNewName).setOriginalName(correctMarkParamsOriginalName)
        .setRemark(correctMarkParamsRemark).setContact(correctMarkParamsContact).build()

    fun toReportNumGen(): ReportRequest = ReportRequest.newBuilder().setNum(num).setFmnum(fmNum)
        .setReportType(reportNumParamsReportType.toString()).setReportName(reportNumParamsReportName)
        .setDetail(reportNumParamsDetail).setContact(reportNumParamsContact).build()

    companion object {
        fun fromQuery(key: String, p: QueryParams) = IdentifyNumEntity(
            RequestTaskType.QUERY_PARAMS.ordinal, key, p.num, p.fmNum,
            queryParamsScene = p.scene, queryParamsIoType = p.ioType, queryParamsDuration = p.duration,
            queryParamsStartTime = p.startTime, queryParamsVersion = p.version
        )

        fun fromMark(key: String, p: MarkParams) = IdentifyNumEntity(
            RequestTaskType.MARK_PARAMS.ordinal, key, p.num, p.fmNum,
            markParamsMarker = p.marker, markParamsMarkerName = p.markerName, markParamsOperType = p.operType
        )

        fun fromCorrectMark(key: String, p: CorrectMarkParams) = IdentifyNumEntity(
            RequestTaskType.CORRECT_MARK_PARAMS.ordinal, key, p.num, p.fmNum,
            correctMarkParamsNewName = p.newName, correctMarkParamsOriginalName = p.originalName,
            correctMarkParamsRemark = p.remark, correctMarkParamsContact = p.contact
        )

        fun fromReportNum(key: String, p: ReportNumParams) = IdentifyNumEntity(
            RequestTaskType.REPORT_NUM_PARAMS.ordinal, key, p.num, p.fmNum,
            reportNumParamsReportType = p.reportType, reportNumParamsReportName = p.reportName,
            reportNumParamsDetail = p.detail, reportNumParamsContact = p.contact
        )
    }
}
