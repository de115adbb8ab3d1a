/*
 * Drives the mod through StandInServer with command strings and checks the player's persistent
 * data, its two cursedfate effects and the sound packets it is sent. Each test gets a fresh server
 * and player, but the ForgeRegistries maps are static and shared across tests. packets() drains
 * the captured list, so each check sees only the packets sent since the previous call. song()
 * reads active_song when it is called, so any expected stop text must be built before the song is
 * cleared.
 */
package net.mcreator.cursedfateaccuratehakari;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JackpotTest {
    /**
     * Matches the stop packet's text form, "stop <name> <source>", for the other mod's jackpot
     * music.
     */
    static final String JACKPOT_MUSIC = "stop cursedfate:jackpotmusic PLAYERS";
    StandInServer server;
    CompoundTag data;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
        data = server.player.getPersistentData();
    }

    MobEffectInstance effect(String path) {
        // Null when the player lacks the effect, which the assertNull checks rely on.
        return server.player.m_21124_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", path)));
    }

    List<String> packets() {
        List<String> sent = server.player.f_8906_.sent.stream().map(Object::toString).toList();
        server.player.f_8906_.sent.clear();
        return sent;
    }

    String song(String prefix) {
        // Expected packet text for the song recorded right now, in the sound or stop packet's
        // format.
        return prefix + " cursed_fate_accurate_hakari:" + data.m_128461_("active_song") + " PLAYERS";
    }

    @Test
    void loadingRegistersTheFiveSongs() throws Exception {
        String sounds = new String(getClass().getResourceAsStream(
                "/assets/cursed_fate_accurate_hakari/sounds.json").readAllBytes());
        for (int i = 1; i <= 5; i++) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cursed_fate_accurate_hakari", "jackpot_" + i)));
            assertTrue(sounds.contains("\"cursed_fate_accurate_hakari:jackpot_" + i + "\""));
            assertNotNull(getClass().getResource("/assets/cursed_fate_accurate_hakari/sounds/jackpot_" + i + ".ogg"));
        }
    }

    @Test
    void newJackpotSetsTimerAndBurnoutAndCuttingItShortEndsIt() throws Exception {
        // Gives 10 seconds, which is 200 ticks, at amplifier 1. The checks then expect the mod to
        // have replaced it: two ticks later the timer reads 5018 and the effect 5019, one apart,
        // with burnout at 599.
        server.command("effect give cursedfate:jack_pot 10 1");
        server.command("tick 2");
        assertEquals(5018, data.m_128451_("jackpot_timer"));
        assertEquals(5019, effect("jack_pot").m_19557_());
        assertEquals(1, effect("jack_pot").m_19564_());
        assertEquals(599, effect("burnout").m_19557_());
        // Cutting the jackpot short should zero the timer and leave burnout at a full 600 after
        // the next tick.
        server.command("effect clear cursedfate:jack_pot");
        server.command("tick");
        assertEquals(0, data.m_128451_("jackpot_timer"));
        assertEquals(600, effect("burnout").m_19557_());
    }

    @Test
    void loggingInResumesTheSavedTimerAndStartsANewSong() throws Exception {
        data.m_128405_("jackpot_timer", 300);
        data.m_128379_("music_playing", true);
        // Login should rebuild the effect from the saved 300-tick timer at amplifier 0. One tick
        // then counts the timer down to 299 without adding burnout.
        server.command("join");
        assertEquals(300, effect("jack_pot").m_19557_());
        assertEquals(0, effect("jack_pot").m_19564_());
        server.command("tick");
        assertEquals(299, data.m_128451_("jackpot_timer"));
        assertNull(effect("burnout"));
        assertEquals(List.of(JACKPOT_MUSIC, song("sound")), packets());
    }

    @Test
    void oneSongPlaysInPlaceOfTheJackpotMusicUntilTheJackpotEnds() throws Exception {
        server.command("effect give cursedfate:jack_pot 10");
        server.command("tick 2");
        // Over two ticks the jackpot music stop is sent on each tick, but the song starts only
        // once.
        assertEquals(List.of(JACKPOT_MUSIC, song("sound"), JACKPOT_MUSIC), packets());
        // Built now because clearing the jackpot empties active_song.
        String stop = song("stop");
        server.command("effect clear cursedfate:jack_pot");
        server.command("tick");
        assertEquals(List.of(stop), packets());
        assertFalse(data.m_128471_("music_playing"));
        assertEquals("", data.m_128461_("active_song"));
    }

    @Test
    void deathClearsTheJackpotAndItsSong() throws Exception {
        server.command("effect give cursedfate:jack_pot 10");
        server.command("tick");
        // Drains the packets sent while the effect was given.
        packets();
        String stop = song("stop");
        server.command("kill");
        assertNull(effect("jack_pot"));
        assertEquals(0, data.m_128451_("jackpot_timer"));
        assertEquals(List.of(stop), packets());
        assertEquals("", data.m_128461_("active_song"));

        // A second death with the flag set but no song recorded sends nothing and clears the flag.
        data.m_128379_("music_playing", true);
        server.command("kill");
        assertEquals(List.of(), packets());
        assertFalse(data.m_128471_("music_playing"));
    }
}
