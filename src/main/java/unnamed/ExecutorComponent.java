package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.android.dialer.common.concurrent.Annotations;
import com.android.dialer.inject.IncludeInDialerRoot;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.Subcomponent;

/** Provides executors to other components. */
@Subcomponent
public abstract class ExecutorComponent {

  @Annotations.Ui
  public abstract ListeningExecutorService getUiExecutor();

  @Annotations.LightweightExecutor
  public abstract ListeningExecutorService getLightweightExecutor();

  @Annotations.BackgroundExecutor
  public abstract ListeningExecutorService create();

  /**
   * Requires the application context to implement ComponentProvider and its component to implement
   * Factory. Otherwise the casts throw ClassCastException.
   */
  public static ExecutorComponent from(Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getExecutorComponent();
  }

  public abstract ExecutorPool getComponentCache();

  /** Builds serial background tasks whose results come back on the main thread. */
  public TaskExecutor.Factory executorFactory() {
    return new TaskExecutor.Factory();
  }

  public <OutputT> FragmentFuture<OutputT> newFragmentFuture(
      FragmentManager fragmentManager, String tag) {
    // Same-type futures are created by FragmentFuture.create under the given tag.
    return FragmentFuture.create(fragmentManager, tag);
  }

  /** Used to construct the component */
  @IncludeInDialerRoot
  public interface Factory {
    /** Provide the component to be built. */
    ExecutorComponent create();
  }
}
