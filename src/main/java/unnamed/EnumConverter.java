/*
 * Turns a raw deserialized String into an enum constant of the target type and rejects any other
 * input with JsonConvertException.
 */
package unnamed;

import com.transsion.json.JsonConvertException;

import java.lang.reflect.Type;

/**
 * 枚举转化
 */
public class EnumConverter implements ResponseConverter {
    @Override
    public Object convert(DeserializationContext context, Object raw, Type type, Class contentClass) {
        if (!(raw instanceof String)) {
            throw new JsonConvertException(String.format("%s:  Don't know how to convert %s to enumerated constant of %s", context.currentPath(), raw, type));
        }

        // Enum.valueOf needs an exact, case-sensitive constant name and throws
        // IllegalArgumentException for any other text.
        return Enum.valueOf((Class) type, raw.toString());

    }
}
