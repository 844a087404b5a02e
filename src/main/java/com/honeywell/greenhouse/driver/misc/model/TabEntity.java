/*
 * A bottom-tab model handed to the FlycoTabLayout library through its CustomTabEntity interface: a
 * title plus the drawable ids for the selected and unselected states, set only in the constructor.
 */
package com.honeywell.greenhouse.driver.misc.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部标签
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() { return title; }

    @Override
    public int getTabSelectedIcon() { return selectedIcon; }

    @Override
    public int getTabUnselectedIcon() { return unselectedIcon; }
}
