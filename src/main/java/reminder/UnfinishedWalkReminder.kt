package reminder

/** Reminds the user of a walk left running (WalkManagerImpl schedules it when a walk starts, cancels it when the last ends). */
interface UnfinishedWalkReminder {
    fun schedule(petName: String, petId: String)

    fun cancel()
}
