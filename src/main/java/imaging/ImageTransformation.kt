package imaging

import com.squareup.picasso.Transformation
import transform.AvatarTransformation

/** The round cut of a pet's avatar (as [AvatarTransformation] draws it) for the edit screen. */
class ImageTransformation : Transformation by AvatarTransformation("pet", 0)
