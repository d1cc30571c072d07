/*
 * Extension function that maps a push payload to UnlostPetFounderDetails; a null receiver throws.
 */
package push.founder;

import com.bralator.melmeno.fcm.data.PushUnlostPetDto;
import com.bralator.melmeno.pet.data.UnlostPetFounderDetails;

import kotlin.jvm.internal.Intrinsics;

public final class FounderDetailsMapperKt {
    public static final UnlostPetFounderDetails toUnlostPetFounderDetails(PushUnlostPetDto pushUnlostPetDto) {
        Intrinsics.checkNotNullParameter(pushUnlostPetDto, "<this>");
        // Phone and email are copied as given, and the third value is the current wall-clock time
        // in milliseconds, taken when the mapping runs.
        return new UnlostPetFounderDetails(pushUnlostPetDto.getPhone(), pushUnlostPetDto.getEmail(), System.currentTimeMillis());
    }
}
