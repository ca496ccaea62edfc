package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * Provides launchers for activity result contracts.
 **/
public interface ActivityResultRegistrar {
  /**
   * Returns a launcher for the contract, registered under {@code key} for the given
   * {@link FragmentManager}.
   **/
  @NonNull
  public abstract <InputT, OutputT> ActivityResultHelper.ActivityResultLauncher<InputT, OutputT> registerForResult(
      @NonNull FragmentManager fragmentManager,
      @NonNull String key,
      @NonNull ActivityResultHelper.ActivityResultContract<InputT, OutputT> contract);

  /**
   *  Returns a launcher for the contract given.
   **/
  @NonNull
  public abstract <InputT, OutputT> ActivityResultHelper.ActivityResultLauncher<InputT, OutputT> createLauncher(
      @NonNull ActivityResultHelper.ActivityResultContract<InputT, OutputT> contract);
}
