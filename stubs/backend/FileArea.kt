/*
 * Backend stand-in (see BackendServer): uploaded files. Images, videos and medical documents are
 * kept as sent and served back from the URLs that the other answers carry.
 */
package backend

class FileArea(private val s: BackendServer) {
    private class Stored(val bytes: ByteArray, val type: String, val name: String?)

    private val files = linkedMapOf<String, Stored>()

    fun url(id: String) = "${s.apiUrl}/zuul/resource/api/files/$id"

    /**
     * The URL of a blank picture, for a DTO that requires an image URL (ImageDetailsDto's url,
     * PetTagDetailsDto, LocationHistoryPetDto, PetSearchResultDto) where there is no picture: Picasso
     * throws on an empty path. Nullable image fields get null instead.
     */
    val noPicture get() = url("no-picture")

    /** ImageDetailsDto; a missing image gives the blank picture. */
    fun image(id: String?) = obj("id" to (id ?: ""), "url" to (id?.takeIf { it in files }?.let { url(it) } ?: noPicture))

    private fun keep(c: Call, kind: String): Pair<String, Stored> {
        val part = c.parts().firstOrNull() ?: throw Failure(400, 400, "No file in the request")
        val id = s.newId(kind)
        return (id to Stored(part.bytes, part.contentType, part.fileName)).also { files[id] = it.second }
    }

    init {
        files["no-picture"] = Stored(blankPage(), "image/png", null)
        s.on("POST", "/zuul/resource/api/images") { c -> obj("resourceId" to keep(c, "image").first) }
        s.on("POST", "/zuul/resource/api/videos") { c -> obj("resourceId" to keep(c, "video").first) }
        s.on("GET", "/zuul/resource/api/files/{id}") { c ->
            val f = files[c.pathVar("id")] ?: throw Failure(404, 404, "No file")
            Raw(f.bytes, f.type)
        }
        s.on("POST", "/zuul/resource/api/documents/{petId}/{recordId}") { c ->
            val (id, f) = keep(c, "document")
            val doc = obj("id" to id, "url" to url(id), "name" to f.name, "type" to f.type)
            s.pets.attach(c, doc)
            obj("id" to id, "type" to f.type)
        }
        s.on("DELETE", "/zuul/resource/api/documents/{petId}/{recordId}/{documentId}") { c ->
            s.pets.detach(c, c.pathVar("documentId"))
            files.remove(c.pathVar("documentId"))
            Unit
        }
        // A lost-pet post's printable flyer with the text the owner wrote: the post's first picture,
        // or a blank page when it has none (no text is drawn here), named after the text.
        s.on("POST", "/resource/api/v1/convert/flyer/{ralbeViaPostId}") { c ->
            val text = c.value()?.toString() ?: throw Failure(400, 400, "value is missing")
            val picture = s.social.firstImage(c.pathVar("ralbeViaPostId"))?.let { files[it] }
            val flyer = s.newId("image")
            files[flyer] = picture?.let { Stored(it.bytes, it.type, text) } ?: Stored(blankPage(), "image/png", text)
            image(flyer)
        }
    }

    private fun blankPage(): ByteArray {
        val page = java.awt.image.BufferedImage(420, 594, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until page.width) for (y in 0 until page.height) page.setRGB(x, y, 0xFFFFFF)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(page, "png", it) }.toByteArray()
    }
}
