/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Player;

/** A player, with the connection that packets go out through. */
public class EntityPlayer extends EntityLiving {
    public PlayerConnection playerConnection;

    protected EntityPlayer(Player player) {
        super(player);
        this.playerConnection = new PlayerConnection(this);
    }
}
