// Stand-in for NeoForge 21.1's FMLCommonSetupEvent: only what this mod calls. The loader runs the
// enqueued work after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing; NeoForge returns a CompletableFuture.
     */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    public List<Runnable> getWork() {
        return work;
    }
}
