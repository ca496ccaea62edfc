package unnamed;

import com.android.dialer.duo.Duo;
import dagger.internal.Factory;

/** Binds Duo as absent (the app has no Duo). */
public final class DuoFactory implements Factory<Duo> {
  private static final DuoFactory INSTANCE = new DuoFactory();

  public static DuoFactory create() {
    return INSTANCE;
  }

  public static Duo newInstance() {
    return context -> false;
  }

  @Override
  public Duo get() {
    return newInstance();
  }
}
