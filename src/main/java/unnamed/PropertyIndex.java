/*
 * Builds a map by reflection from property name to PropertyInfo for one class, with a parent index
 * for its superclass so that lookups walk up the hierarchy. Indexes are cached per thread in a map
 * keyed by class, and of() creates the missing ones. Each constructor first indexes the superclass
 * chain up to and including Object, then collects its own fields and accessor methods. In
 * findProperty and getProperties, a subclass entry hides a superclass entry of the same name.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PropertyIndex {
   /**
    * Each thread gets its own map, built lazily by of(), and entries are never removed.
    */
   public static final ThreadLocal<Map<Class, PropertyIndex>> cacheByClass = new ThreadLocal<>();
   public final PropertyIndex parent;
   public final Class type;
   public Map<String, PropertyInfo> propertiesByName;

   public PropertyIndex(Class type) {
      this.type = type;
      // Recurses through of() until getSuperclass returns null, so every ancestor is indexed and
      // cached before this class collects its members.
      this.parent = of(type.getSuperclass());
      this.collectMembers();
   }

   public static PropertyIndex of(Class type) {
      if (cacheByClass.get() == null) {
         cacheByClass.set(new HashMap<>());
      }

      if (type == null) {
         return null;
      } else {
         if (!cacheByClass.get().containsKey(type)) {
            cacheByClass.get().put(type, new PropertyIndex(type));
         }

         return cacheByClass.get().get(type);
      }
   }

   /**
    * Looks only at fields declared on this class, not inherited ones, and returns null when the
    * field is absent.
    */
   public Field findField(String name) {
      try {
         return this.type.getDeclaredField(name);
      } catch (NoSuchFieldException e) {
         return null;
      }
   }

   /**
    * Starts from this class's entries and adds ancestor entries only for names not already
    * present, so the nearest class wins. The values come back sorted by name.
    */
   public Collection<PropertyInfo> getProperties() {
      Map properties = new TreeMap<>(this.propertiesByName);

      for(PropertyIndex index = this.parent; index != null; index = index.parent) {
         this.copyMissing(properties, index.propertiesByName);
      }

      return properties.values();
   }

   public final void copyMissing(Map<String, PropertyInfo> target, Map<String, PropertyInfo> source) {
      Iterator<String> keys = source.keySet().iterator();

      while(keys.hasNext()) {
         String key = keys.next();
         if (!target.containsKey(key)) {
            target.put(key, source.get(key));
         }
      }

   }

   public PropertyIndex getParent() {
      return this.parent;
   }

   public PropertyInfo findProperty(String name) {
      PropertyIndex index = this;

      while(true) {
         if (index == null) {
            return null;
         }

         PropertyInfo property = index.propertiesByName.get(name);
         if (property != null) {
            return property;
         }

         index = index.parent;
      }
   }

   /**
    * Non-static fields are added first. Then non-static getX or isX methods with no parameters
    * become getters, and setX methods with one parameter become setters, merging into the field's
    * entry when the names match. getDeclaredMethods has no fixed order, so if both getX and isX
    * exist, whichever comes last becomes the getter.
    */
   public final void collectMembers() {
      this.propertiesByName = new TreeMap<>();
      Field[] fields = this.type.getDeclaredFields();
      int count = fields.length;

      int i;
      Field field;
      for(i = 0; i < count; ++i) {
         field = fields[i];
         if (!Modifier.isStatic(field.getModifiers()) && !this.propertiesByName.containsKey(field.getName())) {
            this.propertiesByName.put(field.getName(), new PropertyInfo(field, this));
         }
      }

      Method[] methods = this.type.getDeclaredMethods();
      count = methods.length;

      for(i = 0; i < count; ++i) {
         Method method = methods[i];
         if (!Modifier.isStatic(method.getModifiers())) {
            int parameterCount = method.getParameterTypes().length;
            String name = method.getName();
            // Names of three characters or fewer are skipped unless they start with is, so a
            // method named is yields a property with an empty name.
            if (name.length() > 3 || name.startsWith("is")) {
               if (parameterCount == 0) {
                  if (name.startsWith("get")) {
                     name = this.decapitalize(name.substring(3));
                     if (!this.propertiesByName.containsKey(name)) {
                        this.propertiesByName.put(name, new PropertyInfo(name, this));
                     }

                     this.propertiesByName.get(name).setGetter(method);
                  } else if (name.startsWith("is")) {
                     name = this.decapitalize(name.substring(2));
                     if (!this.propertiesByName.containsKey(name)) {
                        this.propertiesByName.put(name, new PropertyInfo(name, this));
                     }

                     this.propertiesByName.get(name).setGetter(method);
                  }
               } else if (parameterCount == 1 && name.startsWith("set")) {
                  name = this.decapitalize(name.substring(3));
                  if (!this.propertiesByName.containsKey(name)) {
                     this.propertiesByName.put(name, new PropertyInfo(name, this));
                  }

                  this.propertiesByName.get(name).setSetter(method);
               }
            }
         }
      }

      // Entries that PropertyInfo.isExcluded reports are removed only after fields and accessors
      // are merged, so each decision is made on the merged entry.
      Iterator<PropertyInfo> iterator = this.propertiesByName.values().iterator();

      while(iterator.hasNext()) {
         if (iterator.next().isExcluded()) {
            iterator.remove();
         }
      }

   }

   public boolean hasProperty(String name) {
      boolean found;
      if (this.propertiesByName.containsKey(name)) {
         found = true;
      } else {
         PropertyIndex index = this.parent;
         if (index != null && index.hasProperty(name)) {
            found = true;
         } else {
            found = false;
         }
      }

      return found;
   }

   /**
    * Lowercases the first character, so Name becomes name, but leaves a name that starts with two
    * capitals as it is, so URL stays URL. Names shorter than 2 characters are lowercased entirely.
    */
   public final String decapitalize(String name) {
      if (name.length() < 2) {
         name = name.toLowerCase();
      } else if (!Character.isUpperCase(name.charAt(0)) || !Character.isUpperCase(name.charAt(1))) {
         StringBuilder builder = new StringBuilder();
         builder.append(Character.toLowerCase(name.charAt(0)));
         builder.append(name.substring(1));
         name = builder.toString();
      }

      return name;
   }
}
