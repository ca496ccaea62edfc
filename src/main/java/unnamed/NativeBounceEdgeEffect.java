/*
 * Forwards bounce-effect queries and cancellation to a view object through reflection on the class
 * passed in. The isBounceEdgeAnimRunning lookup is done once in the constructor and cached, while
 * cancelTranBounceAnimation is looked up again on each call. Every reflective failure is logged
 * and swallowed.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.transsion.effectengine.bounceeffect.BounceEdgeEffect;

import java.lang.reflect.Method;

public class NativeBounceEdgeEffect implements BounceEffectDelegate {
    public Object view;
    public Class viewClass;
    public Method bounceRunningMethod;

    /**
     * getMethod finds only public methods, including inherited ones; when the lookup fails the
     * cached Method stays null.
     */
    public NativeBounceEdgeEffect(Class cls, View view) {
        try {
            this.view = view;
            this.viewClass = cls;
            this.bounceRunningMethod = cls.getMethod("isBounceEdgeAnimRunning", new Class[]{BounceEdgeEffect.class});
        } catch (Exception e) {
            Log.e("NativeBounceEdgeEffect", "isBounceEdgeAnimRunning not found." + this.viewClass.toString());
        }
    }

    @Override
    public void cancelTranBounceAnimation() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("cancelTranBounceAnimation called ");
            sb.append(this.viewClass.toString());
            this.viewClass.getMethod("cancelTranBounceAnimation", new Class[0]).invoke(this.view, new Object[0]);
        } catch (Throwable e) {
            Log.e("BounceEffect", "cancelTranBounceAnimation not found." + this.viewClass.toString());
        }
    }

    @Override
    public boolean isBounceEdgeAnimRunning(BounceEdgeEffect bounceEdgeEffect) {
        boolean z = false;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("isBounceEdgeAnimRunning called ");
            sb.append(this.viewClass.toString());
            Method method = this.bounceRunningMethod;
            if (method != null) {
                z = ((Boolean) method.invoke(this.view, new Object[]{bounceEdgeEffect})).booleanValue();
            }
            return z;
        } catch (Throwable e) {
            Log.e("BounceEffect", "isBounceEdgeAnimRunning not found." + this.viewClass.toString());
            return false;
        }

    }
}
