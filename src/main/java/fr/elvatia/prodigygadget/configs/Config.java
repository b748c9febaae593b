package fr.elvatia.prodigygadget.configs;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Base of the YAML config files. Every subclass field annotated with ConfigOptions is stored under
 * the key the annotation names; the field initializer is its default value.
 */
public abstract class Config {

    /**
     * YAML path of a config field. Dots in the name mean nesting.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ConfigOptions {
        String name();
    }

    private File file;
    private List<String> comment;

    /**
     * Does not load: the subclass field initializers run after this constructor and would
     * overwrite the loaded values.
     */
    public Config(File file, List<String> comment) {
        this.file = file;
        this.comment = new ArrayList<>(comment);
    }

    /**
     * Reads every present key into its field on this same object and writes the missing keys with
     * the field's current value, then saves the file under the comment header. A missing file
     * counts as empty. A value of the wrong type keeps the field's value and prints a warning.
     */
    public void load() throws InvalidConfigurationException {
        YamlConfiguration yaml = new YamlConfiguration();
        try {
            if (file.exists())
                yaml.load(file);

            for (Field field : getClass().getDeclaredFields()) {
                ConfigOptions options = field.getAnnotation(ConfigOptions.class);
                if (options == null)
                    continue;
                field.setAccessible(true);
                String key = options.name();

                if (yaml.contains(key)) {
                    Object value = convert(field.getType(), yaml.get(key));
                    if (value != null) {
                        field.set(this, value);
                    } else {
                        System.out.println("ProdigyGadget>> Warning: " + file.getName() + ": \"" + key + "\" is not a valid "
                                + field.getType().getSimpleName() + ", the value " + field.get(this) + " is kept.");
                    }
                } else {
                    Object value = field.get(this);
                    // Bytes are written as plain numbers.
                    yaml.set(key, value instanceof Byte ? Integer.valueOf((Byte) value) : value);
                }
            }

            yaml.options().header(String.join("\n", comment));
            yaml.options().copyHeader(true);
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            yaml.save(file);
        } catch (IOException | IllegalAccessException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    /**
     * The YAML value as the field type, or null when it does not fit.
     */
    private static Object convert(Class<?> type, Object value) {
        if (type == String.class) {
            if (value instanceof String || value instanceof Number || value instanceof Boolean)
                return String.valueOf(value);
        } else if (type == int.class) {
            if (value instanceof Number)
                return ((Number) value).intValue();
        } else if (type == byte.class) {
            if (value instanceof Number)
                return ((Number) value).byteValue();
        } else if (type == double.class) {
            if (value instanceof Number)
                return ((Number) value).doubleValue();
        } else if (type == boolean.class) {
            if (value instanceof Boolean)
                return value;
        } else if (type.isAssignableFrom(ArrayList.class)) {
            if (value instanceof List) {
                ArrayList<String> list = new ArrayList<>();
                for (Object o : (List<?>) value)
                    list.add(String.valueOf(o));
                return list;
            }
        }
        return null;
    }
}
