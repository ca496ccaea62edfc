// Stand-in for the vendor OS SDK (com.transsion.hubsdk): the system's frame-jank monitor for
// an interaction (CUJ). The stand-in only tracks which interactions are open.
package com.transsion.hubsdk.api.internal.jank;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TranInteractionJankMonitor {
    private final Set<Integer> open = new HashSet<>();

    public synchronized boolean begin(View view, int cuj) {
        return view != null && open.add(cuj);
    }

    public synchronized boolean end(int cuj) {
        return open.remove(cuj);
    }
}
