/*
 * Shows the fragment_video_intro layout with a single button; clicking it records through the
 * social repository that the video intro was displayed, then sets RESULT_OK on the host activity
 * and finishes it. The binding comes from an auto-cleared delegate built with
 * VideoIntroBindingFactory and is read through the property reference in $$delegatedProperties.
 * The socialRepository field must be assigned before the button is clicked, since
 * getSocialRepository throws while it is null.
 */
package app.provider;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.CheckItOutBinding;
import app.core2.BaseActionFragment;
import app.social2.SocialRepository;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoIntroFragment extends BaseActionFragment {
   /**
    * Public fields with no initializer here; they stay null until assigned from outside this
    * class.
    */
   public EventBus eventBus;
   public SocialRepository socialRepository;
   @NotNull
   private final FragmentAutoClearedValueBinding binding$delegate;
   @NotNull
   static final KProperty[] $$delegatedProperties;

   public VideoIntroFragment() {
      super(com.bralator.melmeno.R.layout.fragment_video_intro);
      this.binding$delegate = ViewExtensionsKt.autoClearedBinding((Fragment)this, (Function1)VideoIntroFragment.VideoIntroBindingFactory.INSTANCE);
   }

   private static final void onContinueClicked(VideoIntroFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Runs first and regardless of the activity, so the display is recorded even when the
      // fragment is already detached.
      this$0.getSocialRepository().markVideoIntroDisplayed();
      Activity activity = this$0.getActivity();
      if (activity != null) {
         activity.setResult(Activity.RESULT_OK);
      }

      // getActivity is read again and null-checked before finishing, so a detached fragment skips
      // both steps without throwing.
      activity = this$0.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      final VideoIntroFragment fragment = this;
      this.getBinding().checkItOutButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clickedView) {
            VideoIntroFragment.onContinueClicked(fragment, clickedView);
         }
      });
   }

   private final CheckItOutBinding getBinding() {
      return (CheckItOutBinding)this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   @NotNull
   public final SocialRepository getSocialRepository() {
      SocialRepository repository = this.socialRepository;
      if (repository != null) {
         return repository;
      } else {
         // This call throws UninitializedPropertyAccessException, so the null return is never
         // reached and callers never get null.
         Intrinsics.throwUninitializedPropertyAccessException("socialRepository");
         return null;
      }
   }

   static {
      // One entry, index 0, for the binding property; getBinding passes it to the delegate's
      // getValue.
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(VideoIntroFragment.class, "binding", "getBinding()Lcom/bralator/melmeno/databinding/FragmentVideoIntroBinding;", 0))};
      $$delegatedProperties = properties;
   }

   static final class VideoIntroBindingFactory extends Lambda<CheckItOutBinding> implements Function1<View, CheckItOutBinding> {
      public static final VideoIntroBindingFactory INSTANCE = new VideoIntroBindingFactory();

      @Override
      @NotNull
      public final CheckItOutBinding invoke(@NotNull View p0) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         // Turns the fragment's root view into a CheckItOutBinding; the single shared INSTANCE
         // holds no state.
         return CheckItOutBinding.bind(p0);
      }

      VideoIntroBindingFactory() {
         super(1);
      }
   }
}
