/*
 * Opaque ARGB color constants shared by the custom controls.
 */
package com.talbetec.BRClass.common;

public class BRColor {

    public static int DarkGray = 0xff888888;
    public static int LightGray = 0xffaaaaaa;
    public static int White = 0xffffffff;
    public static int Black = 0xff444444;
}
