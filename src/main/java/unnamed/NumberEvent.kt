package unnamed

/**
 * A number with an operation type, sent through MyBundleManager.unMark.
 */
data class NumberEvent(val num: String, val operType: Int)
