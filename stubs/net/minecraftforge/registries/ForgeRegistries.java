// Stand-in for Forge's ForgeRegistries: map-backed registries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = registry();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = registry();

    private static <V> IForgeRegistry<V> registry() {
        Map<ResourceLocation, V> map = new HashMap<>();
        return new IForgeRegistry<>() {
            public V getValue(ResourceLocation key) { return map.get(key); }
            // Registers anytime; Forge's registries freeze after loading.
            public void register(ResourceLocation key, V value) { map.put(key, value); }
        };
    }
}
