// Stand-in for the vendor kolun SDK's marker annotation (com.transsion.kolun.secure.res.access):
// names the resource-access call that a method serves when the SDK calls it by reflection.
package com.transsion.kolun.secure.res.access;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface HookResMethod {
    String name();
}
