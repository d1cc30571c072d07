package app.binding

/*
 * The lost-found screens name these bindings by their screens; viewBinding names them by their
 * layouts (com.bralator.melmeno.databinding, generated at build time). Each alias joins the two.
 */

typealias RalbeViaPosterIntroFragmentBinding = com.bralator.melmeno.databinding.LostPetPosterIntroFragmentBinding

typealias RalbeViaPosterEditFragmentBinding = com.bralator.melmeno.databinding.LostPetPosterEditFragmentBinding

typealias RalbeViaPosterSaveFragmentBinding = com.bralator.melmeno.databinding.LostPetPosterSaveFragmentBinding

/** The places filter (map-location) names its layout's binding (PoiFilterBinding) by the layout. */
typealias FragmentPoiFilterBinding = PoiFilterBinding

typealias ActivityPoiFilterBinding = PoiFilterBinding2
