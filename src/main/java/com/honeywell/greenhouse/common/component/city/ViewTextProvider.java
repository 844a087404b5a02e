package com.honeywell.greenhouse.common.component.city;

/**
 * A list that requires to display with a default {@code CityUnitAdapter} should use this interface in the generic class
 */
public interface ViewTextProvider {

    /**
     * get the view name, example: "Hefei"
     */
    String getViewText();
}
