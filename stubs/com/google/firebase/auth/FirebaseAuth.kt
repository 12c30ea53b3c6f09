// Stand-in for Firebase's FirebaseAuth: the sign-in service cannot be had here. The app only
// holds an instance (from Firebase.auth) and calls nothing on it.
package com.google.firebase.auth

/**
 * Has no members, unlike Firebase's FirebaseAuth, which signs users in.
 */
class FirebaseAuth internal constructor()
