/*
 * Base fragment for sign-in screens. It lazily obtains three objects: a fragment-scoped
 * ExternalServicesAuthViewModelImpl exposed as SocialViewModel, an activity-scoped
 * InitActivityViewModelImpl exposed as LoginRegisterView, and a SocialHelper. onViewCreated
 * attaches the helper to the view model, and onActivityResult forwards activity results to the
 * view model. observeViewModel subscribes to six LiveData streams under the view lifecycle owner.
 * Their values start a Facebook read-permission login, run a helper method against the activity,
 * call the four abstract loading hooks, pass Apple data to the activity-scoped handler, or show an
 * error dialog. Subclasses supply the layout id and the loading hooks.
 */
package app.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.login_register.InitActivityViewModelImpl;
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core2.BaseActionFragment;
import app.ui.LoginRegisterView;

import base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Collection;

import permissions.ReadPermissionProvider;

import com.facebook.login.LoginManager;

import socialauth.SocialHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseSocialFragment extends BaseFragment {
    /**
     * getViewModel casts this value to SocialViewModel, so ExternalServicesAuthViewModelImpl must
     * implement that interface or the first access throws ClassCastException.
     */
    private final Lazy viewModelLazy;
    /**
     * The Kotlin lazy keeps whatever its first call returns. If the first access comes while
     * getActivity() is null, the cached null is kept, and the confirm handler stays null for this
     * fragment's life.
     */
    private final Lazy confirmHandlerLazy;

    /**
     * All fragments share the one initializer object, but each fragment's lazy calls it at most
     * once, so each fragment holds its own SocialHelperImpl.
     */
    private final Lazy socialHelperLazy = LazyKt.lazy(DefaultSocialHelperInitializer.INSTANCE);

    /**
     * The layout id goes to BaseFragment. The three lazies are only declared here, so construction
     * needs neither the view model factory nor an attached activity.
     */
    public BaseSocialFragment(int layoutResId) {
        super(layoutResId);

        // With this fragment as the owner, the view model lives in the fragment's own store.
        // getViewModelFactory must be usable by the time getViewModel is first called.
        viewModelLazy = LazyKt.lazy(new Function0<>() {
            @Override
            public ExternalServicesAuthViewModelImpl invoke() {
                return new ViewModelProvider(
                        BaseSocialFragment.this,
                        ((BaseFragment) BaseSocialFragment.this).getViewModelFactory()
                ).get(ExternalServicesAuthViewModelImpl.class);
            }
        });

        confirmHandlerLazy = LazyKt.lazy(new Function0<InitActivityViewModelImpl>() {
            @Override
            public InitActivityViewModelImpl invoke() {
                // Using the activity as the owner shares this instance with other fragments of the
                // same activity that use the same factory.
                FragmentActivity activity = BaseSocialFragment.this.getActivity();
                if (activity != null) {
                    ViewModelProvider provider = new ViewModelProvider(
                            activity,
                            ((BaseFragment) BaseSocialFragment.this).getViewModelFactory()
                    );
                    return provider.get(InitActivityViewModelImpl.class);
                }
                return null;
            }
        });
    }

    @Override
    public SocialViewModel getViewModel() {
        return (SocialViewModel) viewModelLazy.getValue();
    }

    private SocialHelper getSocialHelper() {
        return (SocialHelper) socialHelperLazy.getValue();
    }

    /**
     * This may return null (see confirmHandlerLazy), so every caller must null-check the result.
     */
    private LoginRegisterView getConfirmHandler() {
        return (LoginRegisterView) confirmHandlerLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first. The view model then sees every request code, so it must do any
        // filtering itself.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // super runs first so the base setup is done. Each new view re-attaches the same helper
        // instance, because the lazy keeps the helper for the fragment's whole life.
        getSocialHelper().attach(getViewModel());
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        LiveData<?> command;

        // The one LiveData<?> variable is reassigned for each stream, and each observe call
        // captures its own value, so reusing it is harmless.
        command = getViewModel().getFragmentCommands();
        Function1 fragmentCommandObserver = new Function1() {
            public final void handle(ViewCommand.NavigateCommand command) {
                FragmentCommand cmd = command.getDestination();

                // With ClearEvent, the Facebook login asks for the permissions from
                // ReadPermissionProvider and passes this fragment as its host. A destination that
                // is neither ClearEvent nor a MethodScopeEvent is ignored.
                if (Intrinsics.areEqual(cmd, FragmentCommand.ClearEvent.INSTANCE)) {
                    LoginManager.Companion
                            .getInstance()
                            .logInWithReadPermissions(
                                    BaseSocialFragment.this,
                                    (Collection<String>) new ReadPermissionProvider().getReadPermission()
                            );
                } else if (cmd instanceof FragmentCommand.MethodScopeEvent) {
                    // If the fragment is detached, the method command is dropped without notice.
                    FragmentActivity activity = BaseSocialFragment.this.getActivity();
                    if (activity != null) {
                        FragmentCommand.MethodScopeEvent methodCmd = (FragmentCommand.MethodScopeEvent) command.getDestination();
                        // The helper receives only a WeakReference, so it must cope with the
                        // activity being cleared before it uses it.
                        getSocialHelper().invokeMethod(
                                methodCmd.getScope(),
                                methodCmd.getMethod(),
                                new WeakReference(activity)
                        );
                    }
                }
            }

            @Override
            public Object invoke(Object p1) {
                // A value of any other type throws ClassCastException here. A null value passes
                // the cast but fails at command.getDestination().
                this.handle((ViewCommand.NavigateCommand) p1);
                return Unit.INSTANCE;
            }
        };
        // Observed with the view's lifecycle owner, so values arrive only while the view is
        // active.
        command.observe(getViewLifecycleOwner(), value -> forwardCommandZ(fragmentCommandObserver, value));



        // Facebook loading starts go to showFacebookLoading.
        command = getViewModel().getFacebookLoadingStarts();
        Function1 facebookStartObserver = new Function1() {
            // The payload is ignored, so a null value still triggers the hook.
            public final void handle(ViewCommand.ScrollToTop command) {
                BaseSocialFragment.this.showFacebookLoading();
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((ViewCommand.ScrollToTop) p1);
                return Unit.INSTANCE;
            }
        };
        // Each stream has its own forwarder, but all of them act the same way.
        command.observe(getViewLifecycleOwner(), value -> forwardCommandA(facebookStartObserver, value));


        // Facebook loading ends go to hideFacebookLoading.
        command = getViewModel().getFacebookLoadingEnds();
        Function1 facebookEndObserver = new Function1() {
            public final void handle(ViewCommand.HideKeyboard command) {
                BaseSocialFragment.this.hideFacebookLoading();
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((ViewCommand.HideKeyboard) p1);
                return Unit.INSTANCE;
            }
        };
        command.observe(getViewLifecycleOwner(), value -> forwardCommandB(facebookEndObserver, value));


        // Apple loading starts go to showAppleLoading.
        command = getViewModel().getAppleLoadingStarts();
        Function1 appleStartObserver = new Function1() {
            public final void handle(ViewCommand.ScrollToTop command) {
                BaseSocialFragment.this.showAppleLoading();
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((ViewCommand.ScrollToTop) p1);
                return Unit.INSTANCE;
            }
        };
        command.observe(getViewLifecycleOwner(), value -> forwardCommandD(appleStartObserver, value));


        // Apple loading ends go to hideAppleLoading.
        command = getViewModel().getAppleLoadingEnds();
        Function1 appleEndObserver = new Function1() {
            public final void handle(ViewCommand.HideKeyboard command) {
                BaseSocialFragment.this.hideAppleLoading();
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((ViewCommand.HideKeyboard) p1);
                return Unit.INSTANCE;
            }
        };
        command.observe(getViewLifecycleOwner(), value -> forwardCommandH(appleEndObserver, value));



        // This stream carries ConfirmAppleDataDto instead of a ViewCommand, so it gets its own
        // typed variable.
        LiveData<ConfirmAppleDataDto> confirmLiveData = getViewModel().getConfirmDataCommands();
        Function1 confirmObserver = new Function1() {
            public final void handle(ConfirmAppleDataDto dto) {
                // When the activity-scoped handler is null, the Apple data is dropped.
                LoginRegisterView confirmHandler = BaseSocialFragment.this.getConfirmHandler();
                if (confirmHandler != null) {
                    // A null dto throws NullPointerException here, but only when a handler exists.
                    Intrinsics.checkNotNull(dto);
                    confirmHandler.showAppleData(dto);
                }
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((ConfirmAppleDataDto) p1);
                return Unit.INSTANCE;
            }
        };
        confirmLiveData.observe(getViewLifecycleOwner(), value -> forwardCommandL(confirmObserver, value));

        command = getViewModel().getErrorCommands();
        Function1 errorObserver = new Function1() {
            public final void handle(ViewCommand.ShowPopupCommand command) {
                ViewCommand.ShowPopupCommand send = command;
                // The popup's data comes from the command. NoOpInfoActionListener makes selecting
                // or dismissing it do nothing more.
                BaseActionFragment.showConfirmActionDialog$default(
                        BaseSocialFragment.this,
                        send.getData(),
                        new NoOpInfoActionListener(),
                        null,
                        null,
                        12,
                        null
                );
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((ViewCommand.ShowPopupCommand) p1);
                return Unit.INSTANCE;
            }
        };
        command.observe(getViewLifecycleOwner(), value -> forwardCommandU(errorObserver, value));
    }

    /**
     * Gives outside code holding only the fragment access to its lazily created helper.
     */
    public static final SocialHelper socialHelperOf(BaseSocialFragment fragment) {
        return fragment.getSocialHelper();
    }

    /**
     * Outside counterpart of getConfirmHandler, and likewise it can return null.
     */
    public static final LoginRegisterView confirmHandlerOf(BaseSocialFragment fragment) {
        return fragment.getConfirmHandler();
    }

    // Each helper passes an observed LiveData value on to its handler function.
    private static void forwardCommandZ(Function1 fn, Object p1) {
        // Only fn is null-checked. A null p1 is passed on, and what happens next depends on
        // whether the handler dereferences it.
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    private static void forwardCommandA(Function1 fn, Object p1) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    private static void forwardCommandB(Function1 fn, Object p1) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    private static void forwardCommandD(Function1 fn, Object p1) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    private static void forwardCommandH(Function1 fn, Object p1) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    private static void forwardCommandL(Function1 fn, Object p1) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    private static void forwardCommandU(Function1 fn, Object p1) {
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(p1);
    }

    /**
     * LiveData delivers values on the main thread, so these four hooks are called there and may
     * touch views directly.
     */
    public abstract void hideAppleLoading();
    public abstract void hideFacebookLoading();
    public abstract void showAppleLoading();
    public abstract void showFacebookLoading();
}
