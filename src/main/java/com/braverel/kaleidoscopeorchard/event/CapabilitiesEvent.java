/*
 * Registers item fluid-handler capabilities on the mod bus: each fruit bucket gets the stock
 * bucket wrapper, and each jam item gets a BigFluidBottleWrapper tied to its own fluid. The jam
 * wrapper models a single 500-unit tank whose contents are read from the item in the held stack
 * rather than stored. Draining replaces that stack with a glass bottle, and filling replaces a
 * bottle with the jam item, so callers must read getContainer afterwards to see the result. Fill
 * and both drain methods move the full 500 at once and act only on a stack of exactly one item.
 */
package com.braverel.kaleidoscopeorchard.event;

import com.braverel.kaleidoscopeorchard.register.FluidRegister;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper;

@EventBusSubscriber(modid = "kaleidoscope_orchard", bus = EventBusSubscriber.Bus.MOD)
public class CapabilitiesEvent
{

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event)
    {
        //水桶
        registerBucketFluidHandler(event, ItemRegister.STRAWBERRY_BUCKET.get());
        registerBucketFluidHandler(event, ItemRegister.ORANGE_BUCKET.get());
        registerBucketFluidHandler(event, ItemRegister.KIWI_BUCKET.get());
        registerBucketFluidHandler(event, ItemRegister.BLUEBERRY_BUCKET.get());
        registerBucketFluidHandler(event, ItemRegister.LEMON_BUCKET.get());
        registerBucketFluidHandler(event, ItemRegister.WATERMELON_BUCKET.get());

        //果酱瓶
        registerJamFluidHandler(event, ItemRegister.STRAWBERRY_JAM.get(), FluidRegister.STRAWBERRY_JAM.get());
        registerJamFluidHandler(event, ItemRegister.ORANGE_JAM.get(), FluidRegister.ORANGE_JAM.get());
        registerJamFluidHandler(event, ItemRegister.KIWI_JAM.get(), FluidRegister.KIWI_JAM.get());
        registerJamFluidHandler(event, ItemRegister.BLUEBERRY_JAM.get(), FluidRegister.BLUEBERRY_JAM.get());
        registerJamFluidHandler(event, ItemRegister.LEMON_JAM.get(), FluidRegister.LEMON_JAM.get());
        registerJamFluidHandler(event, ItemRegister.SWEET_BERRY_JAM.get(), FluidRegister.SWEET_BERRIES_JAM.get());
        registerJamFluidHandler(event, ItemRegister.GLOW_BERRY_JAM.get(), FluidRegister.GLOW_BERRIES_JAM.get());
        registerJamFluidHandler(event, ItemRegister.WATERMELON_JAM.get(), FluidRegister.WATERMELON_JAM.get());
        registerJamFluidHandler(event, ItemRegister.GRAPE_JAM.get(), FluidRegister.GRAPE_JAM.get());
    }

    private static void registerBucketFluidHandler(RegisterCapabilitiesEvent event, Item targetItem)
    {
        event.registerItem(
                Capabilities.FluidHandler.ITEM,
                (stack, context) -> {
                    // A new wrapper is built on every capability query; the context argument is
                    // unused.
                    return new FluidBucketWrapper(stack);
                },
                targetItem
        );
    }

    private static void registerJamFluidHandler(RegisterCapabilitiesEvent event, Item targetItem, Fluid targetFluid)
    {
        event.registerItem(
                Capabilities.FluidHandler.ITEM,
                (stack, context) -> {
                    // The lambda captures this jam's item and fluid, so each query gets a fresh
                    // wrapper whose container state lasts only as long as that wrapper.
                    return new BigFluidBottleWrapper(stack, targetFluid, targetItem);
                },
                targetItem
        );
    }

    public static class BigFluidBottleWrapper implements IFluidHandlerItem
    {
        /**
         * setFluid replaces this reference instead of changing the stack, so the stack passed to
         * the constructor is never modified by this class.
         */
        protected ItemStack container;
        protected Fluid targetFluid;
        protected Item targetItem;

        public BigFluidBottleWrapper(ItemStack container, Fluid targetFluid, Item targetItem)
        {
            this.container = container;
            this.targetFluid = targetFluid;
            this.targetItem = targetItem;
        }

        @Override
        public ItemStack getContainer()
        {
            return container;
        }

        /**
         * Compares only the fluid type, ignoring amount and components; fill uses it to reject any
         * other fluid.
         */
        public boolean canFillFluidType(FluidStack fluid)
        {
            return fluid.is(targetFluid);
        }

        public FluidStack getFluid()
        {
            // A full 500 of the target fluid while the container is the jam item, empty once it
            // has been drained into a glass bottle.
            return container.is(targetItem) ? new FluidStack(targetFluid, 500) : FluidStack.EMPTY;
        }

        /**
         * Only emptiness matters here: any non-empty stack, whatever its fluid or amount, turns
         * the container into a fresh default jam item, which carries none of the old stack's
         * components.
         */
        protected void setFluid(FluidStack fluidStack)
        {
            if (fluidStack.isEmpty())
            {
                container = new ItemStack(Items.GLASS_BOTTLE);
            }
            else
            {
                container = targetItem.getDefaultInstance();
            }
        }

        @Override
        public int getTanks()
        {
            return 1;
        }

        @Override
        public FluidStack getFluidInTank(int tank)
        {
            return getFluid();
        }

        @Override
        public int getTankCapacity(int tank)
        {
            // Matches the fixed 500 that getFluid reports, so the tank is always either full or
            // empty.
            return 500;
        }

        @Override
        public boolean isFluidValid(int tank, FluidStack stack)
        {
            // Accepts every fluid; fill enforces the target fluid separately through
            // canFillFluidType.
            return true;
        }

        @Override
        public int fill(FluidStack resource, IFluidHandler.FluidAction action)
        {
            // Fill is all or nothing. It needs exactly one item and at least 500 offered, and it
            // also requires getFluid() to be empty, so only a drained bottle takes it.
            if (container.getCount() != 1 || resource.getAmount() < 500 || !getFluid().isEmpty() || !canFillFluidType(resource))
            {
                return 0;
            }
            if (action.execute())
            {
                setFluid(resource);
            }
            // Returns 500 even when more is offered, so an offer of 1000 takes 500; in simulate
            // mode the container is left as it is.
            return 500;
        }

        @Override
        public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action)
        {
            // No partial drains: a request for 250 returns EMPTY, while a request for 1000 goes
            // ahead and yields 500.
            if (container.getCount() != 1 || resource.getAmount() < 500)
            {
                return FluidStack.EMPTY;
            }
            FluidStack fluidStack = getFluid();
            // The fluid and its data components must both match; the stack from getFluid has no
            // components, so a request that carries components drains nothing.
            if (fluidStack.isEmpty() || !FluidStack.isSameFluidSameComponents(fluidStack, resource))
            {
                return FluidStack.EMPTY;
            }
            if (action.execute())
            {
                setFluid(FluidStack.EMPTY);
            }
            return fluidStack;
        }

        @Override
        public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action)
        {
            // Same all-or-nothing rule as the drain by resource, but the fluid type is not
            // checked.
            if (container.getCount() != 1 || maxDrain < 500)
            {
                return FluidStack.EMPTY;
            }
            FluidStack fluidStack = getFluid();
            if (fluidStack.isEmpty())
            {
                return FluidStack.EMPTY;
            }
            // In simulate mode the full stack is still returned, but the jam item stays in place.
            if (action.execute())
            {
                setFluid(FluidStack.EMPTY);
            }
            return fluidStack;
        }
    }
}
