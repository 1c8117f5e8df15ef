// Stand-in for NeoForge 21.1's FluidBucketWrapper: only what this mod calls. A bucket item's stack
// holds 1000 of its fluid; draining all of it leaves a plain bucket, and a plain bucket takes 1000
// of a fluid that has a bucket.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem {
    private static final int BUCKET_VOLUME = 1000;

    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    public FluidStack getFluid() {
        // Only BucketItem stacks report a fluid in this stub, so a milk bucket reads as empty,
        // while NeoForge's wrapper reports milk for it once the milk fluid is enabled.
        return container.getItem() instanceof BucketItem bucket ? new FluidStack(bucket.content, BUCKET_VOLUME) : FluidStack.EMPTY;
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return BUCKET_VOLUME;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return true;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (container.getCount() != 1 || !container.is(Items.BUCKET) || resource.getAmount() < BUCKET_VOLUME || resource.getFluid().getBucket() == Items.AIR) {
            return 0;
        }
        if (action.execute()) {
            container = new ItemStack(resource.getFluid().getBucket());
        }
        return BUCKET_VOLUME;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return getFluid().is(resource.getFluid()) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack fluid = getFluid();
        if (container.getCount() != 1 || maxDrain < BUCKET_VOLUME || fluid.isEmpty()) {
            return FluidStack.EMPTY;
        }
        if (action.execute()) {
            container = new ItemStack(Items.BUCKET);
        }
        return fluid;
    }
}
