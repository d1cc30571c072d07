// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here) for
// app.walk.WalkFitnessDataSourceManager: a listening request on one source.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {
    private final DataSource dataSource;

    private SensorRequest(Builder builder) {
        dataSource = builder.dataSource;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public static final class Builder {
        private DataSource dataSource;
        private DataType dataType;
        private long samplingRateMicros;

        public Builder setDataSource(DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            samplingRateMicros = unit.toMicros(interval);
            return this;
        }

        public SensorRequest build() {
            return new SensorRequest(this);
        }
    }
}
