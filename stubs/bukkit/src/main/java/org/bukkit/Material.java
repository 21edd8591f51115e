// Stand-in for the Bukkit API (no registry serves it): the materials the plugin names, and
// whether each is a solid block.
package org.bukkit;

public enum Material {
    AIR(false), STONE(true), WATER(false), STATIONARY_WATER(false), LAVA(false), STATIONARY_LAVA(false),
    LADDER(false), VINE(false), WEB(false), REDSTONE_TORCH_ON(false), ICE(true), SOUL_SAND(true),
    SLIME_BLOCK(true), NETHER_BRICK(true), NETHER_WARTS(false), BED_BLOCK(true),
    STEP(true), WOOD_STEP(true), STONE_SLAB2(true),
    ACACIA_STAIRS(true), BIRCH_WOOD_STAIRS(true), BRICK_STAIRS(true), COBBLESTONE_STAIRS(true),
    DARK_OAK_STAIRS(true), JUNGLE_WOOD_STAIRS(true), NETHER_BRICK_STAIRS(true), QUARTZ_STAIRS(true),
    RED_SANDSTONE_STAIRS(true), SANDSTONE_STAIRS(true), SMOOTH_STAIRS(true), SPRUCE_WOOD_STAIRS(true),
    WOOD_STAIRS(true),
    // Items
    BED(false), REDSTONE(false), REDSTONE_COMPARATOR(false), EYE_OF_ENDER(false),
    PAPER(false), BLAZE_ROD(false), INK_SACK(false);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
