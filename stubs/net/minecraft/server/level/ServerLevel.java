// Stand-in for Minecraft 1.21.1's ServerLevel: only what this mod calls, with a seeded random and
// the game's tick loop for scheduled block ticks.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(false, RandomSource.create(seed));
    }

    /** Advances one game tick and runs the scheduled ticks that fall due, if their block is still there. */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(scheduled -> scheduled.triggerTime() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick scheduled : due) {
            BlockState state = getBlockState(scheduled.pos());
            if (state.is(scheduled.block())) {
                state.tick(this, scheduled.pos(), random);
            }
        }
    }
}
