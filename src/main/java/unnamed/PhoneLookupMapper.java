/*
 * Converts PhoneLookupInfo into a CachedContactInfo builder. It wraps the info in a
 * PhoneLookupInfoConsolidator once, then copies each consolidated value into one builder setter.
 * It returns the builder itself, so the caller can still change or finish it.
 */
package unnamed;

import android.text.TextUtils;

import com.android.dialer.phonelookup.PhoneLookupInfo;
import com.android.dialer.phonelookup.consolidator.PhoneLookupInfoConsolidator;

/** Builds a CachedContactInfo builder from PhoneLookupInfo. */
public final class PhoneLookupMapper {

    /**
     * Each setter takes exactly one consolidator accessor. The one exception is the photo URI: it
     * uses k() unless TextUtils.isEmpty reports it as null or empty, and then falls back to l().
     */
    public static CachedContactInfo.CachedContactInfoBuilder buildResult(PhoneLookupInfo phoneLookupInfo) {
        PhoneLookupInfoConsolidator phoneLookupInfoConsolidator =
                new PhoneLookupInfoConsolidator(phoneLookupInfo);
        return CachedContactInfo.newBuilder()
                .setName(phoneLookupInfoConsolidator.h())
                .setPhotoUri(
                        !TextUtils.isEmpty(phoneLookupInfoConsolidator.k())
                                ? phoneLookupInfoConsolidator.k()
                                : phoneLookupInfoConsolidator.l())
                .setPhotoId(phoneLookupInfoConsolidator.j())
                .setLookupUri(phoneLookupInfoConsolidator.g())
                .setNumberTypeLabel(phoneLookupInfoConsolidator.i())
                .setIsBusiness(phoneLookupInfoConsolidator.o())
                .setIsBlocked(phoneLookupInfoConsolidator.n())
                .setIsSpam(phoneLookupInfoConsolidator.r())
                .setCanReportAsInvalidNumber(phoneLookupInfoConsolidator.a())
                .setIsCp2InfoIncomplete(phoneLookupInfoConsolidator.p())
                .setContactSource(phoneLookupInfoConsolidator.c())
                .setCanSupportCarrierVideoCall(phoneLookupInfoConsolidator.b())
                .setGeolocation(phoneLookupInfoConsolidator.f())
                .setIsEmergencyNumber(phoneLookupInfoConsolidator.q());
    }
}
