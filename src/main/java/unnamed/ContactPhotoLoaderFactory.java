package unnamed;

import android.content.Context;

/** Builds the ContactPhotoLoader (served as the ContactPhotoBinder). */
public final class ContactPhotoLoaderFactory implements dagger.internal.Factory<ContactPhotoLoader> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContactPhotoLoaderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContactPhotoLoaderFactory create(javax.inject.Provider<Context> contextProvider) {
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
