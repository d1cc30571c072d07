package tutorialpager

import tutorialpages.TutorialPageFragment

/** A page of the pet-map tutorial: a TutorialPageFragment under the name its pager uses. */
class MapTutorialFragment : TutorialPageFragment() {

    companion object {
        fun newInstance(titleRes: Int, imageRes: Int, bodyRes: Int): MapTutorialFragment =
            TutorialPageFragment.withArguments(MapTutorialFragment(), titleRes, imageRes, bodyRes)
    }
}
