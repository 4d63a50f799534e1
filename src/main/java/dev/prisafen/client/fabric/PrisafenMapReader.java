/*
 * Answers block, height, plant and tint queries for the map from one loaded client chunk at a
 * time, and fills a scene with the local player's surroundings and nearby entities. The static
 * chunk method aims a single shared reader at a chunk and returns it, so every query reads the
 * chunk and corner offsets set there last. Block results go through kind and picture, which build
 * the key given to PrisafenMapKinds, and texture opens the image for a name that picture produced.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenMap;
import dev.prisafen.client.mods.PrisafenMapKinds;

import java.io.InputStream;
import java.util.HashMap;

import net.minecraft.class_1161;
import net.minecraft.class_1196;
import net.minecraft.class_1557;
import net.minecraft.class_1600;
import net.minecraft.class_1653;
import net.minecraft.class_197;
import net.minecraft.class_478;
import net.minecraft.class_63;
import net.minecraft.class_864;
import net.minecraft.class_871;
import net.minecraft.class_964;
import net.minecraft.class_971;
import net.minecraft.class_988;

/** Reads loaded client chunks and nearby entities for the map. */
final class PrisafenMapReader implements PrisafenMap.Blocks {
	/**
	 * One instance is reused for every chunk, so a Blocks returned by chunk describes a different
	 * chunk once chunk is called again; callers must finish with one chunk before asking for the
	 * next.
	 */
	private static final PrisafenMapReader READER = new PrisafenMapReader();
	/**
	 * Keyed by block id shifted left four bits and ORed with metadata; READER is static and
	 * nothing here removes entries, so the cache lives as long as the class.
	 */
	private final HashMap<Integer, Integer> kinds = new HashMap<>();
	private class_1196 chunk;
	private int chunkX;
	private int chunkZ;

	/** Points the shared reader at the chunk, or returns null if it is not loaded. */
	static PrisafenMap.Blocks chunk(int x, int z) {
		class_478 world = class_1600.method_2965().field_3803;
		if (world == null) {
			return null;
		}
		class_1196 chunk = world.method_3688(x, z);
		if (chunk == null || chunk.method_3914()) {
			return null;
		}
		READER.chunk = chunk;
		// Shifting by four turns chunk coordinates into the block coordinate of the chunk's
		// corner, e.g. x = 3 gives 48 and x = -1 gives -16; tint adds these to local x and z.
		READER.chunkX = x << 4;
		READER.chunkZ = z << 4;
		return READER;
	}

	@Override
	public int bottom() {
		return 0;
	}

	@Override
	public int top(int x, int z) {
		// The bound is method_3916 plus 15, capped at 255: 64 gives 79 and 248 gives 255.
		return Math.min(255, chunk.method_3916() + 15);
	}

	/** Map kind of the block, cached per block id and metadata. */
	@Override
	public int at(int x, int y, int z) {
		if (y < 0 || y > 255) {
			return 0;
		}
		class_197 block = chunk.method_6532(x, y, z);
		int data = chunk.method_3904(x, y, z);
		// Key example: id 2 with metadata 5 gives (2 << 4) | 5 = 37.
		int state = (class_197.field_7260.method_7330(block) << 4) | data;
		// Material field_123 returns 0 before the cache is read, so such blocks never get an
		// entry.
		if (block.method_6456() == class_63.field_123) {
			return 0;
		}
		Integer known = kinds.get(state);
		if (known == null) {
			kinds.put(state, known = kind(data, block));
		}
		return known;
	}

	private static int kind(int data, class_197 block) {
		class_63 material = block.method_6456();
		int color = block.method_6449(data).field_164;
		// A zero color or material field_132 or field_133 gives kind 0; other blocks are
		// identified by registry name, a bar and the top texture name, along with color and the
		// material's method_126.
		if (color == 0) {
			return 0;
		}
		if (material == class_63.field_132 || material == class_63.field_133) {
			return 0;
		}
		return PrisafenMapKinds.id(class_197.field_7260.method_7332(block) + "|" + picture(block, data),
				color, material.method_126());
	}

	/** Texture name of a plant block, skipping double grass and fern. */
	@Override
	public String plant(int x, int y, int z) {
		class_197 block = chunk.method_6532(x, y, z);
		if (block.method_6456() != class_63.field_132) {
			return null;
		}
		String name = picture(block, chunk.method_3904(x, y, z));
		return name.contains("double_plant_grass") || name.contains("double_plant_fern") ? null : name;
	}

	@Override
	public int tint(int x, int y, int z, int type) {
		return chunk.method_6532(x, y, z).method_438(class_1600.method_2965().field_3803,
				chunkX + x, y, chunkZ + z);
	}

	/** Top-face texture name as "namespace:blocks/path". */
	private static String picture(class_197 block, int data) {
		class_1557 texture = block.method_395(1, data);
		String name = texture == null ? "" : texture.method_5348();
		int colon = name.indexOf(':');
		// A name without a colon gets the minecraft namespace: "stone" becomes
		// "minecraft:blocks/stone", while "mod:ore" becomes "mod:blocks/ore".
		return colon < 0 ? "minecraft:blocks/" + name : name.substring(0, colon + 1) + "blocks/"
				+ name.substring(colon + 1);
	}

	static InputStream texture(String name) throws Exception {
		// The name must contain a colon, as picture's output always does, or substring(0, -1)
		// throws; "minecraft:blocks/stone" opens namespace minecraft, path
		// "textures/blocks/stone.png".
		int colon = name.indexOf(':');
		return class_1600.method_2965().method_5571()
				.method_5893(new class_1653(name.substring(0, colon),
						"textures/" + name.substring(colon + 1) + ".png"))
				.method_5888();
	}

	/** Fills the scene with the surroundings and nearby entities of the local player. */
	static void scene(PrisafenMap.Scene scene) {
		class_1600 client = class_1600.method_2965();
		class_478 world = client.field_3803;
		if (world == null || client.field_3805 == null) {
			return;
		}
		int headX = (int) Math.floor(client.field_3805.field_3252);
		int headY = (int) Math.floor(client.field_3805.field_3253);
		int headZ = (int) Math.floor(client.field_3805.field_3254);
		scene.roofed = client.field_3805.field_5323 == -1;
		scene.dark = client.field_3805.field_5323 == 0
				&& world.method_3667(class_1161.field_4588, headX, headY, headZ) == 0;
		// floorMod keeps the time within 0 to 23999 even for negative values: 30000 gives 6000 and
		// -1000 gives 23000.
		scene.time = Math.floorMod(world.method_3583(), 24000L);
		scene.biome = world.method_3773(headX, headZ).field_4660;
		for (Object entry : world.field_4541) {
			class_864 entity = (class_864) entry;
			if (entity == client.field_3805 || entity.method_4446()) {
				continue;
			}
			// Entities of class_988 become type 0 with their profile name unless method_2513 is
			// true; class_971, class_871 and class_964 become types 1, 2 and 3 with an empty name,
			// and all others are left out.
			if (entity instanceof class_988) {
				if (!entity.method_2513()) {
					scene.add(entity.field_3252, entity.field_3253, entity.field_3254, 0,
							((class_988) entity).method_8429().getName());
				}
			} else if (entity instanceof class_971) {
				scene.add(entity.field_3252, entity.field_3253, entity.field_3254, 1, "");
			} else if (entity instanceof class_871) {
				scene.add(entity.field_3252, entity.field_3253, entity.field_3254, 2, "");
			} else if (entity instanceof class_964) {
				scene.add(entity.field_3252, entity.field_3253, entity.field_3254, 3, "");
			}
		}
	}

}
