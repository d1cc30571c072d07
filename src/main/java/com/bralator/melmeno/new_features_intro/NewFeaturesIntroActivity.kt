/*
 * Shows one intro screen, chosen by the IntroType extra of the launching intent, by adding the
 * matching fragment to the container in a full-screen window. The fragment is added only on a
 * fresh start, since the fragment manager restores it after recreation, and back presses do
 * nothing.
 */
package com.bralator.melmeno.new_features_intro

import app.binding.NewFeaturesIntroBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bralator.melmeno.R
import app.provider.BadgesIntroFragment
import app.provider.VideoIntroFragment

class NewFeaturesIntroActivity : AppCompatActivity() {
    /**
     * Renames the JVM getter so it does not clash with getBinding below.
     */
    @get:JvmName("lazyBinding")
    private val binding: NewFeaturesIntroBinding by lazy(LazyThreadSafetyMode.NONE) {
        NewFeaturesIntroBinding.inflate(layoutInflater)
    }

    private fun getBinding(): NewFeaturesIntroBinding {
        return binding
    }

    /**
     * Null when the extra is absent or is not an IntroType.
     */
    private fun readIntroType(): IntroType? {
        return intent?.takeIf { it.hasExtra("INTRO_TYPE") }?.getSerializableExtra("INTRO_TYPE")
                as? IntroType
    }

    private fun showIntro(introType: IntroType) {
        when(introType) {
            IntroType.VIDEO -> replaceFragment(VideoIntroFragment())
            IntroType.BADGES -> replaceFragment(BadgesIntroFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        if (savedInstanceState == null) {
            readIntroType()?.also {
                showIntro(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume to hide the status bar again.
        getWindow().getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
    }

    override fun onBackPressed() {}

    companion object {
    }
}
