/*
 * Shows an intro screen before inviting others to share a pet. The pet comes from the "petDetails"
 * extra set by start. configureInviteOptions sets the description text, link color and visible
 * buttons from two feature flags. setupListeners wires two invite buttons, which post a
 * PickedPetInfoEvent on eventBus and close, plus a premium offer button. The toolbar's left button
 * and back both return result 9090 to the caller.
 */
package com.bralator.melmeno.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.InviteIntroBinding
import app.breeds.toPetModel
import app.core.TextLinkifier
import app.event.EventType
import app.event.FeatureStore
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.ui.base.BaseActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.ui.home.PickedPetInfoEvent
import com.bralator.melmeno.util.InviteType
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import javax.inject.Inject

class InvitesIntroActivity : BaseActivity(), Toolbar.ToolbarCallback {

    /**
     * Read from the intent on first access. It is null if the extra is absent, and the invite
     * buttons then finish without posting any event.
     */
    private val petDetails: PetDetailsDto? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<PetDetailsDto>("petDetails")
    }
    /**
     * One binding instance is inflated on first use and is shared by setContentView,
     * configureInviteOptions and setupListeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { InviteIntroBinding.inflate(layoutInflater) }

    @Inject
    lateinit var premiumFeatureManager: FeatureStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        configureInviteOptions()
        setupListeners()

    }

    /**
     * Sets the description with a "Learn more" link to a Zendesk article and shows
     * either the invite buttons or the premium offer button, depending on whether
     * both invite features are enabled.
     */
    private fun configureInviteOptions() {
        // True only when both invite features are enabled; if either one is disabled, the
        // non-premium text, purple color and premium button are used.
        val premiumOffer =
            premiumFeatureManager.isEnabled(EventType.InvitePetParent)
                    && premiumFeatureManager.isEnabled(EventType.InviteGuardian)

        val descText = getString(
            if (premiumOffer) R.string.ADD_PET_CHOOSE_SHOP_AFTER_SELECT_INVITING_PREMIUM_OFFER_BODY
            else R.string.ADD_PET_CHOOSE_SHOP_AFTER_SELECT_INVITING_DESCRIPTION
        )

        // The same color tints the linked text passed to linkify below.
        val buttonsBackground =
            getColor(if (premiumOffer) R.color.melmeno_green else R.color.melmeno_purple)

        binding.descText.text = descText

        TextLinkifier.INSTANCE.linkify(
            binding.descText,
            "Learn more",
            true,
            buttonsBackground
        ) {
            // Tapping the link opens a fixed Zendesk article by its numeric id.
            ZendeskActivity.startArticle(this, 6912375030939)
        }

        // Exactly one of the two controls is visible after this block.
        if (premiumOffer) {
            binding.apply {
                buttonsContainer.visibility = View.VISIBLE
                premiumOfferButton.visibility = View.GONE
            }
        } else {
            binding.apply {
                buttonsContainer.visibility = View.GONE
                premiumOfferButton.visibility = View.VISIBLE
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            introToolbar.setCallbackListener(this@InvitesIntroActivity)

            // The event tells listeners which pet and which invite type were chosen. This activity
            // finishes even when petDetails is null.
            invitePetParentsButton.setOnClickListener {
                petDetails?.let { details ->
                    eventBus.post(
                        PickedPetInfoEvent(
                            details.toPetModel(),
                            InviteType.PARENT_INVITE
                        )
                    )
                }
                finish()
            }

            inviteGuardiansButton.setOnClickListener {
                petDetails?.let { details ->
                    eventBus.post(
                        PickedPetInfoEvent(
                            details.toPetModel(),
                            InviteType.GUARDIAN_INVITE
                        )
                    )
                }
                finish()
            }

            // Unlike the invite buttons, this one leaves the activity open.
            premiumOfferButton.setOnClickListener {
                showPremiumContextOffer(PetFeature.SHARING_PET, PetScreen.BLUETOOTH_PAIR)
            }
        }
    }

    override fun onLeftClicked() {
        // Same result code as the back press, so the caller sees one code for both ways of
        // leaving.
        setResult(9090)
        finish()
    }

    override fun onRightClicked() { }

    override fun onBackPressed() {
        setResult(9090)
        finish()
    }

    companion object {

        /**
         * viewCode becomes the request code, and the caller receives 9090 when the user leaves
         * through the toolbar or back.
         */
        fun start(activity: Activity, viewCode: Int, petDetails: PetDetailsDto) {
            Intent(activity, InvitesIntroActivity::class.java).apply {
                putExtra("petDetails", petDetails)
            }.also { activity.startActivityForResult(it, viewCode) }
        }

    }

}
