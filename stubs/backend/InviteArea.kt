/*
 * Backend stand-in (see BackendServer): invitations to care for a pet, as a guardian (SHARED) or a
 * co-parent (OWNED). Accepting one adds the user to the pet's carers; the people involved are told.
 */
package backend

class Invite(val id: String, val petId: String, val inviterId: String, var relation: String, val contact: String) {
    var contactName: String? = null
    var countryCode: String? = null
    var status = "INVITED"
    var invitedUserId: String? = null
}

class InviteArea(private val s: BackendServer) {
    private val invites = linkedMapOf<String, Invite>()

    private fun get(id: String) = invites[id] ?: throw Failure(404, 404, "No invite $id")

    /** The inviter (or a pet parent) may change an invite; the invited user may answer it. */
    private fun mine(c: Call, i: Invite, answering: Boolean): Invite {
        val p = s.pets.get(i.petId)
        val me = c.me()
        val allowed = if (answering) i.invitedUserId == null || i.invitedUserId == me else me == i.inviterId || me == p.ownerId || me in p.parents
        if (!allowed) throw Failure(403, 403, "Not your invite")
        return i
    }

    /** InviteDetailsDto as the viewer sees it. */
    private fun dto(i: Invite, viewer: String?): Map<String, Any?> {
        val p = s.pets.all[i.petId]
        return obj(
            "contact" to i.contact, "contactName" to i.contactName, "id" to i.id,
            "invitedUser" to i.invitedUserId?.let { s.users.details(it, viewer) }, "invitingUser" to s.users.small(i.inviterId),
            "pet" to p?.let { obj("petId" to it.id, "petImageUrl" to s.pets.imageUrl(it), "petName" to it.name) },
            "status" to i.status, "relation" to i.relation, "canEdit" to (p != null && (viewer == p.ownerId || viewer in p.parents))
        )
    }

    private fun tell(user: String?, type: String, text: String, i: Invite) {
        val p = s.pets.all[i.petId] ?: return
        if (user != null) s.notes.notify(user, "PET", type, p.name, text,
            obj("type" to "OPEN_PET_PROFILE", "pet" to s.pets.smallPet(p), "invite" to obj("inviteId" to i.id, "petId" to p.id, "petName" to p.name,
                "userName" to s.users.all[i.inviterId]?.name)), s.pets.petAvatar(p))
    }

    private fun invitedType(i: Invite) = if (i.relation == "OWNED") "PET_PARENT_INVITED" else "GUARDIAN_INVITED"

    init {
        s.on("POST", "/invite/api/v5/invites/{petId}") { c ->
            val p = s.pets.get(c.pathVar("petId"))
            if (c.me() != p.ownerId && c.me() !in p.parents) throw Failure(403, 403, "Only a pet parent can invite")
            val contact = c.need("contact")
            val invitee = s.users.byLogin(contact) ?: s.users.all.values.firstOrNull { it.phone != null && contact.endsWith(it.phone!!) }
            if (invitee != null && invitee.id in s.pets.caretakers(p)) throw Failure(409, 40, "${invitee.name} already cares for ${p.name}")
            val old = invites.values.firstOrNull { it.petId == p.id && it.contact == contact && it.status == "INVITED" }
            if (old != null && c.map["force"] != true) throw Failure(409, 41, "$contact is already invited")
            val i = Invite(s.newId("invite"), p.id, c.me(), c.need("relation"), contact)
            i.contactName = c.str("name")
            i.countryCode = c.str("countryCode")
            i.invitedUserId = invitee?.id
            old?.let { invites.remove(it.id) }
            invites[i.id] = i
            tell(invitee?.id, invitedType(i), "${s.users.get(c.me()).name} invites you to care for ${p.name}", i)
            obj("inviteLink" to obj("id" to i.id, "inviteLink" to "${s.apiUrl}/invite/${i.id}", "message" to "Join me in caring for ${p.name}: ${s.apiUrl}/invite/${i.id}"),
                "invite" to dto(i, c.me()))
        }
        for ((kind, relation) in listOf("guardians" to "SHARED", "owners" to "OWNED")) {
            s.on("GET", "/invite/api/v5/invites/pet/{petId}/$kind") { c ->
                s.pets.careOf(c, c.pathVar("petId"))
                dtos(invites.values.filter { it.petId == c.pathVar("petId") && it.relation == relation }.map { dto(it, c.me()) })
            }
        }
        s.on("GET", "/invite/api/v5/invites/search/{phrase}") { c ->
            val q = c.pathVar("phrase")
            dto(invites.values.firstOrNull { it.id == q || it.contact.contains(q, true) || it.contactName?.contains(q, true) == true }
                ?: throw Failure(404, 404, "No invite matches $q"), c.userId)
        }
        s.on("PUT", "/invite/api/v5/invites/{id}") { c -> mine(c, get(c.pathVar("id")), false).also { it.relation = c.need("newRelation") }.let { dto(it, c.me()) } }
        s.on("PUT", "/invite/api/v5/invites/{id}/remind") { c ->
            val i = mine(c, get(c.pathVar("id")), false)
            if (i.status != "INVITED") throw Failure(409, 42, "The invite was answered")
            tell(i.invitedUserId, invitedType(i), "Reminder: ${s.users.get(i.inviterId).name} invites you", i)
            dto(i, c.me())
        }
        s.on("PUT", "/invite/api/v5/invites/{id}/accept") { c ->
            val i = mine(c, get(c.pathVar("id")), true)
            val p = s.pets.get(i.petId)
            i.invitedUserId = c.me()
            i.status = "ACCEPTED"
            if (i.relation == "OWNED") p.parents += c.me()
            p.guardians += c.me()
            tell(i.inviterId, if (i.relation == "OWNED") "PET_PARENT_PROMOTED" else "GUARDIAN_ACCEPTED", "${s.users.get(c.me()).name} accepted", i)
            dto(i, c.me())
        }
        s.on("PUT", "/invite/api/v5/invites/{id}/reject") { c ->
            val i = mine(c, get(c.pathVar("id")), true)
            i.invitedUserId = c.me()
            i.status = "REJECTED"
            tell(i.inviterId, "GUARDIAN_REJECTED", "${s.users.get(c.me()).name} declined", i)
            dto(i, c.me())
        }
        s.on("DELETE", "/invite/api/v5/invites/{id}") { c ->
            val i = get(c.pathVar("id"))
            if (c.me() != i.invitedUserId) mine(c, i, false)
            invites.remove(i.id)
            s.pets.all[i.petId]?.let { p -> i.invitedUserId?.takeIf { i.status == "ACCEPTED" }?.let { p.guardians -= it; p.parents -= it } }
            Unit
        }
    }
}
