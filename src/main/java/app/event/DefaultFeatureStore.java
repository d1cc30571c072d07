/*
 * Keeps an in-memory list of feature entries and answers whether a given event type, or the fixed
 * PremiumOffer entry, is enabled. Lookups scan the list from the end, so the last entry with a
 * matching id wins. An id with no entry counts as disabled. replaceFeatures swaps in a whole new
 * list and then posts a FeaturesChangedEvent on the event bus, while clear empties the list
 * without posting anything.
 */
package app.event;

import com.bralator.melmeno.config.dto.FeatureDto;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import app.support.AccessStatus;

public final class DefaultFeatureStore implements FeatureStore {
    private final EventBus eventBus;
    private final List<FeatureDto> features = new ArrayList<>();

    public DefaultFeatureStore(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public boolean isEnabled(EventType feature) {
        // The most recently added entry for an id takes precedence.
        FeatureDto match = null;
        // Starting the iterator at size() and stepping with previous() visits entries from last to
        // first, so the first match found is the newest.
        ListIterator<FeatureDto> iterator = features.listIterator(features.size());
        while (iterator.hasPrevious()) {
            FeatureDto candidate = iterator.previous();
            if (Objects.equals(candidate.getId(), feature.getName())) {
                match = candidate;
                break;
            }
        }
        // With no match the state compared is null, so the result is false rather than an
        // exception.
        return AccessStatus.ENABLED.equals(match != null ? match.getState() : null);
    }

    @Override
    public void replaceFeatures(List<FeatureDto> features) {
        this.features.clear();
        this.features.addAll(features);
        // Posted only after the list is fully replaced, so subscribers that query the store see
        // the new entries.
        eventBus.post(FeaturesChangedEvent.INSTANCE);
    }

    @Override
    public boolean isCoreEnabled() {
        FeatureDto match = null;
        ListIterator<FeatureDto> iterator = features.listIterator(features.size());
        while (iterator.hasPrevious()) {
            FeatureDto candidate = iterator.previous();
            // Same backwards search as isEnabled, fixed to the PremiumOffer name.
            if (Objects.equals(candidate.getId(), EventType.PremiumOffer.INSTANCE.getName())) {
                match = candidate;
                break;
            }
        }
        return AccessStatus.ENABLED.equals(match != null ? match.getState() : null);
    }

    @Override
    public void clear() {
        // Unlike replaceFeatures, no change event is posted here.
        features.clear();
    }
}
