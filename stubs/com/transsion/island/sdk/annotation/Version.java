// Stand-in for the vendor Dynamic Island SDK's field annotation (com.transsion.island.sdk.annotation),
// not in the tree: marks a bean field with the SDK version that first carries it. The *Versions
// classes read it by reflection to decide which fields go into a parcel.
package com.transsion.island.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Version {
    String name();

    int minVersion();
}
