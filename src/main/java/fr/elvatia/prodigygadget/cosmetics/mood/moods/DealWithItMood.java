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

/**
 * Mood with a ten-texture head sequence that shows crit particles at eye height when frame is
 * exactly 6.
 */
public class DealWithItMood extends ProdigyMood {
    // Skull textures, one per head frame
    private static LinkedList<String> key = new LinkedList(Arrays.asList(
"NjVlZTY1NDEyNDVmZDViOTgyMTdjZWFmOTQxMGE0YWE5ZmJkNWFiY2ZiNjQ2ZDMzMjIyNzI5YTFkNmQxNTlm",
            "OWFhZjFkY2JjMWE4ODUzNGY0YzZhODM5NjFhZDA4NTY5Zjc1NTlkY2M5NjdiYjY0OGFjNDhlZTcwZmM0Yw==",
            "ZWJhNzE1ODk4MTIzMmE1MTIxZTk1NWVhM2YyMGUzNjExYWI4NWJkMTdiMzcyNGFjMjQ4MWRiYzBjMTkwNTQ=",
            "NTk5ZWI3NGVjMmJiMGFkZGVkMThlYmQ3NzdhNWE3NDc4ZTg2MjU2ZGViNTM2ZGNjYmZjNGFjZDliZTJhMjg=",
            "ZGUyZDgyNmRmNGNmMTY5Y2I4YmMyOGVmNGExY2U0N2IyNzNlZDU3Yzc5OTNjNDFjMjA2OWM4ZDM2Y2U0N2RmNg==",
            "NDczNGQyYjQ2YWQzM2E2ODk4Njk1MTVkMTdhODIwZjFmMjMxOWFhZDU0NTU0YjZiYTI4ZTc5ZTJjOWNlNWVi",
            "YTMyNGI1YzhmZTY5ZGZkMDYyMTg1NTg5OTYyZGE2NmUyOGE4OTk5YTc5N2MwNDA1M2FiYzFlM2ZjMWMx",
            "ZmU3OWU1ZjlkODFjOGE4NGUxZjljMmE4MTc2ODdmM2I5NTQzYmRiYjYwOWVmOGM2ZjkwOTc0ZjczZDBjMg==",
            "YmFkYTQyZGIxM2M2NTc5ODJmYTczMTg2ZGI3YjU5NDk2MTIxNzZlZGU2NzUzNjk1ZDJiNmQ5NGFhNzI2MmI3NA==",
            "MzkyM2Y1YjQyZDE2NzcxNTVkMDg0NDJjMGFhMzk4NTE1OTYxNTZjNWUwOWIzNDYxYWEzNTg2ODk4OWE0YmI="
    ));

    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Built once at class load. key and heads must stay declared above this block, or they
        // would still be null when it runs.
        key.forEach(s-> heads.add(UtilItem.convertSkull(s)));
    }

    public DealWithItMood(Player player) {
        super(player);
        this.setUpdateTime(UpdateType.FASTEST);
        this.stayTime = 6;

        this.headtextures.addAll(heads);
    }

    @Override
    public void update() {
        // This is an equality test, not a threshold: the four crit particles appear only on
        // updates where frame is 6, and never for any other value.
        if(frame == 6)
        UtilParticle.sendParticle(player.getEyeLocation(),Particle.CRIT,4,new Vector(0.5f,0.5f,0.5f),0.01f);
    }


}
