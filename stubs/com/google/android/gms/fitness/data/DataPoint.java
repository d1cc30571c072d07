// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here): one reading of a sensor
// stream, for com.bralator.melmeno.walk.WalkManagerImpl.
package com.google.android.gms.fitness.data;

import java.util.Map;

public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values;

    public DataPoint(DataSource dataSource, Map<Field, Value> values) {
        this.dataSource = dataSource;
        this.values = values;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        return values.get(field);
    }
}
