package unnamed

/**
 * A mark sent through MyBundleManager.mark: marker is the marker code as text, markerName the
 * user's own text for the free-text marker (code 0).
 */
data class MarkRequest(
    val num: String,
    val marker: String,
    val markerName: String,
    val operType: Int
)
