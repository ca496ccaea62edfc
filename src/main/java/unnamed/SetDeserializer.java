/*
 * Turns a value into a HashSet. A collection is converted element by element through the context
 * into a new set, so duplicates collapse. Any other value becomes a one-element set of its
 * converted form.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;

public class SetDeserializer implements ResponseConverter {
        @Override
        public Object convert(DeserializationContext context, Object value, Type type, Class targetClass) {
            if (value instanceof Collection) {
                return context.convertCollection((Collection) value, new HashSet(), type);
            }
            HashSet<Object> set = new HashSet<>();
            set.add(context.convertValue(value));
            return set;
        }
    }
