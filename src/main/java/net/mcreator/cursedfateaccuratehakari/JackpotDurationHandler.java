/*
 * Keeps the jack_pot effect and a tick counter stored under jackpot_timer in step, and applies a
 * burnout effect around the end of a jackpot. On login, a positive stored timer restores the
 * effect for the ticks that remain. On each server-side end-of-tick, the timer starts at 5020 when
 * it is absent or spent, the effect is re-applied with the current count, and the count is lowered
 * by one. If the effect is gone while the timer is still positive, the timer is zeroed and burnout
 * is applied for 600 ticks.
 */
package net.mcreator.cursedfateaccuratehakari;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class JackpotDurationHandler {

    @SubscribeEvent 
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        CompoundTag data = player.getPersistentData();
        
        // A missing key and a zero timer both skip the restore, so a finished jackpot is not
        // revived at login.
        if (data.m_128441_("jackpot_timer") && data.m_128451_("jackpot_timer") > 0) {
            int remainingTicks = data.m_128451_("jackpot_timer");
            MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "jack_pot"));
            if (jackpotEffect != null) {
                player.m_7292_(new MobEffectInstance(jackpotEffect, remainingTicks, 0, false, true, true));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            CompoundTag data = player.getPersistentData();

            MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "jack_pot"));
            MobEffect burnoutEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "burnout"));

            if (jackpotEffect != null && player.m_21023_(jackpotEffect)) {
                // The effect is held but no positive timer exists, as on the first tick of a new
                // jackpot. Any existing burnout is replaced by a fresh 600-tick one, and the count
                // restarts.
                if (!data.m_128441_("jackpot_timer") || data.m_128451_("jackpot_timer") <= 0) {
                    if (burnoutEffect != null && player.m_21023_(burnoutEffect)) {
                        player.m_21195_(burnoutEffect);
                    }
                    if (burnoutEffect != null)
                        player.m_7292_(new MobEffectInstance(burnoutEffect, 600, 0));
                    data.m_128405_("jackpot_timer", 5020); // ~251 seconds
                }

                int currentTimer = data.m_128451_("jackpot_timer");
                MobEffectInstance current = player.m_21124_(jackpotEffect);
                // The value from the instance already held, or 0 when there is none, is passed
                // back so each re-application keeps it.
                int amp = current != null ? current.m_19564_() : 0;

                // Re-applying every tick with the counter as the duration ties the effect's
                // remaining time to jackpot_timer. For example, a stored 5020 gives a 5020-tick
                // effect and then stores 5019.
                player.m_7292_(new MobEffectInstance(jackpotEffect, currentTimer, amp, false, false, true));
                data.m_128405_("jackpot_timer", currentTimer - 1);
            } else if (data.m_128451_("jackpot_timer") > 0) {
                data.m_128405_("jackpot_timer", 0);
                if (burnoutEffect != null)
                    player.m_7292_(new MobEffectInstance(burnoutEffect, 600, 0));
            }
        }
    }
}
