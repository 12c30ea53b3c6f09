// Stand-in for Firebase's Kotlin auth extension: Firebase.auth gives the one FirebaseAuth
// stand-in, since the sign-in service cannot be had here.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAuth()

/**
 * Never fails here; the real extension throws when no default FirebaseApp is initialized.
 */
val Firebase.auth: FirebaseAuth
    get() = instance
