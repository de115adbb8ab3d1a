// Stand-in for the game's Level: the server's level, so never client side.
package net.minecraft.world.level;

import java.util.Random;
import net.minecraft.util.RandomSource;

public class Level {
    private final Random random = new Random();

    public boolean m_5776_() { return false; }
    public RandomSource m_213780_() { return random::nextLong; }
}
