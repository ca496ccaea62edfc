/*
 * Finds libphonenumber PhoneMetadata: the key is mapped by codeMapper, the loader returns a
 * registry for the mapped value, and that registry returns the entry for the original region or
 * calling code. Region lookups accept only geographic region codes and calling-code lookups only
 * non-geographic ones; the other kind throws IllegalArgumentException.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

public final class PhoneMetadataProvider implements PhoneMetadataSource {
   public final CodeMapper codeMapper;
   public final Factory<PhoneMetadataRegistry> loader;

   public PhoneMetadataProvider(CodeMapper codeMapper, Factory<PhoneMetadataRegistry> loader) {
      this.codeMapper = codeMapper;
      this.loader = loader;
   }

   public PhoneMetadataProvider(CodeMapper codeMapper, MetadataInputProvider inputProvider, MetadataParser parser) {
      // Wraps the input provider and parser in a MetadataRegistryFactory around a new
      // PhoneMetadataRegistry.
      this(codeMapper, new MetadataRegistryFactory(inputProvider, parser, new PhoneMetadataRegistry()));
   }

   @Override
   public PhoneMetadata getMetadataForRegion(String regionCode) {
      if (GeoEntityChecker.isGeoRegionCode(regionCode)) {
         return this.loader.create(this.codeMapper.map(regionCode)).getByRegionCode(regionCode);
      } else {
         throw new IllegalArgumentException(regionCode + " region code is a non-geo entity");
      }
   }

   @Override
   public PhoneMetadata getMetadataForCallingCode(int callingCode) {
      if (!GeoEntityChecker.isGeoCallingCode(callingCode)) {
         return this.loader.create(this.codeMapper.map(callingCode)).getByCountryCode(callingCode);
      } else {
         throw new IllegalArgumentException(callingCode + " calling code belongs to a geo entity");
      }
   }
}
