/*
 * A composter-like bin that fills while its lid is open and ferments while the lid is closed. Held
 * items go through useItemOn into tryPutIn, and each successful roll raises LEVEL by one from 0 up
 * to 11. Closing the lid at level 11 to 15 schedules ticks; each tick raises LEVEL by one and
 * reschedules until it reaches 16. A click that no item uses on an open, finished bin empties it
 * to 0 and gives rich soil. Hoppers work on the same LEVEL through getContainer, which offers
 * input below 11, one soil at 16, and nothing in between.
 */
package com.braverel.kaleidoscopeorchard.block;

import com.braverel.kaleidoscopeorchard.KaleidoscopeOrchard;
import com.braverel.kaleidoscopeorchard.config.ServerConfig;
import com.braverel.kaleidoscopeorchard.register.ItemRegister;
import com.mojang.serialization.MapCodec;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.WorldlyContainerHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CompostBinBlock extends HorizontalDirectionalBlock implements WorldlyContainerHolder {
    /**
     * Starts from the vanilla composter's block properties. The default state is a closed, empty
     * bin facing north, and getStateForPlacement replaces the facing when the bin is placed.
     */
    public CompostBinBlock(){
        super(BlockBehaviour.Properties.ofFullCopy(Blocks.COMPOSTER));
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(LEVEL, MIN_LEVEL)
                .setValue(OPEN, false)
        );
    }

    /**
     * 玩家手持物品与方块交互时调用
     * 用于向堆肥桶添加物品（如树叶、花）
     */
    @Override
    protected ItemInteractionResult useItemOn(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hitResult
    ) {
        // 获取当前开关状态
        boolean open = state.getValue(OPEN);
        // 获取当前堆肥等级
        int levelVal = state.getValue(LEVEL);

        // 尝试将物品放入堆肥桶
        if (!this.tryPutIn(stack, pos,state, level, levelVal, open, player)) {
            // This result lets the game fall through to useWithoutItem for the main hand. A click
            // with a non-compostable item, on a full or closed bin, or on the client still toggles
            // the lid or harvests.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        } else {
            return ItemInteractionResult.SUCCESS;
        }
    }

    /**
     * 玩家空手点击方块时调用
     * 用于切换开关状态或收获堆肥产物
     */
    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hitResult
    ) {
        // 获取当前堆肥等级
        int levelVal = state.getValue(LEVEL);
        // 获取当前开关状态
        boolean open = state.getValue(OPEN);

        // Only the server changes the block; the client just reports success so the arm swings.
        if (!level.isClientSide) {
            // 如果桶是打开状态且堆肥已满
            if (open && levelVal == MAX_LEVEL_2) {
                // 重置堆肥桶
                resetBin(level, pos, state);
                // 播放收获音效
                level.playSound(null, pos, SoundEvents.COMPOSTER_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
                // 将堆肥肥料物品交给玩家
                ItemStack richSoil = ItemRegister.RICH_SOIL.toStack();
                // If the inventory cannot hold the soil, it drops at the bin instead of being
                // lost.
                if (!player.addItem(richSoil)) popResource(level, pos, richSoil);
                // Returning here skips the lid toggle below, so after a harvest the lid stays open
                // and the bin can be refilled at once.
                return InteractionResult.SUCCESS;
            }

            // Any other click flips the lid. The messages below depend on the level read before
            // the flip.
            boolean newOpen = !open;
            level.setBlock(pos, state.setValue(OPEN, newOpen), Block.UPDATE_ALL);
            level.playSound(null, pos, newOpen ? SoundEvents.WOODEN_TRAPDOOR_OPEN : SoundEvents.WOODEN_TRAPDOOR_CLOSE, SoundSource.BLOCKS, 1.0F, 1.0F);

            if (newOpen) {  // 从关 -> 开 : 提示信息，中断堆肥
                if (levelVal == MAX_LEVEL_2) {
                    player.displayClientMessage(Component.literal("堆肥完成！"), true);
                } else if (levelVal >= MAX_LEVEL_1) {
                    player.displayClientMessage(Component.literal("堆肥中断！"), true);
                    // tick only advances a closed bin, so while the lid stays open a scheduled
                    // tick leaves LEVEL unchanged and does not reschedule.
                    level.scheduleTick(pos, this, 0);
                }
            } else {    // 从开 -> 关 : 启动堆肥
                // Closing below 11 only warns. Closing at 16 does nothing extra, because
                // fermentation is already finished.
                if (levelVal < MAX_LEVEL_1)
                    player.displayClientMessage(Component.literal("堆肥材料不足！"), true);
                else if (levelVal < MAX_LEVEL_2) {
                    player.displayClientMessage(Component.literal("正在堆肥……"), true);
                    // Starts the fermentation chain: the first step comes after the configured
                    // delay, and then tick keeps rescheduling itself. From 11 it takes five steps
                    // to reach 16, so with a delay of 1200 ticks fermentation takes 6000 ticks.
                    level.scheduleTick(pos, this, this.getTime());
                }
            }
        }

        return InteractionResult.sidedSuccess(level.isClientSide);
    }


    /**
     * Returns true when the stack was used up, whether or not the level rose. It refuses on the
     * client, with the lid closed, once the bin holds 11, and for items with no composter value.
     * The success chance is the vanilla composter value times the configured multiplier. For
     * example, a value of 0.3 with a multiplier of 2 gives a 60% chance, and any product of 1 or
     * more always succeeds.
     */
    public boolean tryPutIn(ItemStack stack, BlockPos pos, BlockState state, Level level, int levelVal, boolean isOpen, Player player) {
        if (level.isClientSide) {
            return false;
        } else if (!isOpen || levelVal >= MAX_LEVEL_1) {
            return false;
        } else {
            float chance = ComposterBlock.getValue(stack);
            if (chance > 0.0F) {
                if (level.random.nextDouble() < chance * this.getChanceMultiplier()) {
                    levelVal = levelVal + 1;
                    level.levelEvent(1500, pos, 1);
                    level.playSound(null, pos, SoundEvents.COMPOSTER_FILL_SUCCESS, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.setBlock(pos, state.setValue(LEVEL, levelVal), Block.UPDATE_ALL);
                    // Reaching 11 ends filling. The guard above refuses further items until the
                    // bin has fermented and been emptied.
                    if (levelVal == MAX_LEVEL_1) {   // 堆肥材料添加满的提示
                        player.displayClientMessage(Component.literal("堆肥材料已满，盖上盖子开始堆肥！"), true);
                    }
                } else {
                    level.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                }

                // One item is used up even when the roll fails.
                stack.shrink(1);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets LEVEL back to 0 but keeps OPEN and FACING. It takes a LevelAccessor so the hopper
     * output container can call it too.
     */
    private static void resetBin(LevelAccessor level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state.setValue(LEVEL, MIN_LEVEL), Block.UPDATE_ALL);
    }

    /**
     * 计划刻触发时调用
     * 用于实现堆肥发酵过程
     */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Runs from the ticks scheduled in useWithoutItem and tryHopperPutIn. The state passed in
        // is the state when the tick fires, so a bin that was opened or emptied in the meantime
        // gets no step and no new tick.
        int levelVal = state.getValue(LEVEL);
        boolean open = state.getValue(OPEN);

        // 如果桶是关闭状态且已堆肥 堆肥未完成：每经过一定时间提升堆肥等级（最多16）
        if (!open && levelVal >= MAX_LEVEL_1 && levelVal < MAX_LEVEL_2) {
            // Each step adds one level and queues the next. The tick after the bin reaches 16
            // fails the condition and ends the chain.
            level.setBlock(pos, state.setValue(LEVEL, levelVal + 1), Block.UPDATE_ALL);
            level.scheduleTick(pos, this, this.getTime());
        }
    }

    /**
     * Delay in game ticks between fermentation steps. It is read from the server config on every
     * call, so a change applies to the next step that is scheduled.
     */
    private int getTime(){
        return ServerConfig.COMPOST_BIN_TIME.get();
    }

    /**
     * Multiplier on the composter value; both hand filling and hopper filling use it.
     */
    private float getChanceMultiplier(){
        return ServerConfig.COMPOST_BIN_CHANCE_MULTPLIER.get().floatValue();
    }


    /**
     * A closed bin has one shape. An open bin replaces the lid slab with an upright lid panel, and
     * FACING picks the side; the default branch covers WEST, since FACING is always horizontal.
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if(state.getValue(OPEN))
            switch (state.getValue(FACING)){
                case NORTH: return SHAPE_OPEN_NORTH;
                case SOUTH: return SHAPE_OPEN_SOUTH;
                case EAST:  return SHAPE_OPEN_EAST;
                default:            return SHAPE_OPEN_WEST;
            }
        return SHAPE_CLOSE;
    }

    @Override
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        // A shade brightness of 1 stops ambient occlusion from darkening faces next to this block.
        return 1.0F;
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        // Lets skylight pass down through the bin instead of being blocked.
        return true;
    }

    /**
     * The bin faces the player who places it: a player looking north gets a bin facing south. It
     * always starts empty and closed.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState().setValue(LEVEL, MIN_LEVEL)
                .setValue(OPEN, false)
                .setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // All three properties must be registered here, or the setValue calls in the constructor
        // and in getStateForPlacement throw.
        pBuilder.add(LEVEL, OPEN, FACING);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
        // Adds one gray line whose key is built from the block's description id by
        // KaleidoscopeOrchard.addTooltip.
        KaleidoscopeOrchard.addTooltip(components, this.getDescriptionId());
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return null;
    }




    /**
     * A 16x14x16 box with the region from 2 to 14 on every axis cut out, which leaves a floor and
     * walls two pixels thick and an open top. Box units are sixteenths of a block.
     */
    VoxelShape SHAPE_BASE = Shapes.join(
            Block.box(0, 0, 0, 16, 14, 16),
            Block.box(2, 2, 2, 14, 14, 14),
            BooleanOp.ONLY_FIRST);

    /**
     * The closed bin adds a two-pixel lid across the top, which makes the outline a full cube.
     */
    VoxelShape SHAPE_CLOSE = Shapes.or(SHAPE_BASE,
            Block.box(0, 14, 0, 16, 16, 16)
    );

    /**
     * An open lid is a two-pixel panel standing from y 14 to 30, so it reaches above the block.
     * For NORTH the panel sits on the south edge, at z 14 to 16.
     */
    VoxelShape SHAPE_OPEN_NORTH = Shapes.or(SHAPE_BASE,
            Block.box(0, 14, 14, 16, 30, 16)
    );

    /**
     * SOUTH puts the panel on the north edge, at z 0 to 2.
     */
    VoxelShape SHAPE_OPEN_SOUTH = Shapes.or(SHAPE_BASE,
            Block.box(0, 14, 0, 16, 30, 2)
    );

    /**
     * EAST puts the panel on the west edge, at x 0 to 2.
     */
    VoxelShape SHAPE_OPEN_EAST = Shapes.or(SHAPE_BASE,
            Block.box(0, 14, 0, 2, 30, 16)
    );

    /**
     * WEST puts the panel on the east edge, at x 14 to 16.
     */
    VoxelShape SHAPE_OPEN_WEST = Shapes.or(SHAPE_BASE,
            Block.box(14, 14, 0, 16, 30, 16)
    );



    /**
     * Filling and fermentation share this one counter: 0 to 10 while filling, 11 to 15 while
     * fermenting, and 16 when finished.
     */
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 16);
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;


    public static final int MIN_LEVEL = 0;

    /**
     * The level at which filling stops and fermentation can start.
     */
    public static final int MAX_LEVEL_1 = 11;

    /**
     * The finished level, at the top of LEVEL's range; harvesting sets the bin back to MIN_LEVEL.
     */
    public static final int MAX_LEVEL_2 = 16;


    @Override
    public WorldlyContainer getContainer(BlockState state, LevelAccessor level, BlockPos pos) {
        int levelVal = state.getValue(LEVEL);
        // Each phase gives hoppers a different container: one soil at 16, compost input below 11,
        // and an empty container from 11 to 15, so nothing moves in or out while fermenting. Each
        // call builds a new container from the state at that moment.
        return levelVal == MAX_LEVEL_2 ? new OutputContainer(state, level, pos, new ItemStack(ItemRegister.RICH_SOIL.get())) : (levelVal < MAX_LEVEL_1 ? new InputContainer(state, level, pos) : new EmptyContainer());
    }

    /**
     * 兼容漏斗
     */
    static class OutputContainer extends SimpleContainer implements WorldlyContainer {
        /**
         * The bin state and position captured at creation, which setChanged uses to reset the bin.
         */
        private final BlockState state;
        private final LevelAccessor level;
        private final BlockPos pos;
        private boolean changed;

        public OutputContainer(BlockState state, LevelAccessor level, BlockPos pos, ItemStack stack) {
            super(stack);
            this.state = state;
            this.level = level;
            this.pos = pos;
        }

        public int getMaxStackSize() {
            // One item per slot, matching the single soil item.
            return 1;
        }

        @Override
        public int[] getSlotsForFace(Direction side) {
            // Only the bottom face exposes the soil slot, so only a hopper below can pull it out.
            return side == Direction.DOWN ? new int[]{0} : new int[0];
        }

        public boolean canPlaceItemThroughFace(int index, ItemStack itemStack, @Nullable Direction direction) {
            return false;
        }

        @Override
        public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
            return true;
        }

        public void setChanged() {
            // Runs after the contents change, and since nothing can be placed in, that only
            // happens when the soil is taken. It resets the captured state, so that state's OPEN
            // and FACING carry over.
            CompostBinBlock.resetBin(this.level, this.pos, this.state);
            this.changed = true;
        }
    }

    /**
     * 兼容漏斗
     */
    class InputContainer extends SimpleContainer implements WorldlyContainer {
        /**
         * This class is not static because setChanged calls the instance method tryHopperPutIn.
         */
        private final BlockState state;
        private final LevelAccessor level;
        private final BlockPos pos;
        private boolean changed;

        public InputContainer(BlockState state, LevelAccessor level, BlockPos pos) {
            super(1);
            this.state = state;
            this.level = level;
            this.pos = pos;
        }


        public int getMaxStackSize() {
            return 1;
        }

        public int[] getSlotsForFace(Direction side) {
            // Every face exposes the single slot, so hoppers at the side or above can insert.
            return new int[]{0};
        }

        public boolean canPlaceItemThroughFace(int index, ItemStack itemStack, @Nullable Direction direction) {
            // Only items with a composter value may enter; other items stay in the hopper.
            return ComposterBlock.getValue(itemStack) > 0.0F;
        }

        public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
            return false;
        }

        public void setChanged() {
            // A hopper places its item and then calls this method. The item is composted right
            // away and the slot is cleared, so the slot is empty again for the next transfer.
            ItemStack itemstack = this.getItem(0);
            if (!itemstack.isEmpty()) {
                this.changed = true;
                BlockState blockstate = tryHopperPutIn(this.level, this.pos, this.state, itemstack);
                // tryHopperPutIn returns a new state only when the level rose. After a failed roll
                // the item is still used up, but the block is left unchanged.
                if (blockstate != this.state) {
                    this.level.setBlock(this.pos, blockstate, Block.UPDATE_ALL);
                }
                // Clears the slot without calling setChanged again.
                this.removeItemNoUpdate(0);
            }
        }
    }



    /**
     * 兼容漏斗
     */
    static class EmptyContainer extends SimpleContainer implements WorldlyContainer {
        public EmptyContainer() {
            // With zero slots, hoppers can neither insert nor extract while the bin ferments.
            super(0);
        }

        public int[] getSlotsForFace(Direction side) {
            return new int[0];
        }

        public boolean canPlaceItemThroughFace(int index, ItemStack itemStack, @Nullable Direction direction) {
            return false;
        }

        @Override
        public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
            return false;
        }
    }

    /**
     * Hopper version of tryPutIn, using the same roll and multiplier. It returns the new state for
     * the caller to set rather than setting it, and it does not check the lid, so a hopper can
     * fill a closed bin.
     */
    private BlockState tryHopperPutIn(
            LevelAccessor level,
            BlockPos pos,
            BlockState state,
            ItemStack stack
    ) {
        // The client never changes the bin.
        if (level.isClientSide()) return state;

        int levelVal = state.getValue(LEVEL);
        // At 11 or more, the state comes back unchanged.
        if (levelVal >= MAX_LEVEL_1) return state;

        boolean open = state.getValue(OPEN);


        // 检查是否能添加（类似原版堆肥桶）
        float chance = ComposterBlock.getValue(stack);
        if (chance > 0.0F) {

            // 根据概率决定是否成功
            if (level.getRandom().nextDouble() < chance * getChanceMultiplier()) {

                // 成功：增加堆肥等级
                int newLevelVal = levelVal + 1;

                // 注意：如果升到11且盖子关着，说明加满了，需要开始计时
                if (newLevelVal == MAX_LEVEL_1 && !open)
                    level.scheduleTick(pos, this, this.getTime());

                // 播放成功音效
                level.levelEvent(1500, pos, 1);
                level.playSound(null, pos, SoundEvents.COMPOSTER_FILL_SUCCESS,
                        SoundSource.BLOCKS, 1.0F, 1.0F);
                stack.shrink(1);

                // When the bin reaches 11 with the lid closed, the tick scheduled above starts
                // fermentation without a player closing the lid. With the lid open, fermentation
                // waits until the lid is closed.
                return state.setValue(LEVEL, newLevelVal);
            } else {
                // 失败：播放失败音效
                level.playSound(null, pos, SoundEvents.COMPOSTER_FILL,
                        SoundSource.BLOCKS, 1.0F, 1.0F);
                // A failed roll still uses up the item, the same as hand filling.
                stack.shrink(1);
            }
        }

        // 等级不变，返回原状态
        return state;
    }
}
