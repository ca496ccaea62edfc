/*
 * Empty subclass; all behavior is inherited from LegacyBaseClass.
 */
package unnamed;

public class ExtractorMediaSourceFactory extends LegacyBaseClass {
}
