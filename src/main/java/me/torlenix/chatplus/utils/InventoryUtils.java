/*
 * Decorates an ItemStack for display by editing its meta: a color-translated name, optional lore
 * and an optional hidden enchantment glow.
 */
package me.torlenix.chatplus.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryUtils {

	/**
	 * Modifies and returns the same stack that is passed in; shiny must not be null because it is
	 * unboxed.
	 */
	public static ItemStack customItem(ItemStack item, String name, String lore, Boolean shiny) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatUtils.translateColors(name));
		
		if (lore != null) {
			// Lore lines are separated by "||"
			List<String> loreArray = new ArrayList<String>(Arrays.asList(ChatUtils.translateColors(lore).split("\\|\\|")));
			meta.setLore(loreArray);
		}
		
		if (shiny) {
			System.out.println("Shiny");
			// The enchantment makes the item glow, and the flag on the next line hides it from the
			// tooltip.
			meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		
		item.setItemMeta(meta);
		
		return item;
	}
	
}
