/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

/**
 * The meta of a head (SKULL_ITEM). As on the 1.12 server, the owner is kept in a private field
 * named {@code profile}, which plug-ins set by reflection to give a head a skin texture.
 */
public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) {
            return false;
        }
        profile = owner == null ? null : new GameProfile(null, owner);
        return true;
    }

    /**
     * Not in the Bukkit API: lets the stand-in and its tests read back the profile (and so the
     * "textures" property) that was set on this head.
     */
    public GameProfile getProfile() {
        return profile;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        GameProfile other = ((SkullMeta) o).profile;
        return profile == null ? other == null : profile.equals(other);
    }

    @Override
    public int hashCode() {
        return 61 * super.hashCode() + (profile == null ? 0 : profile.hashCode());
    }
}
