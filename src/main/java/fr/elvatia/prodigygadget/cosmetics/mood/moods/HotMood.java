package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class HotMood extends ProdigyMood {

    private static LinkedList<String> key = new LinkedList<>(Arrays.asList(
            "MmQyMTc1ZWJlOWFlMGUxYTY1OGQ5YWY4MmRhY2ZiODM2OTA1MmQ4MTIxZDRlYTM4ODY3MzhhMWNjYTU=",
            "ZTM4YWRkZTNhYTRkZjJjZjhhNTIxNjY0M2QzZjZmOTIxMzNlMTU5OWQ1MGIyZWY0MWNlZmM4MWYxZWVjMTdj",
            "Mjg1Yzc4OWIxYmFmZWI2Mjc0ZDVjMzMxNGUwMzMzY2NmNmFiOTJkNzMxMmVmMjE0Zjg5NzkzYzk1OWQyNQ==",
            "N2VmNTc1NjI5YTI2ODlkNjNhM2EzZTkxYmQzNDJlYzNmNzhiNGYzOTc2ODdjMDgzM2JmNmQ2NGJmMjZkMTJlOA==",
            "NTZmMGM2YTZmNTUyNWQwODc2NzczNzY4ZTJhN2Y2YmQ0MzYwOGQ4YjE1ZjBlODc4MGY2NGQ1MTJmMjA=",
            "ZjAzZWM2MjFlZjIzMTc1ZWU0ZWVjYzVkMWQ5MjIyYjllMjdjYTg3NThiZWRlNTA0ZTNmYTNjMGFjMTUzMmJk",
            "Nzc4YWIzNzgxZGZlOTZlNTE5YjE3NGU0N2VmZGJjNjg4MTcxNWQ3YWU4Y2E0MWExZDhhZTYyMGY0Nzc5ZDI=",
            "OGRkZGEzZGY5ZmRlMzAyMDhjYWQxYTMwODYzNGM5NWY5NWM5YjQ4YTQyNzg0MmFkYzljOGNjZmVjNjI2YjRm",
            "NzM2NWM2NjZlN2Q5ODA0Mzk3ZTc2ZGUzNTVlZTJlNjhkNGM5NjliNWZmN2MwYWI2YWY3N2JkN2M3ZTI2Ng==",
            "ODAzODg5ZTQ0YjU1NDY1YWJmZjVjZWRjNWI4NmQzYmRhMzQ2YmM3MGM5YmY4Yjk3ZmNmNzkzOTQ4ZjM3OWMx",
            "MTVlMTEyMmM4MzdhODdjZTE4ZDUxZTc5Nzk4M2RhNmFkMzg0NzkzZmRkOWY3NzI1Mzc2M2FlOWI2ZDlhMQ==",
            "ODAzODg5ZTQ0YjU1NDY1YWJmZjVjZWRjNWI4NmQzYmRhMzQ2YmM3MGM5YmY4Yjk3ZmNmNzkzOTQ4ZjM3OWMx",
            "MTVlMTEyMmM4MzdhODdjZTE4ZDUxZTc5Nzk4M2RhNmFkMzg0NzkzZmRkOWY3NzI1Mzc2M2FlOWI2ZDlhMQ==",
            "ODAzODg5ZTQ0YjU1NDY1YWJmZjVjZWRjNWI4NmQzYmRhMzQ2YmM3MGM5YmY4Yjk3ZmNmNzkzOTQ4ZjM3OWMx"));

    private static LinkedList<ItemStack> heads;

    static {
        heads = new LinkedList<>();
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    @Override
    public void update() {
        // The blank line does not end the if. The sendParticle call below is its body, so flames
        // appear only while pp.isMoving() returns false. Location.add changes the location
        // returned by getEyeLocation and shifts it by +1 on x and +1 on y in world axes, not
        // relative to where the player faces. The call uses count 5 with a 0.05 spread.
        if(!pp.isMoving())

            UtilParticle.sendParticle(player.getEyeLocation().add(1,1,0), Particle.FLAME,5 , new Vector(0.05F, 0.05F, 0.05F), 0.01F);
    }

    public HotMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTER);
        this.stayTime = 4;
        headtextures.addAll(heads);
    }
}
