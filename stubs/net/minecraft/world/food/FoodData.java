// Stand-in for Minecraft 1.21.1's FoodData: only what this mod's foods reach. A new player here
// starts hungry (0 and 0), so what a food gives can be read off.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel;
    private float saturationLevel;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturationLevel = Math.min(saturationLevel + saturation, foodLevel);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }
}
