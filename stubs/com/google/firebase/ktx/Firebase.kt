// Stand-in for Firebase's Kotlin entry object: the receiver that service extensions such as
// Firebase.auth hang on. The Firebase services cannot be had here.
package com.google.firebase.ktx

object Firebase
