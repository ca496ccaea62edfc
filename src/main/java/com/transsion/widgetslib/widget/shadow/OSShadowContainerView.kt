/*
 * Declares LEVEL, an annotation that exists only in source and is discarded when compiled.
 */
package com.transsion.widgetslib.widget.shadow

@Retention(AnnotationRetention.SOURCE)
annotation class LEVEL
