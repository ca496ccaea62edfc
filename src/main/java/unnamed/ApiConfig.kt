package unnamed

/**
 * A single shared instance: reassigning baseUrl changes it for every reader.
 */
object ApiConfig {
    var baseUrl: String = "https://dialog-api.example"
}
