/*
 * Declares the mod's five song sound events, jackpot_1 to jackpot_5, through a deferred register
 * in the cursed_fate_accurate_hakari namespace. The music manager looks these up by id when it
 * plays a song, so its strings must match these names.
 */
package net.mcreator.cursedfateaccuratehakari.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CursedFateAccurateHakariModSounds {
	/**
	 * Entries exist only after REGISTRY is registered with the mod event bus; before that, the
	 * RegistryObject fields hold no value.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"cursed_fate_accurate_hakari");
	/**
	 * The registry name and the sound id share the same path, for example jackpot_1.
	 */
	public static final RegistryObject<SoundEvent> JACKPOT_1 = REGISTRY.register("jackpot_1",
			() -> SoundEvent.m_262824_(new ResourceLocation("cursed_fate_accurate_hakari", "jackpot_1")));
	public static final RegistryObject<SoundEvent> JACKPOT_2 = REGISTRY.register("jackpot_2",
			() -> SoundEvent.m_262824_(new ResourceLocation("cursed_fate_accurate_hakari", "jackpot_2")));
	public static final RegistryObject<SoundEvent> JACKPOT_3 = REGISTRY.register("jackpot_3",
			() -> SoundEvent.m_262824_(new ResourceLocation("cursed_fate_accurate_hakari", "jackpot_3")));
	public static final RegistryObject<SoundEvent> JACKPOT_4 = REGISTRY.register("jackpot_4",
			() -> SoundEvent.m_262824_(new ResourceLocation("cursed_fate_accurate_hakari", "jackpot_4")));
	public static final RegistryObject<SoundEvent> JACKPOT_5 = REGISTRY.register("jackpot_5",
			() -> SoundEvent.m_262824_(new ResourceLocation("cursed_fate_accurate_hakari", "jackpot_5")));
}
