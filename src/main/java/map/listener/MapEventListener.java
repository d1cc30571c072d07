package map.listener;

/** A pet's marker on the map was tapped; the marker carries the pet's name as its title. */
public interface MapEventListener {
    void onPetMarkerClicked(String petName);
}
