/*
 * A singleton function object that builds a new, default Paint each time it is invoked.
 */
package com.transsion.widgetslib.widget.shadow

import android.graphics.Paint

internal object OSShadowContainerViewPaintFactory : () -> Paint {
    override operator fun invoke(): Paint {
        return Paint()
    }
}
