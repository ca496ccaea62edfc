package unnamed

/**
 * A single shared instance: reassigning baseUrl changes it for every reader.
 */
object ApiConfig {
    /** The identification server; the setting aegis.server.url points it at another machine. */
    var baseUrl: String = System.getProperty("aegis.server.url") ?: "https://dialog-api.example"
}
