// Stand-in for the game's LivingEntity: an effect map and persistent data, on the server's level at spawn.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final CompoundTag persistentData = new CompoundTag();
    /**
     * Each entity makes its own level here; the game's entities are given their world's.
     */
    private final Level level = new Level();

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public CompoundTag getPersistentData() { return persistentData; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return 0.5; }
    public double m_20186_() { return 64; }
    public double m_20189_() { return 0.5; }

    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.effect(), instance);
        return true;
    }

    // The server's tick: runs every effect down one tick and removes those that reach 0.
    public void tickEffects() {
        effects.replaceAll((effect, i) -> new MobEffectInstance(effect, i.duration() - 1, i.amplifier()));
        effects.values().removeIf(i -> i.duration() <= 0);
    }
}
