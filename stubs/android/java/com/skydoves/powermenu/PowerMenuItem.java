// Stand-in for PowerMenu's PowerMenuItem: one entry of the popup list.
package com.skydoves.powermenu;

public class PowerMenuItem {

    final String hTitle;
    final boolean hIsSelected;

    public PowerMenuItem(String title, boolean isSelected) {
        this.hTitle = title;
        this.hIsSelected = isSelected;
    }
}
