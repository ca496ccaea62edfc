// Stand-in for Google Play services' advertising-id client (play-services-ads-identifier, named
// AdvertisingIdProvider by its caller): an ad service, not rebuilt. This machine has no Play
// services, so getInfo fails as the real client does without them.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

public final class AdvertisingIdProvider {
    private AdvertisingIdProvider() {
    }

    public static Info getInfo(Context context) throws IOException, GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(1);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
