package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executors;
import dagger.internal.Factory;

/** Binds the serial UI-work executor. */
public final class UiExecutorFactory implements Factory<ListeningExecutorService> {
  private static final UiExecutorFactory INSTANCE = new UiExecutorFactory();

  public static UiExecutorFactory create() {
    return INSTANCE;
  }

  public static ListeningExecutorService newInstance() {
    return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  }

  @Override
  public ListeningExecutorService get() {
    return newInstance();
  }
}
