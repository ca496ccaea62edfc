package unnamed

/**
 * A user correction of a number's name, sent through MyBundleManager.correctMark.
 */
data class CorrectItem(
    val num: String,
    val newName: String,
    val originalName: String,
    val remark: String,
    val contact: String
)
