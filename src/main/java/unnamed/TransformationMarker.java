/*
 * Declares no members; it only adds the CommandSink contract under this type.
 */
package unnamed;

public interface TransformationMarker extends CommandSink {}
