// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// app.walk.WalkFitnessDataSourceManager: which sources to look for.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public final class DataSourcesRequest {
    private final List<DataType> dataTypes;

    private DataSourcesRequest(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public boolean matches(DataSource source) {
        return dataTypes.contains(source.getDataType());
    }

    public static final class Builder {
        private List<DataType> dataTypes = Arrays.asList();

        public Builder setDataTypes(DataType... dataTypes) {
            this.dataTypes = Arrays.asList(dataTypes);
            return this;
        }

        /** Raw or derived sources; this device has neither, so the kind does not narrow anything. */
        public Builder setDataSourceTypes(int... types) {
            return this;
        }

        public DataSourcesRequest build() {
            return new DataSourcesRequest(dataTypes);
        }
    }
}
