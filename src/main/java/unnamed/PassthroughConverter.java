/*
 * Returns the raw value as is and leaves the context, target type and content class unused.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * 直接返回-无处理
 */
public class PassthroughConverter implements ResponseConverter {
    @Override
    public Object convert(DeserializationContext context, Object raw, Type type, Class contentClass) {
        return raw;
    }
}
