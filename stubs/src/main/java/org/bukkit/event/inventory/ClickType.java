/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.inventory;

/** How a slot was clicked. */
public enum ClickType {
    LEFT;
}
