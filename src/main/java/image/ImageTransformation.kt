package image

import com.squareup.picasso.Transformation
import transform.AvatarTransformation

/** The pet's picture on the tag self-check, cut to a circle as the avatars are. */
class ImageTransformation : Transformation by AvatarTransformation("pet", 0)
