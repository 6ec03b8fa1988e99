// Stands in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;

public class World {

    private final List<Entity> entities = new ArrayList<Entity>();
    private final Map<String, Chunk> chunks = new LinkedHashMap<String, Chunk>();

    /**
     * This is the live list that CraftServer edits; Bukkit's getEntities returns a new list.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    public Chunk[] getLoadedChunks() {
        return chunks.values().toArray(new Chunk[0]);
    }

    public void loadChunk(int x, int z) {
        chunks.putIfAbsent(x + "," + z, new Chunk());
    }
}
