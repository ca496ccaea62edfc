/*
 * Holds four analytics host names: two hosts plus a test variant of each.
 */
package unnamed;

public interface DomainConfig {
    String[] domains = {
            "dsu.analytics.example",
            "dsc.analytics.example",
            "dsu-test.analytics.example",
            "dsc-test.analytics.example",
    };
}
