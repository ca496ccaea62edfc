/*
 * Empty Dagger module installed only in the dialer test variant.
 */
package unnamed;

import com.android.dialer.inject.DialerVariant;
import com.android.dialer.inject.InstallIn;

@dagger.Module
@InstallIn(variants = DialerVariant.DIALER_TEST)
public abstract class DialerTestModule {}
