/*
 * Creates main-thread handlers whose messages are asynchronous where possible, reaching
 * Handler.createAsync by reflection on API 28 and up and the hidden async constructor below that.
 * Loading the companion builds a coroutine dispatcher from such a handler and discards both the
 * result and any failure.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher
abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            runCatching {
                Looper.getMainLooper().createHandler().asCoroutineDispatcher()
            }.getOrNull()
        }

        // Creates an asynchronous handler, falling back to a plain one when that is not possible.
        @JvmStatic
        fun Looper.createHandler(): Handler {
            // createAsync is static, so the receiver passed to invoke is null.
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, this) as Handler
            } else {
                val declaredConstructor: Constructor<Handler> = try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.java,
                        )
                } catch (e: NoSuchMethodException) {
                    // Without the three-argument constructor, the handler is a plain synchronous
                    // one.
                    return Handler(this)
                }
                // The null callback and the true async flag match the signature looked up above.
                declaredConstructor.newInstance(this, null, true)
            }
        }
    }
}
