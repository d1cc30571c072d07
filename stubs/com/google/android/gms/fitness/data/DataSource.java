// Stand-in of play-services-fitness (com.google.android.gms.fitness; served by no registry here): one sensor stream, for
// app.walk and com.bralator.melmeno.walk.WalkManagerImpl.
package com.google.android.gms.fitness.data;

public final class DataSource {
    private final DataType dataType;
    private final String streamName;

    public DataSource(DataType dataType, String streamName) {
        this.dataType = dataType;
        this.streamName = streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getStreamName() {
        return streamName;
    }
}
