package com.melneren.oneapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melneren.oneapp.ui.BaseViewModel

/**
 * Holds the nickname as it is typed on the nickname screen; every edit is re-emitted so the
 * screen can update its button.
 */
class VehicleNicknameViewModel : BaseViewModel() {

    private val nicknameState = MutableLiveData<String>()

    fun getNicknameState(): LiveData<String> = nicknameState

    fun setNickname(nickname: String) {
        nicknameState.value = nickname
    }
}
