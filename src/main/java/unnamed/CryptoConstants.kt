package unnamed

import java.nio.charset.Charset

object CryptoConstants {
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}
