package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Stand-in of the Bukkit API: an item's name, lore, enchantments and flags.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return this.enchants.put(enchantment, level) == null;
    }

    public boolean hasEnchants() {
        return !this.enchants.isEmpty();
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        this.flags.addAll(List.of(itemFlags));
    }

    /**
     * The name and lore as shown in the game; an enchanted item glows, and its enchantments are
     * listed unless HIDE_ENCHANTS hides them.
     */
    @Override
    public String toString() {
        String text = "\"" + this.displayName + "\"";
        if (this.lore != null) {
            text += " lore " + this.lore;
        }
        if (hasEnchants()) {
            text += " glows";
            if (!this.flags.contains(ItemFlag.HIDE_ENCHANTS)) {
                text += " " + this.enchants;
            }
        }
        return text;
    }
}
