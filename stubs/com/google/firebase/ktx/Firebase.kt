// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase, which no public registry
// serves: the receiver of the ktx extensions (here Firebase.remoteConfig).
package com.google.firebase.ktx

object Firebase
