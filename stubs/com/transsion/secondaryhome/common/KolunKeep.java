// Stand-in for the vendor secondary-home SDK's marker annotation (com.transsion.secondaryhome),
// which keeps a class and its members from being shrunk.
package com.transsion.secondaryhome.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KolunKeep {
}
