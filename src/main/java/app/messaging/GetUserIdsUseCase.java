/*
 * UseCase that takes a string and loads a ListOfDtos of string entries. load forwards the string
 * to the repository's getMembers and returns its suspend result, or the suspension marker,
 * unchanged.
 */
package app.messaging;

import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import com.bralator.melmeno.backend.dto.ListOfDtos;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetUserIdsUseCase extends UseCase<ListOfDtos<String>, String> {
   private final ChatApi jalleNorRepository;

   public GetUserIdsUseCase(final ChatApi jalleNorRepository) {
      Intrinsics.checkNotNullParameter(jalleNorRepository, "jalleNorRepository");
      this.jalleNorRepository = jalleNorRepository;
   }

   @Override
   public Object load(final String params, final Continuation<? super ListOfDtos<String>> $completion) {
      return this.jalleNorRepository.getMembers(params, $completion);
   }
}
