/*
 * Immutable category with id, name and color strings, built either from a MedicalRecordCategoryDto
 * or from the three strings directly. It has no equals override, so two categories compare by
 * identity.
 */
package medical.category;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A medical_documentation record category DTO representation.
 */
public final class MedicalRecordCategory {
    @NotNull
    private final String id;
    @NotNull
    private final String name;
    @NotNull
    private final String color;

    public MedicalRecordCategory(@NotNull final MedicalRecordCategoryDto categoryDto) {
        // Delegates to the three-string constructor, which null-checks each value from the DTO.
        // The DTO's own check runs only after that call.
        this(categoryDto.getId(), categoryDto.getName(), categoryDto.getColor());
        Intrinsics.checkNotNullParameter(categoryDto, "categoryDto");
    }

    public MedicalRecordCategory(@NotNull final String id, @NotNull final String name, @NotNull final String color) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.name = name;
        this.color = color;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
