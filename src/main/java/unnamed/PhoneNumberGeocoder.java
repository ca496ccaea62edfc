/*
 * Looks up a text description for a phone number from serialized prefix maps. The constructor
 * reads a mapping config, through the shared file opener, from the prefix plus "config". For each
 * lookup, getDescriptionForNumber asks the mapping provider for a file name by calling code and
 * locale. The matching map is loaded lazily and cached by file name. If nothing is found, the
 * English map is tried, except for zh, ja and ko, and an empty string is returned when nothing
 * matches.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonenumber$PhoneNumber;
import com.google.i18n.phonenumbers.prefixmapper.MappingFileProvider;
import com.google.i18n.phonenumbers.prefixmapper.PhonePrefixMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PhoneNumberGeocoder {

  public static final Logger LOGGER = Logger.getLogger(PhoneNumberGeocoder.class.getName());
  public final String fileNamePrefix;
  public final FileOpener fileOpener;
  public MappingFileProvider mappingFileProvider;
  /**
   * Cache of loaded maps keyed by mapping file name; filled only on successful loads.
   */
  public Map<String, PhonePrefixMap> prefixMaps;
  
  public PhoneNumberGeocoder(String fileNamePrefix) {
      this.mappingFileProvider = new MappingFileProvider();
      this.prefixMaps = new HashMap<String, PhonePrefixMap>();
      this.fileNamePrefix = fileNamePrefix;
      this.fileOpener = PhoneNumberResources.getInstance().getFileOpener();
      loadConfig();
  }
  
  public String getDescriptionForNumber(
          Phonenumber$PhoneNumber phoneNumber,
          String language,
          String script,
          String region) {
      int countryCallingCode = phoneNumber.d();
      // For calling code 1, the code is replaced by the first digits of the national number plus
      // 1000, e.g. 6502530000 / 10000000 = 650, giving 1650, so each area prefix can map to its
      // own file.
      if (countryCallingCode == 1) {
          long nationalNumber = phoneNumber.g();
          countryCallingCode = ((int) (nationalNumber / 10000000)) + 1000;
      }
      String description = null;
      PhonePrefixMap phonePrefixMap = getPhoneMap(countryCallingCode, language, script, region);
      if (phonePrefixMap != null) {
          description = phonePrefixMap.lookup(phoneNumber);
      }
      // The fallback runs only when the locale lookup gave null or empty text; a missing English
      // map returns an empty string at once.
      if ((description == null || description.length() == 0) &&
              allowEnglishFallback(language)) {
          PhonePrefixMap englishMap = getPhoneMap(countryCallingCode, "en", "", "");
          if (englishMap == null) {
              return "";
          }
          description = englishMap.lookup(phoneNumber);
      }
      return description != null ? description : "";
  }

  public final PhonePrefixMap getPhoneMap(int countryCallingCode, String language, String script, String region) {
      String fileName = mappingFileProvider.getFileName(countryCallingCode, language, script, region);
      // An empty file name means the provider has no mapping for this code and locale. A failed
      // load stores nothing, so the next call retries the load and get returns null meanwhile.
      if (fileName.length() == 0) {
          return null;
      } else {
          if (!prefixMaps.containsKey(fileName)) {
              loadPhonePrefixMap(fileName);
          }
          return prefixMaps.get(fileName);
      }
  }

  public final void loadConfig() {
      InputStream source = fileOpener.open(this.fileNamePrefix + "config");
      ObjectInputStream in = null;
      try {
          in = new ObjectInputStream(source);
          mappingFileProvider.readExternal(in);
      } catch (IOException e) {
          LOGGER.log(Level.WARNING, e.toString());
      } finally {
          // in stays null if the ObjectInputStream constructor threw, so source is closed
          // separately as well.
          closeQuietly(in);
          closeQuietly(source);
      }
  }

  public final void loadPhonePrefixMap(String fileName) {
      InputStream source = fileOpener.open(this.fileNamePrefix + fileName);
      ObjectInputStream in = null;
      try {
          in = new ObjectInputStream(source);
          PhonePrefixMap phonePrefixMap = new PhonePrefixMap();
          phonePrefixMap.readExternal(in);
          prefixMaps.put(fileName, phonePrefixMap);
      } catch (IOException e) {
          LOGGER.log(Level.WARNING, e.toString());
      } finally {
          closeQuietly(in);
          closeQuietly(source);
      }
  }

  /**
   * Chinese, Japanese and Korean requests never fall back to English text.
   */
  public final boolean allowEnglishFallback(String language) {
      return !language.equals("zh") &&
              !language.equals("ja") &&
              !language.equals("ko");
  }
  
  /**
   * Null streams are ignored, and close failures are logged instead of thrown.
   */
  public static void closeQuietly(InputStream iStr) {
      if (iStr != null) {
          try {
              iStr.close();
          } catch (IOException e) {
              LOGGER.log(Level.WARNING, e.toString());
          }
      }
  }
  
}
