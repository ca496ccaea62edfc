package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Pre-call step run on the UI executor. */
public class UiPreCallCheck implements PreCallCheck {
  public final ListeningExecutorService uiExecutor;

  public UiPreCallCheck(ListeningExecutorService uiExecutor) {
    this.uiExecutor = uiExecutor;
  }

  /** Nothing to check before the call on this build: the call goes on. */
  @Override
  public void onPreCall(CallIntentHost callIntentHost) {}
}
