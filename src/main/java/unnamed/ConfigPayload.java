/*
 * Plain holder for configuration values with no behavior of its own. The Boolean fields can be
 * null when unset, while the primitive booleans default to false.
 */
package unnamed;

import org.json.JSONArray;

public final class ConfigPayload {

    public Boolean enabledFlag;


    public Boolean visibleFlag;

    public Boolean lockedFlag;
    public Boolean hiddenFlag;
    public NestedConfig nestedConfig;

    public boolean autoPlay;

    public boolean showTitle;

    public boolean showBadge;

    public boolean showBanner;
    public CallbackConfig callbackConfig;
    public JSONArray tagList;
    public String configName;

    public boolean showIcon;
}
