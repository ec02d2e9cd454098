/*
 * Holds the fixed string keys used to store and look up values, each paired with a static getter
 * that returns the same constant. Eight keys are public and can be read directly; the other eleven
 * are private, so their getters are the only way to reach them.
 */
package de.talrovel.weathercologne.constants;

public final class StorageKeys {

public static final String positionKey = "position";


public static final String headerHeightKey = "headerHeight";


public static final String detailItemsKey = "detailItems";


public static final String appDataKey = "appData";


public static final String wwoDataKey = "wwoData";


public static final String weatherExtraKey = "weatherExtra";


/**
 * The value uses an underscore, unlike the camel-case field name, so code that writes the field
 * name as a literal will not match.
 */
public static final String selectedLocationKey = "selected_location";


public static final String locationsKey = "locations";


/**
 * From here on the fields are private; outside code must call the matching getters.
 */
private static final String newKey = "new";


private static final String oldKey = "old";


private static final String keyJefoehl = "jefoehl";


private static final String humidityKey = "humidity";


private static final String chanceOfRainKey = "chance_of_rain";


private static final String precipKey = "precip";


private static final String cloudCoverageKey = "cloud_coverage";


private static final String pressureKey = "pressure";


private static final String visibilityKey = "visibility";


private static final String chanceOfSnowKey = "chance_of_snow";


/**
 * The value is capitalized and spelled differently from the field name; lookups must use this
 * exact string because Java strings compare case-sensitively.
 */
private static final String temperatureKey = "Temperatur";

    /**
     * Each getter returns its constant unchanged, so changing a value here changes what both the
     * field and the getter give.
     */
    public static final String getPositionKey() {
        return positionKey;
    }


    public static final String getHeaderHeightKey() {
        return headerHeightKey;
    }


    public static final String getDetailItemsKey() {
        return detailItemsKey;
    }


    public static final String getAppDataKey() {
        return appDataKey;
    }


    public static final String getWwoDataKey() {
        return wwoDataKey;
    }


    public static final String getWeatherExtraKey() {
        return weatherExtraKey;
    }


    public static final String getSelectedLocationKey() {
        return selectedLocationKey;
    }


    public static final String getLocationsKey() {
        return locationsKey;
    }


    public static final String getNewKey() {
        return newKey;
    }


    public static final String getOldKey() {
        return oldKey;
    }


    public static final String getKeyJefoehl() {
        return keyJefoehl;
    }


    public static final String getHumidityKey() {
        return humidityKey;
    }


    public static final String getChanceOfRainKey() {
        return chanceOfRainKey;
    }


    public static final String getPrecipKey() {
        return precipKey;
    }


    public static final String getCloudCoverageKey() {
        return cloudCoverageKey;
    }


    public static final String getPressureKey() {
        return pressureKey;
    }


    public static final String getVisibilityKey() {
        return visibilityKey;
    }


    public static final String getChanceOfSnowKey() {
        return chanceOfSnowKey;
    }


    public static final String getTemperatureKey() {
        return temperatureKey;
    }

}
