/*
 * Declares the feature-flag lookups, bulk replacement and reset that DefaultFeatureStore
 * implements.
 */
package app.event;

import com.bralator.melmeno.config.dto.FeatureDto;

import java.util.List;

public interface FeatureStore {
    boolean isEnabled(EventType eventType);

    void replaceFeatures(List<FeatureDto> features);

    boolean isCoreEnabled();

    void clear();
}
