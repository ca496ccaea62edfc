/*
 * Tracks the current path during a directory walk and collects the errors it meets. onError counts
 * every error but keeps only the first maxExceptions of them (64 by default). When a current path
 * is set, each kept error is wrapped in a FileSystemException naming that path.
 */
package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

class FileWalkState constructor(private val maxExceptions:Int = 64) {

    val exceptions: MutableList<Exception> = ArrayList()
    var errorCount = 0
    var currentPath: Path? = null


    /**
     * 异常处理
     */
    fun onError(exception: Exception) {
        errorCount++
        if (exceptions.size < maxExceptions) {
            exceptions += if (currentPath != null) {
                FileSystemException(currentPath.toString()).initCause(exception) as FileSystemException
            } else {
                exception
            }
        }
    }

    /**
     * 进入目录
     */
    fun enterDirectory(name: Path) {
        currentPath = currentPath?.resolve(name)
    }

    /**
     * 离开目录
     */
    fun leaveDirectory(name: Path) {
        require(name == currentPath?.fileName)
        currentPath = currentPath?.parent
    }
}
