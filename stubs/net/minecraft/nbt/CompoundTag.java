// Stand-in for the game's CompoundTag: a map-backed tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { map.put(key, value); }
    /**
     * Typed reads only; the game stores booleans as bytes readable as ints.
     */
    public int m_128451_(String key) { return map.get(key) instanceof Integer i ? i : 0; }
    public void m_128379_(String key, boolean value) { map.put(key, value); }
    public boolean m_128471_(String key) { return map.get(key) instanceof Boolean b && b; }
    public void m_128359_(String key, String value) { map.put(key, value); }
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    public boolean m_128441_(String key) { return map.containsKey(key); }

    @Override
    public String toString() { return map.toString(); }
}
