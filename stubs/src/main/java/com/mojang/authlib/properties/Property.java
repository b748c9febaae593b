/* Part of the stand-in for authlib (Mojang's profile library), not the real thing. */
package com.mojang.authlib.properties;

/** A named profile property, e.g. "textures" with a Base64 value. */
public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Property{" + name + "=" + value + "}";
    }
}
