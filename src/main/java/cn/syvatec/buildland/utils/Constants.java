/*
 * Holds one shared integer constant, the fixed meal price.
 */
package cn.syvatec.buildland.utils;

public class Constants {

    // Meal price
    public static final int MEAL_PRICE = 30;
}
