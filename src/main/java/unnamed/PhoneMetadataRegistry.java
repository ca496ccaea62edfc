/*
 * Keeps phone-number metadata in two caches, one keyed by country calling code and one by region
 * code, and sends each loaded metadata entry to one of them.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

public final class PhoneMetadataRegistry implements PhoneMetadataListener {
  public final PhoneMetadataCache<Integer> byCountryCode;
  public final PhoneMetadataCache<String> byRegionCode;

  public PhoneMetadataRegistry() {
    byCountryCode = PhoneMetadataCache.forCountryCode();
    byRegionCode = PhoneMetadataCache.forRegionCode();
  }

  @Override
  public void onMetadataLoaded(Phonemetadata$PhoneMetadata metadata) {
    // The region code is taken with the region cache's own extractor. Geographic entities go to
    // the region cache and all others go to the country-code cache, so a region lookup finds only
    // geographic entries.
    String regionCode = byRegionCode.getKeyExtractor().extract(metadata);
    if (RegionCodes.isGeoEntity(regionCode)) {
      byRegionCode.onMetadataLoaded(metadata);
    } else {
      byCountryCode.onMetadataLoaded(metadata);
    }
  }

  public Phonemetadata$PhoneMetadata getByCountryCode(int countryCode) {
    return byCountryCode.get(countryCode);
  }

  public Phonemetadata$PhoneMetadata getByRegionCode(String regionCode) {
    return byRegionCode.get(regionCode);
  }
}
