// Stand-in for the WindMill ad SDK's ad info: placement, load id and eCPM of a placeholder ad.
package com.windmill.sdk.models;

public class AdInfo {
    private final String placementId;
    private final String loadId;

    public AdInfo(String placementId, String loadId) {
        this.placementId = placementId;
        this.loadId = loadId;
    }

    public String getPlacementId() { return placementId; }

    public String getLoadId() { return loadId; }

    /** The placeholder ad earns nothing. */
    public String geteCPM() { return "0"; }

    @Override
    public String toString() { return "AdInfo(" + placementId + ", " + loadId + ")"; }
}
