/*
 * Entry class for the mod id cursed_fate_accurate_hakari, built by the mod loader or by
 * StandInServer; its constructor passes the mod event bus to the sound registry.
 */
package net.mcreator.cursedfateaccuratehakari;

import net.mcreator.cursedfateaccuratehakari.init.CursedFateAccurateHakariModSounds;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cursed_fate_accurate_hakari")
public class CursedFateAccurateHakariMod {

    public CursedFateAccurateHakariMod() {
        CursedFateAccurateHakariModSounds.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
