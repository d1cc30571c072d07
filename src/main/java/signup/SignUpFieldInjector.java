package signup;

import com.squareup.picasso.Picasso;

public final class SignUpFieldInjector {
   /**
    * The argument is stored in the fragment's viewModelFactory field.
    */
   public static void injectHelper(CompleteSignUpFragment fragment, Picasso helper) {
      fragment.viewModelFactory = helper;
   }
}
