package com.bralator.melmeno.databinding

/** The tag-scan step names its layout's (missing_pet_scan_tag_fragment) binding by the screen. */
typealias TelroNiaScanTagFragmentBinding = com.bralator.melmeno.databinding.MissingPetScanTagFragmentBinding
