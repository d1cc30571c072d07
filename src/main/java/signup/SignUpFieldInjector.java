package signup;

import app.image.u_2;

public final class SignUpFieldInjector {
   /**
    * The argument is stored in the fragment's viewModelFactory field.
    */
   public static void injectHelper(CompleteSignUpFragment fragment, u_2 helper) {
      fragment.viewModelFactory = helper;
   }
}
