package core

import app.core.SignalQualityKt
import app.core.SignalStrength

/** Kotlin form of app.core.SignalQualityKt.classify: the signal class of a GPS accuracy in metres. */
fun Double.classify(): SignalStrength = SignalQualityKt.classify(this)
