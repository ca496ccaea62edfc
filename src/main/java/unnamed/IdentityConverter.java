/*
 * Returns the raw deserialized value unchanged and ignores the context, the target type and the
 * content class.
 */
package unnamed;

import java.lang.reflect.Type;

public class IdentityConverter implements ResponseConverter {
    @Override
    public Object convert(DeserializationContext context, Object raw, Type type, Class contentClass) {
        return raw;
    }
}
