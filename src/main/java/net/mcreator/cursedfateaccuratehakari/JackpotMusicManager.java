/*
 * Replaces the cursedfate jackpotmusic sound with one of five songs from this mod while a player
 * holds the jack_pot effect, and stops that song once the effect is gone. State lives in the
 * player's persistent data: music_playing marks that a song was sent, and active_song holds its
 * id, which the death listener also reads. Login clears the flag so that a song is picked again
 * after reconnecting.
 */
package net.mcreator.cursedfateaccuratehakari;

import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class JackpotMusicManager {

    @SubscribeEvent 
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            // The flag persists across logout but the client's sound does not, so clearing it lets
            // the next tick send a new song.
            data.m_128379_("music_playing", false);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            // The cast assumes every player ticked off the client side is a ServerPlayer.
            ServerPlayer player = (ServerPlayer) event.player;
            CompoundTag data = player.getPersistentData();
            
            MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "jack_pot"));
            boolean hasJackpot = jackpotEffect != null && player.m_21023_(jackpotEffect);

            // The stop packet is sent on every tick the effect is held, not just once, so
            // jackpotmusic is silenced again whenever it restarts.
            if (hasJackpot) {
                // 1. Stop cursedfate:jackpotmusic
                player.f_8906_.m_9829_(new ClientboundStopSoundPacket(
                        new ResourceLocation("cursedfate", "jackpotmusic"),
                        SoundSource.PLAYERS));

                // 2. Play custom song if no song is currently active
                if (!data.m_128471_("music_playing")) {
                    // These ids must match the names registered in
                    // CursedFateAccurateHakariModSounds; an unregistered id makes the lookup below
                    // return null.
                    String[] songs = {"jackpot_1", "jackpot_2", "jackpot_3", "jackpot_4", "jackpot_5"};
                    // nextInt(5) yields 0 to 4, so a roll of 2 picks jackpot_3.
                    String chosen = songs[new Random().nextInt(songs.length)];

                    ResourceLocation soundRL = new ResourceLocation("cursed_fate_accurate_hakari", chosen);
                    SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(soundRL);

                    // When the lookup fails, nothing is stored and music_playing stays false, so a
                    // new pick is tried on the next tick.
                    if (soundEvent != null) {
                        player.f_8906_.m_9829_(new ClientboundSoundPacket(
                                Holder.m_205709_(soundEvent),
                                SoundSource.PLAYERS,
                                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                1.0f, 1.0f, player.m_9236_().m_213780_().m_188505_()));

                        // Storing the chosen id is what lets stopCustomMusic and the death
                        // listener stop this exact song later.
                        data.m_128359_("active_song", chosen);
                        data.m_128379_("music_playing", true);
                    }
                }
            } else {
                // Jackpot ended — stop custom music if it was playing
                if (data.m_128471_("music_playing")) {
                    stopCustomMusic(player);
                }
            }
        }
    }

    /**
     * Stops the recorded song, then clears both keys so the next jackpot picks a fresh one. An
     * empty active_song skips the packet but still resets the flag.
     */
    private static void stopCustomMusic(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        String songToStop = data.m_128461_("active_song");
        if (songToStop != null && !songToStop.isEmpty()) {
            player.f_8906_.m_9829_(new ClientboundStopSoundPacket(
                    new ResourceLocation("cursed_fate_accurate_hakari", songToStop),
                    SoundSource.PLAYERS));
        }
        data.m_128379_("music_playing", false);
        data.m_128359_("active_song", "");
    }
}
