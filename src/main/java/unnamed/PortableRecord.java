/*
 * Marker subtype of Record that declares no methods of its own.
 */
package unnamed;

public interface PortableRecord extends Record {
}
