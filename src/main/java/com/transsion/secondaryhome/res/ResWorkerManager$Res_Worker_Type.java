/*
 * A marker annotation with no members; it is kept only in source and discarded by the compiler.
 */
package com.transsion.secondaryhome.res;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResWorkerManager$Res_Worker_Type {
}
