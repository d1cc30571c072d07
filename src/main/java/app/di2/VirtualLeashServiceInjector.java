package app.di2;

import com.bralator.melmeno.leash.VirtualLeashService;

/**
 * Binds ww.b_2 to VirtualLeashService; Base must use the same type argument.
 */
public interface VirtualLeashServiceInjector extends ww.b_2<VirtualLeashService> {
    abstract class Base extends ww.b_2.a_2<VirtualLeashService> {
    }
}
