package fr.elvatia.prodigygadget.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds one item from a legacy id or Material, a data value and a name with & colour codes,
 * and holds the static skull, dyed armour and random colour helpers.
 */
public class UtilItem {

    private ItemStack item;

    public UtilItem(int id, byte data, String name) {
        this(Material.getMaterial(id), data, name);
    }

    public UtilItem(int id, byte data, String name, List<String> lores) {
        this(Material.getMaterial(id), data, name);
        ItemMeta meta = item.getItemMeta();
        List<String> lines = new ArrayList<>();
        for (String lore : lores)
            lines.add(CC.colored(lore));
        meta.setLore(lines);
        item.setItemMeta(meta);
    }

    /**
     * The name is always set, since menu clicks are matched on the display name.
     */
    public UtilItem(Material type, byte data, String name) {
        this(type, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.colored(name));
        item.setItemMeta(meta);
    }

    /**
     * Leaves the meta alone, so AIR can be built too.
     */
    public UtilItem(Material type, byte data) {
        item = new ItemStack(type, 1, data);
    }

    public ItemStack getItem() {
        return item;
    }

    public ItemStack getItem(int amount) {
        item.setAmount(amount);
        return item;
    }

    /**
     * Player head wearing the texture, named with & colour codes.
     */
    public static ItemStack getSkull(String texture, String name) {
        ItemStack skull = getSkull(texture);
        ItemMeta meta = skull.getItemMeta();
        meta.setDisplayName(CC.colored(name));
        skull.setItemMeta(meta);
        return skull;
    }

    /**
     * Player head wearing the texture. The texture is the Base64 of a texture hash, as the mood
     * keys and Head give it; an empty texture gives a plain head.
     */
    public static ItemStack getSkull(String texture) {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        if (texture.isEmpty())
            return skull;

        String hash = new String(Base64.getDecoder().decode(texture), StandardCharsets.UTF_8).trim();
        String url = "http://textures.minecraft.net/texture/" + hash;
        String value = Base64.getEncoder().encodeToString(
                ("{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}").getBytes(StandardCharsets.UTF_8));

        // The same texture always gets the same profile id.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8)), null);
        profile.getProperties().put("textures", new Property("textures", value));

        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        try {
            Field profileField = meta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(meta, profile);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        skull.setItemMeta(meta);
        return skull;
    }

    /**
     * A mood frame: the textured head of a mood key, without a name.
     */
    public static ItemStack convertSkull(String key) {
        return getSkull(key);
    }

    public static ItemStack getSkullOwner(String owner) {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        meta.setOwner(owner);
        skull.setItemMeta(meta);
        return skull;
    }

    public static ItemStack getColorArmor(Material leatherPiece, Color color) {
        ItemStack armor = new ItemStack(leatherPiece);
        LeatherArmorMeta meta = (LeatherArmorMeta) armor.getItemMeta();
        meta.setColor(color);
        armor.setItemMeta(meta);
        return armor;
    }

    public static ColorData getGreatRandomColor() {
        return ColorData.values()[UtilMath.random.nextInt(ColorData.values().length)];
    }

    /**
     * Bright colours, each with the wool data of the same colour.
     */
    public enum ColorData {

        RED(Color.fromRGB(0x993333), (byte) 14),
        ORANGE(Color.fromRGB(0xD87F33), (byte) 1),
        YELLOW(Color.fromRGB(0xE5E533), (byte) 4),
        LIME(Color.fromRGB(0x7FCC19), (byte) 5),
        LIGHT_BLUE(Color.fromRGB(0x6699D8), (byte) 3),
        MAGENTA(Color.fromRGB(0xB24CD8), (byte) 2),
        PINK(Color.fromRGB(0xF27FA5), (byte) 6),
        CYAN(Color.fromRGB(0x4C7F99), (byte) 9),
        PURPLE(Color.fromRGB(0x7F3FB2), (byte) 10),
        BLUE(Color.fromRGB(0x334CB2), (byte) 11);

        private Color color;
        private byte data;

        ColorData(Color color, byte data) {
            this.color = color;
            this.data = data;
        }

        public Color getColor() {
            return color;
        }

        public byte getData() {
            return data;
        }
    }
}
