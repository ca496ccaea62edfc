package unnamed

import com.torbedex.identifynum.net.IdentifyNumDTO

/** Where the cloud client hands the server's answers. */
interface LocalCallback {
    fun insertRemoteIdentifyNum(key: String, idNum: IdentifyNumDTO)
    fun updateRemoteIdentifyNum(key: String, idNum: IdentifyNumDTO)
}
