/*
 * Shows a list of pet rows and banner rows in a RecyclerView, and picks a banner's layout from
 * whether the InviteGuardian feature is enabled. setBeacons replaces the whole list and redraws
 * every row. The four beacon callbacks each re-sort the list with StateRankComparator. They then
 * animate only the affected row, which they find by its uuid-major.minor key. items hands out the
 * live backing list, so changes made through it reach the RecyclerView only after a later notify
 * call.
 */
package app.beacons

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerInviteGuardiansBinding
import app.binding.BeaconHolderBinding
import app.binding.PremiumOfferBannerBinding
import app.event.EventType
import app.event.FeatureStore
import beacon.Beacon
import app.petlist.ActionListener
import app.petlist.ActionViewHolder
import app.petlist.InviteListener
import app.petlist.InviteViewHolder
import app.petlist.PetItemViewHolder
import app.selection.ItemActionListener
import app.sorting.StateRankComparator
import com.bralator.melmeno.models.PetInfo
import com.squareup.picasso.Picasso
import java.util.ArrayList

class BeaconListAdapter(
    private val listener: PetItemViewHolder.PetItemListener,
    private val distanceIndicatorCallback: ItemActionListener,
    private val guardiansListener: InviteListener,
    private val shareBannerListener: ActionListener,
    private val picasso: Picasso,
    private val premiumFeatureManager: FeatureStore
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are view-type codes returned by getItemViewType and matched in onCreateViewHolder, not
     * positions in the list.
     */
    companion object {
        const val BANNER_POS = 1
        const val BEACON_POS = 0
        const val PREMIUM_BANNER = 2
    }

    private var showDistance = false
    private var showBanner = false
    /**
     * Entries are nullable, but every read unwraps them with !!, so a null entry throws when it is
     * read.
     */
    private val beacons: MutableList<PetInfo?> = ArrayList<PetInfo?>()

    /**
     * Both flags are stored, and notifyDataSetChanged rebinds every visible row with no per-item
     * animation.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBeacons(
        beacons: List<PetInfo>,
        showDistance: Boolean,
        showBanner: Boolean
    ) {
        this.beacons.clear()
        this.beacons.addAll(beacons)
        this.showDistance = showDistance
        this.showBanner = showBanner
        notifyDataSetChanged()
    }

    /**
     * A row that is not a pet item becomes the invite banner (1) when InviteGuardian is enabled,
     * otherwise the premium offer (2).
     */
    override fun getItemViewType(position: Int): Int {
        return if (beacons[position]!!.isPetItem()) {
            BEACON_POS
        } else {
            if (premiumFeatureManager.isEnabled(EventType.InviteGuardian)) BANNER_POS else PREMIUM_BANNER
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only pet and invite holders receive data here; the premium ActionViewHolder binds
        // nothing per position.
        if (holder is PetItemViewHolder) {
            holder.setItem(beacons[position]!!)
        }
        if (holder is InviteViewHolder) {
            // The invite banner shows the row's name as its status text, so a row with a null name
            // throws.
            val status = beacons[position]!!.name
            holder.setStatusText(status!!)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = BeaconHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val bannerBinding = BannerInviteGuardiansBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val premiumBinding = PremiumOfferBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return when (viewType) {
            BEACON_POS -> {
                PetItemViewHolder(binding, picasso, listener, distanceIndicatorCallback, binding.root)
            }

            BANNER_POS -> {
                InviteViewHolder(bannerBinding, guardiansListener)
            }
            PREMIUM_BANNER ->{
                ActionViewHolder(premiumBinding,shareBannerListener)
            }

            else -> {
                PetItemViewHolder(binding, picasso, listener, distanceIndicatorCallback, bannerBinding.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return beacons.size
    }

    /**
     * The index is taken before and after a full sort. For example, a beacon moving from 3 to 0
     * sends notifyItemMoved(3, 0) and then notifyItemChanged(0), so the row both animates and
     * rebinds. If the key is not found after sorting, nothing is notified.
     */
    private fun resortBeacon(beacon: Beacon) {
        val origPosition = beacons.indexOfFirst { beaconKey(it!!) == beaconKey(beacon) }
        beacons.sortWith(StateRankComparator.getInstance())
        val newPosition = beacons.indexOfFirst { beaconKey(it!!) == beaconKey(beacon) }
        if (newPosition >= 0) {
            notifyItemMoved(origPosition, newPosition)
            notifyItemChanged(newPosition)
        }
    }

    fun onBeaconChanged(origBeacon: Beacon) {
        resortBeacon(origBeacon)
    }

    fun onBeaconUpdated(origBeacon: Beacon) {
        resortBeacon(origBeacon)
    }

    fun onBeaconSynced(origBeacon: Beacon) {
        resortBeacon(origBeacon)
    }

    fun onBeaconMoved(beacon: Beacon) {
        resortBeacon(beacon)
    }

    // Identifies a beacon as "uuid-major.minor"
    private fun beaconKey(beacon: Beacon): String {
        // Two entries with the same uuid, major and minor give equal keys, and indexOfFirst then
        // matches the earlier one.
        return beacon.uuid + "-" + beacon.major + "." + beacon.minor
    }

    /**
     * The list returned is the adapter's own storage, not a copy.
     */
    val items: MutableList<PetInfo?>
        get() {
        return beacons
    }
}
