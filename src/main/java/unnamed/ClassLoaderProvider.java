/*
 * Contract for resolving a Class from a deserialization context and plugin context.
 */
package unnamed;

public interface ClassLoaderProvider {
    Class loadClass(DeserializationContext kSerializer, PluginContext KClass) throws ClassNotFoundException;
}
