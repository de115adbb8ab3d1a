/*
 * Clears a player's jackpot state when that player dies. The jack_pot effect from the cursedfate
 * namespace is removed if present and jackpot_timer is set to zero. If a custom song is flagged as
 * playing, it is stopped with a stop-sound packet and the music keys are cleared, so the next
 * jackpot starts with no leftover music state.
 */
package net.mcreator.cursedfateaccuratehakari;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class JackpotDeathListener {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Only ServerPlayer deaths are handled; every other entity falls through untouched. The
        // pattern binding also gives access to the player's network connection.
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();

            // --- Remove the jackpot effect entirely ---
            MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(
                    new ResourceLocation("cursedfate", "jack_pot"));
            if (jackpotEffect != null && player.m_21023_(jackpotEffect)) {
                player.m_21195_(jackpotEffect);
            }

            // --- Reset the jackpot timer ---
            data.m_128405_("jackpot_timer", 0);

            // --- Stop custom jackpot music ---
            if (data.m_128471_("music_playing")) {
                String songToStop = data.m_128461_("active_song");
                if (songToStop != null && !songToStop.isEmpty()) {
                    // The song is named by its stored id in this mod's namespace, so the packet
                    // only matches a song that the music manager started under that same id.
                    player.f_8906_.m_9829_(new ClientboundStopSoundPacket(
                            new ResourceLocation("cursed_fate_accurate_hakari", songToStop),
                            SoundSource.PLAYERS));
                }
                data.m_128379_("music_playing", false);
                data.m_128359_("active_song", "");
            }
        }
    }
}
