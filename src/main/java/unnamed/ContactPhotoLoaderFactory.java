package unnamed;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ContactPhotoLoader (served as the ContactPhotoBinder). */
public final class ContactPhotoLoaderFactory implements Factory<ContactPhotoLoader> {
  private final Provider<Context> contextProvider;

  public ContactPhotoLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContactPhotoLoaderFactory create(Provider<Context> contextProvider) {
    return new ContactPhotoLoaderFactory(contextProvider);
  }

  public static ContactPhotoLoader newInstance(Context context) {
    return new ContactPhotoLoader(context);
  }

  @Override
  public ContactPhotoLoader get() {
    return newInstance(contextProvider.get());
  }
}
