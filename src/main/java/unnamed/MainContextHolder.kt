package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlin.jvm.JvmField
import kotlinx.coroutines.android.HandlerContext

/**
 * @description: 专门加载mainContext的类
 * @FullClassName unnamed.MainContextHolder
 */
object MainContextHolder {

		/**
		 * Null when the handler cannot be created, so callers must check it before dispatching.
		 */
		@JvmField
		val mainContext: DelayedCoroutineDispatcher? = loadMainContext()
		@Volatile
		private var choreographer: Choreographer? = null

		private fun loadMainContext(): DelayedCoroutineDispatcher? {
				return runCatching {
						HandlerContext(createHandler(Looper.getMainLooper(), true))
				}.getOrNull() as DelayedCoroutineDispatcher?
		}

		/**
		 * Creates a new Handler for the given looper. An async handler is obtained
		 * reflectively through Handler#createAsync(Looper).
		 */
		@VisibleForTesting
		fun createHandler(looper: Looper, async: Boolean): Handler {
				return if (async) {
						// Async messages bypass sync barriers. Where createAsync is absent this
						// throws, and mainContext becomes null.
						Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
								.invoke(null, looper) as Handler
				} else Handler(looper)
		}



}
