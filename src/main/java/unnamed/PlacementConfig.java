package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The mp config AdConfigManager reads from its asset: the ad placements, the per-network and
 * mediation settings, the scene prefix and whether MAX initialises first.
 */
public final class PlacementConfig {
    public boolean maxPriorityInit;
    public ArrayList<AdPlacement> placements;
    public HashMap networkConfig;
    public HashMap mediationConfig;
    public String scenePrefix;

    /** The placement of that name, or null. */
    public AdPlacement findByName(String name) {
        if (placements != null) {
            for (AdPlacement placement : placements) {
                if (placement != null && name != null && name.equals(placement.name)) {
                    return placement;
                }
            }
        }
        return null;
    }
}
