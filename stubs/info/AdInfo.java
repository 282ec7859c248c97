// Stand-in for the SCAR ad-info value: the placement an ad is loaded for.
package info;

public final class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
