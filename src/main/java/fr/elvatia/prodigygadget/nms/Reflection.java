package fr.elvatia.prodigygadget.nms;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;

/**
 * Reflective access to the server internals and to the plugin's own classes. The internal package
 * version (v1_12_R1 on 1.12.2) is read from the server class, so no other class names it. Every
 * failure is thrown unchecked.
 */
public final class Reflection {

    /**
     * Field lookups by type and index, kept because DisguiseProtocol asks again for every received
     * packet. Filled from the packet thread too.
     */
    private static Map<String, FieldAccessor<?>> fields = new ConcurrentHashMap<>();

    private Reflection() {}

    public interface FieldAccessor<T> {
        T get(Object target);
    }

    public interface ConstructorInvoker {
        Object invoke(Object... args);
    }

    /**
     * The last part of the server class's package, e.g. "v1_12_R1".
     */
    private static String getVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static Class<?> getMinecraftClass(String name) {
        return getClass("net.minecraft.server." + getVersion() + "." + name);
    }

    /**
     * name is relative to the CraftBukkit package, e.g. "inventory.CraftItemStack".
     */
    public static Class<?> getCraftBukkitClass(String name) {
        return getClass("org.bukkit.craftbukkit." + getVersion() + "." + name);
    }

    private static Class<?> getClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot find class " + name, e);
        }
    }

    /**
     * The index-th field whose type is fieldType or a subtype, counted in declaration order and then
     * through the superclasses. Enum.class matches any enum field, int.class only a primitive int.
     */
    @SuppressWarnings("unchecked")
    public static <T> FieldAccessor<T> getField(Class<?> target, Class<T> fieldType, int index) {
        return (FieldAccessor<T>) fields.computeIfAbsent(target.getName() + ":" + fieldType.getName() + ":" + index, key -> {
            int found = 0;
            for(Class<?> clazz = target; clazz != null; clazz = clazz.getSuperclass()) {
                for(Field field : clazz.getDeclaredFields()) {
                    if(fieldType.isAssignableFrom(field.getType()) && found++ == index) {
                        field.setAccessible(true);
                        return object -> {
                            try {
                                return field.get(object);
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            }
                        };
                    }
                }
            }
            throw new IllegalArgumentException("No field " + index + " of type " + fieldType.getName() + " in " + target.getName());
        });
    }

    /**
     * The declared constructor with exactly these parameter types, made accessible.
     */
    public static ConstructorInvoker getConstructor(Class<?> clazz, Class<?>... params) {
        Constructor<?> constructor;
        try {
            constructor = clazz.getDeclaredConstructor(params);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No such constructor in " + clazz.getName(), e);
        }
        constructor.setAccessible(true);
        return args -> {
            try {
                return constructor.newInstance(args);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot invoke " + constructor, e);
            }
        };
    }

    /**
     * Builds the internal class name with the declared constructor whose parameters fit args.
     */
    public static Object newMinecraft(String name, Object... args) {
        for(Constructor<?> constructor : getMinecraftClass(name).getDeclaredConstructors()) {
            if(fits(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                try {
                    return constructor.newInstance(args);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot invoke " + constructor, e);
                }
            }
        }
        throw new IllegalArgumentException("No constructor of " + name + " fits these arguments");
    }

    /**
     * Calls the method name whose parameters fit args, looked up in the target's own class and then
     * its superclasses, private methods included.
     */
    public static Object invoke(Object target, String name, Object... args) {
        return call(target.getClass(), target, name, args);
    }

    public static Object invokeStatic(Class<?> clazz, String name, Object... args) {
        return call(clazz, null, name, args);
    }

    private static Object call(Class<?> start, Object target, String name, Object[] args) {
        for(Class<?> clazz = start; clazz != null; clazz = clazz.getSuperclass()) {
            for(Method method : clazz.getDeclaredMethods()) {
                if(method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    try {
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot invoke " + method, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + start.getName() + " fits these arguments");
    }

    public static Object getFieldValue(Object target, String name) {
        try {
            return findField(target.getClass(), name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setFieldValue(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class<?> start, String name) {
        for(Class<?> clazz = start; clazz != null; clazz = clazz.getSuperclass()) {
            for(Field field : clazz.getDeclaredFields()) {
                if(field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + start.getName());
    }

    /**
     * A null argument fits any object parameter. Primitive parameters take their boxed values.
     */
    private static boolean fits(Class<?>[] params, Object[] args) {
        if(params.length != args.length) return false;
        for(int i = 0; i < params.length; i++) {
            if(args[i] == null ? params[i].isPrimitive() : !MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
