/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * An armor stand: flags, poses (radians) and the items it wears.
 */
public class ArmorStand extends LivingEntity {
    private boolean visible = true;
    private boolean small;
    private boolean arms;
    private boolean basePlate = true;
    private boolean marker;
    private EulerAngle headPose = new EulerAngle(0, 0, 0);
    private EulerAngle bodyPose = new EulerAngle(0, 0, 0);
    private EulerAngle rightArmPose = new EulerAngle(-10 * Math.PI / 180, 0, 10 * Math.PI / 180);
    private EulerAngle leftArmPose = new EulerAngle(-10 * Math.PI / 180, 0, -10 * Math.PI / 180);
    private EulerAngle leftLegPose = new EulerAngle(-1 * Math.PI / 180, 0, -1 * Math.PI / 180);
    private EulerAngle rightLegPose = new EulerAngle(1 * Math.PI / 180, 0, 1 * Math.PI / 180);
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    private ItemStack itemInHand;

    public ArmorStand(Location location) {
        super(location);
    }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isSmall() { return small; }
    public void setSmall(boolean small) { this.small = small; }
    public boolean hasArms() { return arms; }
    public void setArms(boolean arms) { this.arms = arms; }
    public boolean hasBasePlate() { return basePlate; }
    public void setBasePlate(boolean basePlate) { this.basePlate = basePlate; }
    public boolean isMarker() { return marker; }
    public void setMarker(boolean marker) { this.marker = marker; }
    public EulerAngle getHeadPose() { return headPose; }
    public void setHeadPose(EulerAngle pose) { this.headPose = pose; }
    public EulerAngle getBodyPose() { return bodyPose; }
    public void setBodyPose(EulerAngle pose) { this.bodyPose = pose; }
    public EulerAngle getRightArmPose() { return rightArmPose; }
    public void setRightArmPose(EulerAngle pose) { this.rightArmPose = pose; }
    public EulerAngle getLeftArmPose() { return leftArmPose; }
    public void setLeftArmPose(EulerAngle pose) { this.leftArmPose = pose; }
    public EulerAngle getLeftLegPose() { return leftLegPose; }
    public void setLeftLegPose(EulerAngle pose) { this.leftLegPose = pose; }
    public EulerAngle getRightLegPose() { return rightLegPose; }
    public void setRightLegPose(EulerAngle pose) { this.rightLegPose = pose; }
    public ItemStack getHelmet() { return copy(helmet); }
    public void setHelmet(ItemStack item) { this.helmet = copy(item); }
    public ItemStack getChestplate() { return copy(chestplate); }
    public void setChestplate(ItemStack item) { this.chestplate = copy(item); }
    public ItemStack getLeggings() { return copy(leggings); }
    public void setLeggings(ItemStack item) { this.leggings = copy(item); }
    public ItemStack getBoots() { return copy(boots); }
    public void setBoots(ItemStack item) { this.boots = copy(item); }
    public ItemStack getItemInHand() { return copy(itemInHand); }
    public void setItemInHand(ItemStack item) { this.itemInHand = copy(item); }

    private static ItemStack copy(ItemStack item) {
        return item == null ? null : item.clone();
    }
}
