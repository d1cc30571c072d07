package app.messaging.api

/** The direct-messages repository that CommunicationModule provides: the ChatApi contract the use cases call. */
interface JalleNorRepository : ChatApi
