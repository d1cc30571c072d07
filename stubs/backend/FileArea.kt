/*
 * Backend stand-in (see BackendServer): uploaded files. Images, videos and medical documents are
 * kept as sent and served back from the URLs that the other answers carry.
 */
package backend

class FileArea(private val s: BackendServer) {
    private class Stored(val bytes: ByteArray, val type: String, val name: String?)

    private val files = linkedMapOf<String, Stored>()

    fun url(id: String) = "${s.apiUrl}/zuul/resource/api/files/$id"

    /** ImageDetailsDto; a missing image gives empty strings, which the app shows as no picture. */
    fun image(id: String?) = obj("id" to (id ?: ""), "url" to (id?.takeIf { it in files }?.let { url(it) } ?: ""))

    private fun keep(c: Call, kind: String): Pair<String, Stored> {
        val part = c.parts().firstOrNull() ?: throw Failure(400, 400, "No file in the request")
        val id = s.newId(kind)
        return (id to Stored(part.bytes, part.contentType, part.fileName)).also { files[id] = it.second }
    }

    init {
        s.on("POST", "/zuul/resource/api/images") { c -> obj("resourceId" to keep(c, "image").first) }
        s.on("POST", "/zuul/resource/api/videos") { c -> obj("resourceId" to keep(c, "video").first) }
        s.on("GET", "/zuul/resource/api/files/{id}") { c ->
            val f = files[c.v("id")] ?: throw Failure(404, 404, "No file")
            Raw(f.bytes, f.type)
        }
        s.on("POST", "/zuul/resource/api/documents/{petId}/{recordId}") { c ->
            val (id, f) = keep(c, "document")
            val doc = obj("id" to id, "url" to url(id), "name" to f.name, "type" to f.type)
            s.pets.attach(c, doc)
            obj("id" to id, "type" to f.type)
        }
        s.on("DELETE", "/zuul/resource/api/documents/{petId}/{recordId}/{documentId}") { c ->
            s.pets.detach(c, c.v("documentId"))
            files.remove(c.v("documentId"))
            Unit
        }
        s.on("POST", "/resource/api/v1/convert/flyer/{ralbeViaPostId}") { c ->
            val id = c.value()?.toString() ?: throw Failure(400, 400, "value is missing")
            val f = files[id] ?: throw Failure(404, 404, "No file $id")
            val flyer = s.newId("image")
            files[flyer] = Stored(f.bytes, f.type, "flyer-${c.v("ralbeViaPostId")}")
            image(flyer)
        }
    }
}
