/* Part of the stand-in for authlib (Mojang's profile library), not the real thing. */
package com.mojang.authlib.properties;

/** A named profile property, e.g. "textures" with a Base64 value; the map it is put in keeps the name. */
public class Property {
    private final String value;

    public Property(String name, String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
