/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * An armor stand: its head and arm poses (radians). Its flags, leg poses and the items it wears
 * are not kept: nothing reads them back.
 */
public class ArmorStand extends LivingEntity {
    private EulerAngle headPose = new EulerAngle(0, 0, 0);
    private EulerAngle rightArmPose = new EulerAngle(-10 * Math.PI / 180, 0, 10 * Math.PI / 180);
    private EulerAngle leftArmPose = new EulerAngle(-10 * Math.PI / 180, 0, -10 * Math.PI / 180);

    public ArmorStand(Location location) {
        super(location);
    }

    public void setVisible(boolean visible) { }
    public void setSmall(boolean small) { }
    public void setArms(boolean arms) { }
    public void setBasePlate(boolean basePlate) { }
    public void setMarker(boolean marker) { }
    public EulerAngle getHeadPose() { return headPose; }
    public void setHeadPose(EulerAngle pose) { this.headPose = pose; }
    public EulerAngle getRightArmPose() { return rightArmPose; }
    public void setRightArmPose(EulerAngle pose) { this.rightArmPose = pose; }
    public EulerAngle getLeftArmPose() { return leftArmPose; }
    public void setLeftArmPose(EulerAngle pose) { this.leftArmPose = pose; }
    public void setLeftLegPose(EulerAngle pose) { }
    public void setRightLegPose(EulerAngle pose) { }
    public void setHelmet(ItemStack item) { }
    public void setChestplate(ItemStack item) { }
    public void setLeggings(ItemStack item) { }
    public void setBoots(ItemStack item) { }
    public void setItemInHand(ItemStack item) { }
}
