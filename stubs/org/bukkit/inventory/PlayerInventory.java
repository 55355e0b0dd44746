// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots, the first nine the hotbar, and the off hand. A stack whose amount drops to 0 leaves its slot empty. */
public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack offHand;
    private int heldItemSlot;

    /** Each item goes onto the first similar stack, else into the first empty slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = first(item);
            if (slot >= 0) {
                // No stack limit here; Bukkit splits at the maximum stack size.
                slots[slot].setAmount(slots[slot].getAmount() + item.getAmount());
            } else if ((slot = first(null)) >= 0) {
                slots[slot] = item.clone();
            }
        }
    }

    /** The first slot with a stack similar to item, or the first empty slot when item is null; -1 if none. */
    private int first(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item == null ? getItem(i) == null : item.isSimilar(getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return orNull(slots[slot]);
    }

    private static ItemStack orNull(ItemStack item) {
        return item == null || item.getAmount() <= 0 || item.getType() == Material.AIR ? null : item;
    }

    /** The live stack in the held slot, or air when it is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInMainHand(ItemStack item) {
        slots[heldItemSlot] = item == null ? null : item.clone();
    }

    /** The live stack in that hand, or null when it is empty. */
    public ItemStack getItem(EquipmentSlot hand) {
        return hand == EquipmentSlot.HAND ? getItem(heldItemSlot) : orNull(offHand);
    }

    public void setItem(EquipmentSlot hand, ItemStack item) {
        if (hand == EquipmentSlot.HAND) {
            setItemInMainHand(item);
        } else {
            offHand = item == null ? null : item.clone();
        }
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("hotbar slots are 0-8, not " + slot);
        }
        heldItemSlot = slot;
    }
}
