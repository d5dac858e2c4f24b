package cn.tellanor.client.mobile.gamesave.item;

/** The closing row when the player owns every extension. */
public class GreetItem {
}
