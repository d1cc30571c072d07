package imaging

/** The round cut of a pet's avatar, the same transformation the tag self-check uses. */
typealias ImageTransformation = image.ImageTransformation
