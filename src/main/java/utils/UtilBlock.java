/*
 * Answers yes-or-no questions about the blocks at and around a player: whether they stand in
 * liquid, on ladders, ice, webs, soul sand, vines, beds or boats, or sit beside stairs, slabs,
 * slime, air or boats. The "is on" methods read the block holding the player's location and its
 * neighbour below, and the liquid checks also read the one above. The "near" methods build a cube
 * with getNearbyBlocks at radius 1 and test each block with a private per-block predicate. Every
 * call reads the world afresh, and no state is kept between calls.
 */
package utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class UtilBlock {

	/**
	 * Tests run in order and the first match returns true. The first test accepts any liquid, lava
	 * included. Above the player, only STATIONARY_WATER is checked, not flowing WATER.
	 */
	public static boolean isSwimming(Player p) {
		if (p.getLocation().getBlock().isLiquid())
			return true;
		if (p.getLocation().getBlock().getType() == Material.WATER)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.WATER)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER)
			return true;
		if (p.getLocation().getBlock().getType() == Material.STATIONARY_WATER)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_WATER)
			return true;
		return false;
	}

	/**
	 * Because the first test accepts any liquid, water included, the lava-specific tests after it
	 * only decide the result when the player's own block is not liquid.
	 */
	public static boolean isSwimmingInLava(Player p) {
		if (p.getLocation().getBlock().isLiquid())
			return true;
		if (p.getLocation().getBlock().getType() == Material.LAVA)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.LAVA)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_LAVA)
			return true;
		if (p.getLocation().getBlock().getType() == Material.STATIONARY_LAVA)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_LAVA)
			return true;
		return false;
	}

	/**
	 * BlockFace.SELF yields the block itself, so this compares the block under the feet and the
	 * block the feet are in. For a player at y=64.0 these are the blocks at y=63 and y=64.
	 */
	public static boolean isOnLadder(Player p) {
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.LADDER)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.LADDER)
			return true;
		return false;
	}

	public static boolean isOnIce(Player p) {
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.ICE)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.ICE)
			return true;
		return false;
	}

	public static boolean isOnWeb(Player p) {
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.WEB)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.WEB)
			return true;
		return false;
	}

	/**
	 * Each isBoat call scans every entity in the world, so the cost grows with the world's entity
	 * count.
	 */
	public static boolean isOnBoat(Player p) {
		if (isBoat(p.getLocation().getBlock().getRelative(BlockFace.DOWN)))
			return true;
		if (isBoat(p.getLocation().getBlock().getRelative(BlockFace.SELF)))
			return true;
		return false;
	}

	public static boolean isOnSoul(Player p) {
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.SOUL_SAND)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.SOUL_SAND)
			return true;
		return false;
	}

	public static boolean isOnVine(Player p) {
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.VINE)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.VINE)
			return true;
		return false;
	}

	/**
	 * Both BED and BED_BLOCK count, below the player or at their feet.
	 */
	public static boolean isOnBed(Player p) {
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED
				|| p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BED_BLOCK)
			return true;
		if (p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.BED
				|| p.getLocation().getBlock().getRelative(BlockFace.SELF).getType() == Material.BED_BLOCK)
			return true;
		return false;
	}

	/**
	 * The loop does not stop at a match, so all 27 blocks are always tested, and the result is
	 * true if any one matches. The other "near" methods follow the same pattern.
	 */
	public static boolean isNearStair(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isStair(b)) {
				out = true;
			}
		}
		return out;
	}

	/**
	 * isBoat runs once for each of the 27 blocks, so one call makes 27 full scans of the world's
	 * entities.
	 */
	public static boolean isNearBoat(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isBoat(b)) {
				out = true;
			}
		}
		return out;
	}

	public static boolean isNearAir(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isAir(b)) {
				out = true;
			}
		}
		return out;
	}

	public static boolean isNearSlimeBlock(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isSlimeBlock(b)) {
				out = true;
			}
		}
		return out;
	}

	private static boolean isStair(Block b) {
		if (b.getType().equals(Material.ACACIA_STAIRS) || b.getType().equals(Material.BIRCH_WOOD_STAIRS)
				|| b.getType().equals(Material.BRICK_STAIRS) || b.getType().equals(Material.COBBLESTONE_STAIRS)
				|| b.getType().equals(Material.DARK_OAK_STAIRS) || b.getType().equals(Material.JUNGLE_WOOD_STAIRS)
				|| b.getType().equals(Material.NETHER_BRICK_STAIRS) || b.getType().equals(Material.QUARTZ_STAIRS)
				|| b.getType().equals(Material.RED_SANDSTONE_STAIRS) || b.getType().equals(Material.SANDSTONE_STAIRS)
				|| b.getType().equals(Material.SMOOTH_STAIRS) || b.getType().equals(Material.SPRUCE_WOOD_STAIRS)
				|| b.getType().equals(Material.WOOD_STAIRS))
			return true;
		return false;
	}

	/**
	 * Returns a list of blocks around the given location.
	 * 
	 * @param loc    The location to get the surrounding blocks
	 * @param radius How big of a radius to check.
	 */
	public static List<Block> getNearbyBlocks(Location loc, int radius) {
		List<Block> blocks = new ArrayList<>();
		// The cube spans 2r+1 blocks on each axis, centred on the block holding loc. Radius 1
		// gives 27 blocks, radius 2 gives 125, radius 0 gives just that block, and a negative
		// radius gives an empty list. Blocks are added with x in the outer loop, then y, then z.
		for (int x = (loc.getBlockX() - radius); x <= (loc.getBlockX() + radius); x++) {
			for (int y = (loc.getBlockY() - radius); y <= (loc.getBlockY() + radius); y++) {
				for (int z = (loc.getBlockZ() - radius); z <= (loc.getBlockZ() + radius); z++) {
					blocks.add(loc.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}

	public static boolean isNearSlab(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isSlab(b)) {
				out = true;
			}
		}
		return out;
	}

	/**
	 * Only these three material types count as slabs.
	 */
	private static boolean isSlab(Block b) {
		if (b.getType().equals(Material.STONE_SLAB2) || b.getType().equals(Material.WOOD_STEP)
				|| b.getType().equals(Material.STEP))
			return true;
		return false;
	}

	private static boolean isAirx(Block b) {
		if (b.getType().equals(Material.AIR))
			return true;
		return false;
	}

	/**
	 * A boat is an entity, never a block type, so this looks for a boat whose location lies in
	 * the block.
	 */
	private static boolean isBoat(Block b) {
		// A boat counts only for the single block that its location floors into, because its
		// location's block is compared with b.
		for (Entity en : b.getWorld().getEntities())
			if (en instanceof Boat && en.getLocation().getBlock().equals(b))
				return true;
		return false;
	}

	private static boolean isAir(Block b) {
		if (b.getType().equals(Material.AIR))
			return true;
		return false;
	}

	public static boolean isNearCrimson(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isCrimson(b)) {
				out = true;
			}
		}
		return out;
	}

	/**
	 * This overload tests the same 27-block cube for AIR as isNearAir does, so both return equal
	 * results for the same player.
	 */
	public static boolean isAirx(Player p) {
		boolean out = false;
		List<Block> blocks = getNearbyBlocks(p.getLocation(), 1);
		for (Block b : blocks) {
			if (isAirx(b)) {
				out = true;
			}
		}
		return out;
	}

	private static boolean isCrimson(Block b) {
		// Only on a 1.16.1 server, whose version string holds that version, e.g. "(MC: 1.16.1)".
		if (Bukkit.getVersion().contains("1.16.1")) {
			// On a matching server, NETHER_BRICK and NETHER_WARTS are the only types accepted; on
			// any other version every block yields false.
			if (b.getType().equals(Material.NETHER_BRICK) || b.getType().equals(Material.NETHER_WARTS))
				return true;
		}
		return false;
	}

	/**
	 * Only the SLIME_BLOCK material matches; isNearSlimeBlock applies this to each of the 27
	 * blocks around the player.
	 */
	private static boolean isSlimeBlock(Block b) {
		if (b.getType().equals(Material.SLIME_BLOCK))
			return true;
		return false;
	}

}
