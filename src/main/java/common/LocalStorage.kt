package common

import android.content.Context
import base.AppContext
import com.bralator.melmeno.models.PetInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * What the beacon detection keeps between runs, as JSON in the app's preferences: the state of
 * each beacon seen (by its key) and the pets whose tags are watched. Data that can't be read back
 * counts as none.
 */
object LocalStorage {
    private const val PREFERENCES = "beacon_detection"
    private const val BEACON_INFOS = "beaconInfos"
    private const val PET_INFOS = "petInfos"
    private val gson = Gson()

    private fun preferences() = AppContext.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @PublishedApi
    internal fun <T> load(key: String, type: Type): Map<String, T> =
        preferences().getString(key, null)
            ?.let { runCatching { gson.fromJson<Map<String, T>>(it, type) }.getOrNull() }
            ?: emptyMap()

    private fun save(key: String, values: Map<String, Any>) =
        preferences().edit().putString(key, gson.toJson(HashMap(values))).apply()

    /** The beacons' state, of the detection's BeaconInfo type. */
    inline fun <reified T> loadBeaconInfos(): Map<String, T> =
        load("beaconInfos", object : TypeToken<HashMap<String, T>>() {}.type)

    @JvmStatic
    fun loadPetInfos(): Map<String, PetInfo> =
        load(PET_INFOS, object : TypeToken<HashMap<String, PetInfo>>() {}.type)

    @JvmStatic
    fun saveBeaconInfos(beaconInfos: Map<String, Any>) = save(BEACON_INFOS, beaconInfos)

    @JvmStatic
    fun savePetInfos(petInfos: Map<String, PetInfo>) = save(PET_INFOS, petInfos)
}
