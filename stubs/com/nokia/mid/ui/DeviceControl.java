package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia phone's backlight control, which no registry serves. It only keeps the
 * level last asked for; there is no light to switch here.
 */
public class DeviceControl
{
    /** The level last set for each light number. */
    public static final int[] levels = new int[4];

    public static void setLights(int num, int level)
    {
        levels[num] = level;
    }
}
