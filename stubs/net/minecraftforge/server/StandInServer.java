// Stand-in server: does the host's part (loads the mod, posts the game's events, keeps one player) and no more.
package net.minecraftforge.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class StandInServer {
    public final ServerPlayer player = new ServerPlayer();
    private final List<Method> gameBus = new ArrayList<>();

    public StandInServer() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        if (toml.getScheme().equals("jar"))
            FileSystems.newFileSystem(toml, Map.of());
        Path tomlPath = Path.of(toml), root = tomlPath.getParent().getParent();
        Matcher id = Pattern.compile("modId=\"(.+)\"").matcher(Files.readString(tomlPath));
        String modId = id.find() ? id.group(1) : "";
        Object mod = null;
        for (Path p : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> c = Class.forName(root.relativize(p).toString().replace(".class", "").replace('/', '.'), false, loader);
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                mod = c.getConstructor().newInstance();
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
                for (Method m : c.getMethods())
                    if (m.isAnnotationPresent(SubscribeEvent.class))
                        gameBus.add(m);
        }
        if (mod == null)
            throw new IllegalStateException("mod " + modId + " failed to load: no @Mod class with that id");
        // The other mod's part: its two effects.
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("cursedfate", "jack_pot"), new MobEffect());
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("cursedfate", "burnout"), new MobEffect());
    }

    /**
     * Only static handlers of EventBusSubscriber classes run, in class-walk order; Forge's bus
     * also accepts registered objects and orders handlers by priority.
     */
    private void post(Object event) throws Exception {
        for (Method m : gameBus)
            if (m.getParameterTypes()[0].isInstance(event))
                m.invoke(null, event);
    }

    public void command(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        List<?> sent = player.f_8906_.sent;
        int before = sent.size();
        MobEffect effect = w.length > 2 ? effect(w[2]) : null;
        switch (w[0] + (w[0].equals("effect") && effect != null ? " " + w[1] : "")) {
            case "join" -> post(new PlayerEvent.PlayerLoggedInEvent(player));
            case "kill" -> post(new LivingDeathEvent(player));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                    player.tickEffects();
                    post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                }
            }
            // Reached when the id is missing or unknown, so a bare "effect clear" lands here; the
            // game's command clears every effect in that case.
            case "effect" -> System.out.println("unknown effect: " + line);
            // Seconds become ticks as in the game's command, so 10 becomes 200. A missing duration
            // fails here, where the game's command defaults to 30 seconds.
            case "effect give" -> player.m_7292_(new MobEffectInstance(effect, Integer.parseInt(w[3]) * 20,
                    w.length > 4 ? Integer.parseInt(w[4]) : 0));
            case "effect clear" -> player.m_21195_(effect);
            case "data" -> {
                System.out.println(player.getPersistentData());
                for (String e : new String[] {"cursedfate:jack_pot", "cursedfate:burnout"}) {
                    MobEffectInstance i = player.m_21124_(effect(e));
                    if (i != null)
                        System.out.println(e + " " + i.m_19557_() + " ticks, amplifier " + i.m_19564_());
                }
            }
            default -> System.out.println("unknown command: " + line);
        }
        sent.subList(before, sent.size()).forEach(p -> System.out.println("packet: " + p));
    }

    private static MobEffect effect(String id) {
        String[] p = id.split(":", 2);
        return p.length < 2 ? null : ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(p[0], p[1]));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            try {
                server.command(line);
            } catch (RuntimeException e) {
                System.out.println("bad command: " + line);
            }
    }
}
