// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// com.bralator.melmeno.walk.WalkManagerImpl: the data types the app asks the user to grant.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FitnessOptions {
    private final Set<DataType> dataTypes;

    private FitnessOptions(Set<DataType> dataTypes) {
        this.dataTypes = Collections.unmodifiableSet(dataTypes);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Set<DataType> dataTypes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(dataTypes));
        }
    }
}
