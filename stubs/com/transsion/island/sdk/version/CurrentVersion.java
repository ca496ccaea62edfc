// Stand-in for the vendor Dynamic Island SDK's version constant (com.transsion.island.sdk.version),
// not in the tree: the SDK version this app's beans are written for (the beans' own default
// "version" field value). Callers that named it SdkVersion.currentVersion point here.
package com.transsion.island.sdk.version;

public final class CurrentVersion {
    public static final int version = 200020016;

    private CurrentVersion() {
    }
}
