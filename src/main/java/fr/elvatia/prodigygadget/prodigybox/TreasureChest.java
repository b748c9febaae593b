/*
 * Base for a box-opening animation: opening marks the ProdigyBox as opened and stores this chest
 * on it, closing undoes both, and subclasses animate through repeated update calls.
 */
package fr.elvatia.prodigygadget.prodigybox;

import org.bukkit.entity.Player;

public abstract class TreasureChest {

    protected ProdigyBox box;
    protected Player player;
    public TreasureChest(ProdigyBox box, Player player) {
        this.box = box;
        this.player = player;
    }

    public void openTreasurechest() {
        box.setOpenned(true);
        box.setTreasureChest(this);
    }

    public void closeTreasurechest() {
        box.setOpenned(false);
        box.setTreasureChest(null);
    }


    public abstract void update();

}
