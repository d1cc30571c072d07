package app.net;

import java.util.List;

import app.model.ErrorInfo;

import app.model.Model;

public final class Result<T extends Model<T>> {
  private final T value;
  private final List<ErrorInfo> errors;
  private final boolean hasErrors;

  public Result(T value, List<? extends ErrorInfo> errors) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errors, "errors");
    this.value = value;
    this.errors = (List<ErrorInfo>) errors;
    // hasErrors is fixed at construction and is not recomputed if the list changes later.
    this.hasErrors = !errors.isEmpty();
  }

  public final T getValue() {
    return this.value;
  }

  public final boolean hasErrors() {
    return this.hasErrors;
  }
}
