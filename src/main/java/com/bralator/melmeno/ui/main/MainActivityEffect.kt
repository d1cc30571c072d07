/*
 * Payload-free singleton effects, so each effect is compared by identity and carries no data.
 */
package com.bralator.melmeno.ui.main

sealed class MainActivityEffect{
    object Launch : MainActivityEffect()
    object Show : MainActivityEffect()
    object Hide : MainActivityEffect()
    object Clear : MainActivityEffect()
    object Sync : MainActivityEffect()
    object Close : MainActivityEffect()
}
