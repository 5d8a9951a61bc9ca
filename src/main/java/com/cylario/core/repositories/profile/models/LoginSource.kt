/*
 * Lists the places where a login can begin; LoginParams carries one.
 */
package com.cylario.core.repositories.profile.models

enum class LoginSource { EXCLUSIVE_EDITORIAL_CONTENT }
