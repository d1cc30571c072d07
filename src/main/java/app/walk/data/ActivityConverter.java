package app.walk.data;

import app.walk.model.PetWalkActivityDto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a walk's activity list to and from JSON text so it can be stored in the walks table's
 * activities column. A NULL column reads back as an empty list.
 */
public final class ActivityConverter {
    private final Gson gson = new Gson();

    public List<PetWalkActivityDto> fromJson(String json) {
        if (json == null) {
            return new ArrayList<>();
        }
        List<PetWalkActivityDto> activities = gson.fromJson(json, new TypeToken<List<PetWalkActivityDto>>() { }.getType());
        return activities == null ? new ArrayList<>() : new ArrayList<>(activities);
    }

    public String toJson(List<PetWalkActivityDto> activities) {
        return gson.toJson(activities);
    }
}
