// Stand-in for the Bukkit API: AIR and the materials that the plug-in's config.yml names.
package org.bukkit;

public enum Material {
	AIR, BLACK_WOOL, BLUE_WOOL, GREEN_WOOL, CYAN_WOOL, RED_WOOL, PURPLE_WOOL, ORANGE_WOOL, LIGHT_GRAY_WOOL,
	GRAY_WOOL, LIGHT_BLUE_WOOL, LIME_WOOL, BROWN_WOOL, DIAMOND_BLOCK, MAGENTA_WOOL, YELLOW_WOOL, WHITE_WOOL, PAPER, BARRIER;

	/** The material of that name in any case, or null for an unknown name. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
