package unnamed

import com.torbedex.identifynum.db.MarisaFileInfo

/** DAO of marisa_file_info_table (implemented by MarisaFileInfoDaoImpl). */
interface MarisaFileInfoDao {
    fun insertFileInfo(fileInfo: MarisaFileInfo)
    fun deleteFileInfo(fileInfo: MarisaFileInfo)
    fun getAll(): List<MarisaFileInfo>
    fun getAllOrderedByTimeDesc(): List<MarisaFileInfo>
    fun getAllOrderedByTimeAsc(): List<MarisaFileInfo>
}
