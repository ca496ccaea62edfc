package unnamed;

import android.app.Application;

import com.android.dialer.theme.base.Theme;

import java.lang.reflect.Proxy;

/** TEMPORARY (P21 scratch, removed before the report): stands for DialerApplication until the knot lands. */
public class P21ScratchApp extends Application implements ComponentProvider {
  @Override
  public Object getComponent() {
    return Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {DialerComponent.class},
        (proxy, method, args) -> method.getName().equals("getAppSubcomponent") ? new AppSubcomponent() {
          @Override
          public Theme getTheme() {
            return new Theme(P21ScratchApp.this);
          }
        } : method.getName().equals("getVoicemailComponentHolder") ? new VoicemailComponentHolder() {
          @Override
          public VoicemailController getVoicemailController() {
            return new VoicemailController(P21ScratchApp.this);
          }
        } : null);
  }
}
