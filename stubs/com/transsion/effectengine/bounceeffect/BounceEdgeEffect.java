// Stand-in for the vendor effect engine's com.transsion.effectengine.bounceeffect.BounceEdgeEffect:
// the OS's bouncing edge effect; here the platform's glow.
package com.transsion.effectengine.bounceeffect;

import android.content.Context;
import android.widget.EdgeEffect;

public class BounceEdgeEffect extends EdgeEffect {
    public BounceEdgeEffect(Context context) {
        super(context);
    }
}
