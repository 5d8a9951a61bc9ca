package com.cylario.core

import com.cylario.core.repositories.profile.models.LoginSource
import java.io.Serializable

/** What the login page is opened with: the state it hands back, where the login began, and whether it registers. */
data class LoginParams(val state: String, val loginSource: LoginSource, val isRegistration: Boolean) : Serializable

/** The login page is a web page, opened with the same params. */
typealias OpenWebParams = LoginParams
