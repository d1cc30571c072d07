/*
 * Shows the badges_intro_fragment layout and, once its view exists, wires three buttons that close
 * the host activity. The view binding comes from an auto-cleared delegate built with
 * BadgesIntroBindingFactory, and getBinding reads it through the property reference kept in
 * $$delegatedProperties. Only the see-my-badges button sets a result, code 9999, before finishing;
 * learn-more and thanks both just finish.
 */
package app.provider;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.ThanksBadgeBinding;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgesIntroFragment extends Fragment {
   @NotNull
   private final FragmentAutoClearedValueBinding binding$delegate;
   @NotNull
   static final KProperty[] $$delegatedProperties;

   public BadgesIntroFragment() {
      super(com.bralator.melmeno.R.layout.badges_intro_fragment);
      // The delegate gets a factory rather than a binding, because the fragment has no view at
      // construction time; the factory turns that view into a ThanksBadgeBinding for the delegate.
      this.binding$delegate = ViewExtensionsKt.autoClearedBinding((Fragment)this, (Function1)BadgesIntroFragment.BadgesIntroBindingFactory.INSTANCE);
   }

   /**
    * Called from onViewCreated; each listener captures this fragment and forwards to a static
    * handler that takes it as this$0, along with the clicked view, which the handlers ignore.
    */
   private final void bindClickListeners() {
      ThanksBadgeBinding binding = this.getBinding();
      final BadgesIntroFragment fragment = this;
      binding.learnMoreContainer.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clickedView) {
            BadgesIntroFragment.onLearnMoreClicked(fragment, clickedView);
         }
      });
      binding.seeMyBadgesButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clickedView) {
            BadgesIntroFragment.onSeeMyBadgesClicked(fragment, clickedView);
         }
      });
      binding.thanksButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clickedView) {
            BadgesIntroFragment.onThanksClicked(fragment, clickedView);
         }
      });
   }

   private static final void onLearnMoreClicked(BadgesIntroFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.requireActivity().finish();
   }

   private static final void onSeeMyBadgesClicked(BadgesIntroFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Setting result 9999 before finishing is what separates this exit from the other two
      // handlers, which finish without setting any result.
      this$0.requireActivity().setResult(9999);
      this$0.requireActivity().finish();
   }

   private static final void onThanksClicked(BadgesIntroFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.requireActivity().finish();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Bound after super.onViewCreated so the view that the binding wraps is already in place.
      this.bindClickListeners();
   }

   private final ThanksBadgeBinding getBinding() {
      return (ThanksBadgeBinding)this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   static {
      // One entry, index 0, describing the binding property; getBinding passes it to the
      // delegate's getValue.
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(BadgesIntroFragment.class, "binding", "getBinding()Lcom/bralator/melmeno/databinding/BadgesIntroFragmentBinding;", 0))};
      $$delegatedProperties = properties;
   }

   static final class BadgesIntroBindingFactory extends Lambda<ThanksBadgeBinding> implements Function1<View, ThanksBadgeBinding> {
      public static final BadgesIntroBindingFactory INSTANCE = new BadgesIntroBindingFactory();

      @Override
      @NotNull
      public final ThanksBadgeBinding invoke(@NotNull View p0) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         return ThanksBadgeBinding.bind(p0);
      }

      BadgesIntroBindingFactory() {
         super(1);
      }
   }
}
