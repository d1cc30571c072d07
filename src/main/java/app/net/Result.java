/*
 * Holds a GraphQL response value with its error list; hasErrors is computed once at construction
 * from whether that list is non-empty.
 */
package app.net;

import java.util.List;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Error;

public final class Result<T extends AbstractResponse<T>> {
  private final T value;
  private final List<Error> errors;
  private final boolean hasErrors;

  public Result(T value, List<? extends Error> errors) {
    // A null error list is rejected; an empty list means no errors.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errors, "errors");
    this.value = value;
    this.errors = (List<Error>) errors;
    this.hasErrors = !errors.isEmpty();
  }

  public final T getValue() {
    return this.value;
  }

  public final boolean hasErrors() {
    return this.hasErrors;
  }
}
