/*
 * Maps fifteen binding property names to distinct consecutive int constants, 0 through 14, so code
 * can refer to each property by a fixed number.
 */
package com.prirevik.scanhost;

public class BR {
    /**
     * _all takes 0, so every named property after it starts at 1.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int editMode = 2;
    public static final int isVisible = 3;
    public static final int item = 4;
    public static final int layout = 5;
    public static final int listener = 6;
    public static final int model = 7;
    public static final int optionID = 8;
    public static final int product = 9;
    public static final int task = 10;
    public static final int taskItem = 11;
    public static final int usePhoto = 12;
    public static final int useQuantity = 13;
    public static final int viewModel = 14;
}
