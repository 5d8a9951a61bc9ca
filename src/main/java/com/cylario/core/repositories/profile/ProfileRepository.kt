package com.cylario.core.repositories.profile

import androidx.lifecycle.MutableLiveData

/** The id of the signed-in user's account; sign-in is not rebuilt here, so it stays empty. */
class ProfileRepository {
    val account = MutableLiveData<String>()
}
