package serialization

import com.google.gson.Gson

/** Turns request data into the JSON text that a worker's input data carries (MedicalDocumentsUploadWorker). */
object JsonSerializer {
    private val gson = Gson()

    fun serialize(value: Any): String = gson.toJson(value)
}
