/* Part of the stand-in for authlib (Mojang's profile library), not the real thing. */
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The properties of a profile: several values per name, in insertion order. */
public class PropertyMap {
    private final Map<String, List<Property>> map = new LinkedHashMap<>();

    public boolean put(String key, Property value) {
        return map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** The properties under this name; empty if none. */
    public Collection<Property> get(String key) {
        List<Property> list = map.get(key);
        return list == null ? Collections.<Property>emptyList() : Collections.unmodifiableList(list);
    }
}
